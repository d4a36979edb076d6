package com.norritec.base.support.context;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.impl.AbstractRootLookup;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.LookupFieldDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class for dealing with Lookups on a component container.
 * 
 */

class ComponentContainerLookupHelper {

	private final static Logger logger = LoggerFactory.getLogger(ComponentContainerLookupHelper.class);
	/**
	 * Must stay declared after logger: computeValueSetter uses logger on failure, and static
	 * fields are initialized in declaration order. A failure here fails class initialization.
	 */
	private final static Method VALUE_SETTER = computeValueSetter();

	// Map of lookup field name to lookup class
	private final Map<String, Class<? extends Lookup>> lookupClasses;
	// We save all the possible lookup interfaces that we need to define so that we can later call initialize on them.
	private final List<Class<? extends Lookup>> lookupClassesToInitialize;
	// Map interface lookup class to lookup class
	private final Map<Class<? extends Lookup>, Class<? extends Lookup>> lookupClassesByInterface;

	protected ComponentContainerLookupHelper() {
		lookupClasses = new HashMap<String, Class<? extends Lookup>>();
		lookupClassesToInitialize = new ArrayList<Class<? extends Lookup>>();
		lookupClassesByInterface = new ConcurrentHashMap<Class<? extends Lookup>, Class<? extends Lookup>>();
	}

	/**
	 * Registers the given lookup definition so that the lookups are correctly set up.
	 * 
	 * @param def the lookup class definition
	 */

	@SuppressWarnings("unchecked")
	void registerLookup(LookupFieldDefinition def) {
		final Class<? extends Lookup> lookupClass = (Class<? extends Lookup>) loadClass(def.getConcreteClass());
		// Map each of the lookup's interfaces to the concrete lookup class
		final List<String> interfaceNames = def.getAllInterfaceNames();
		for (Iterator<String> iter = interfaceNames.iterator(); iter.hasNext();) {
			final Class<? extends Lookup> interfaceClass = (Class<? extends Lookup>) loadClass(iter.next());
			// we need to initialize all of the lookup interfaces we know about.
			lookupClassesToInitialize.add(interfaceClass);
			// A later definition naming the same interface replaces the earlier mapping. The
			// interface is still added to the initialize list again, so its constants may be
			// initialized more than once.
			lookupClassesByInterface.put(interfaceClass, lookupClass);
		}
		// The concrete class maps to itself, so getLookupFor also accepts the concrete class as
		// well as its interfaces.
		lookupClassesByInterface.put(lookupClass, lookupClass);
		lookupClasses.put(def.getFieldName(), lookupClass);
	}

	/**
	 * Returns the lookup interfaces registered in this container.
	 */
	Set<Class<? extends Lookup>> getAllLookupInterfaces() {
		return new HashSet<Class<? extends Lookup>>(lookupClassesToInitialize);
	}

	/**
	 * Initializes all of the constants for the lookups found in this container.
	 */

	void initializeLookupConstants() {
		long start = logger.infoStart("Initializing constants on " + lookupClassesToInitialize.size()
				+ " lookup interface classes");
		Iterator<Class<? extends Lookup>> iter = lookupClassesToInitialize.iterator();
		while (iter.hasNext()) {
			Class<? extends Lookup> lookupInterface = iter.next();
			initializeLookupConstants(lookupInterface);

		}
		logger.infoTime("Done initializing lookup constants", start);
	}

	/**
	 * Invoke initialize() on the lookup interface.
	 * 
	 * @param lookupInterface a lookup interface class
	 */
	private void initializeLookupConstants(Class<? extends Lookup> lookupInterface) {
		try {
			Field constantsField = lookupInterface.getField("constants");
			// Passing null only works because constants is static. An instance field would throw
			// here, and that is wrapped below.
			Object constants = constantsField.get(null); // static field
			// getMethod finds only public methods, so initialize must be public on the constants
			// object's class.
			Method initializeMethod = constants.getClass().getMethod("initialize");
			initializeMethod.invoke(constants);
		} catch (Throwable e) {
			throw LoggedException.wrap(logger, "Error initializing constants in " + lookupInterface, e);
		}
	}

	/**
	 * Loads the class with the given name.
	 */

	private Class<?> loadClass(String name) {
		try {
			return ClassUtils.loadClass(name);
		} catch (ClassNotFoundException e) {
			throw LoggedException.wrap(logger, "Error loading class " + name, e);
		}
	}

	/**
	 * Returns a lookup instance given the lookup field name and value.
	 * @param lookupField the lookup field name
	 * @param value the lookup value
	 * @return the lookup
	 */

	Lookup getLookupFor(String lookupField, String value) {
		final Class<? extends Lookup> lookupClass = lookupClasses.get(lookupField);
		// An unknown field name raises NoLookupClassForFieldException instead of the logged
		// exception used for unknown interfaces.
		if (lookupClass == null)
			throw new NoLookupClassForFieldException("There is no lookup class defined for lookup field '" + lookupField
					+ "'");

		return getLookupFor(lookupClass, value);
	}

	/**
	 * Returns a lookup instance given the lookup class and value
	 * @param <T> the lookup type
	 * @param lookupInterface a lookup interface class object to create a lookup for
	 * @param value the value for the lookup
	 * @return the lookup
	 */

	<T extends Lookup> T getLookupFor(Class<T> lookupInterface, String value) {
		@SuppressWarnings("unchecked")
		final Class<T> lookupClass = (Class<T>) lookupClassesByInterface.get(lookupInterface);

		if (lookupClass == null)
			// the interface was never registered
			throw LoggedException.raised(logger, "Didn't find lookup class for interface " + lookupInterface);

		T lookup = getNewLookupInstance(lookupClass);
		try {
			// setValue is declared on AbstractRootLookup, so this only works when the registered
			// class extends it. Otherwise invoke throws, and that is wrapped below.
			VALUE_SETTER.invoke(lookup, value);
			return lookup;
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error setting value  " + value + " on new " + lookupClass, e);
		}
	}

	/**
	 * Computes the value setter on {@link AbstractRootLookup}, the root class for all lookups.
	 */

	private static Method computeValueSetter() {
		Method method = null;
		try {
			method = AbstractRootLookup.class.getDeclaredMethod("setValue", String.class);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error getting value setter method on AbstractRootLookup", e);
		}

		// Lets setValue be invoked even when it is not public. This is done once, since the Method
		// is shared by all calls.
		if (!method.isAccessible())
			method.setAccessible(true);
		return method;
	}

	/**
	 * Returns a new lookup instance of type T for the given class.
	 * @param <T> the lookup type
	 * @param lookupClass the lookup class object
	 * @return a new lookup instance.
	 */

	private <T extends Lookup> T getNewLookupInstance(Class<T> lookupClass) {
		try {
			// Needs an accessible no-argument constructor on the concrete lookup class.
			return lookupClass.newInstance();
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Unable instantiate new instance of  " + lookupClass, e);
		}
	}

}
