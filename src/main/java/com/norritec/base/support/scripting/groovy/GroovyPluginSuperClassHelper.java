package com.norritec.base.support.scripting.groovy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Names for the fields of a generated Groovy plug-in superclass: a property whose name is a Groovy
 * keyword gets another name.
 */
public final class GroovyPluginSuperClassHelper {

	/** The reserved words of Groovy and the Java primitive type names. */
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("abstract", "as", "assert",
			"boolean", "break", "byte", "case", "catch", "char", "class", "const", "continue", "def", "default", "do",
			"double", "else", "enum", "extends", "false", "final", "finally", "float", "for", "goto", "if",
			"implements", "import", "in", "instanceof", "int", "interface", "long", "native", "new", "null",
			"package", "private", "protected", "public", "return", "short", "static", "strictfp", "super", "switch",
			"synchronized", "this", "threadsafe", "throw", "throws", "trait", "transient", "true", "try", "var",
			"void", "volatile", "while"));

	private GroovyPluginSuperClassHelper() {
	}

	public static boolean isKeyword(String name) {
		return KEYWORDS.contains(name);
	}

	/**
	 * A field name for the property: "_name" for the first try (count 0), then "_name1",
	 * "_name2"... for later tries.
	 */
	public static String getName(String propertyName, int count) {
		return count == 0 ? "_" + propertyName : "_" + propertyName + count;
	}
}
