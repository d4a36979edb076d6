package com.norritec.shared.common.deserialization;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.StaxDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Map;

/**
 * Makes the XML serializers with which the framework writes and reads its own objects. Each is
 * restricted to the types it may make when reading: the framework's own classes, primitive
 * values, strings, numbers, dates and the standard collections. Any other type in the XML is
 * refused.
 */
public class XMLDeserialization {

	/** the packages whose classes may be read, as type wildcards */
	static final String[] ALLOWED_TYPES = { "com.norritec.**", "com.oracle.ouaf.**", "java.lang.*", "java.math.*",
			"java.util.*", "java.sql.*", "java.time.*" };

	/**
	 * @return a serializer over DOM that makes objects without calling their constructors
	 */
	public static XStream initializeJavaReflectionDomDriver() {
		return restrict(new XStream(new PureJavaReflectionProvider(), new DomDriver()));
	}

	/**
	 * @return a serializer over StAX
	 */
	public static XStream initializeStaxDriver() {
		return restrict(new XStream(new StaxDriver()));
	}

	/**
	 * @return a serializer over DOM that makes objects without calling their constructors and
	 *         finds classes through the thread's context class loader, for the classes of a
	 *         running application such as compiled scripts
	 */
	public XStream initializeNonStaticContextJavaReflectionDomDriver() {
		XStream xstream = initializeJavaReflectionDomDriver();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null) {
			xstream.setClassLoader(loader);
		}
		return xstream;
	}

	/**
	 * @return a serializer over DOM
	 */
	public XStream initializeNonStaticDomDriver() {
		return restrict(new XStream(new DomDriver()));
	}

	private static XStream restrict(XStream xstream) {
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypesByWildcard(ALLOWED_TYPES);
		return xstream;
	}
}
