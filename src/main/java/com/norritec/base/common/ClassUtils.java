package com.norritec.base.common;

/**
 * Class loading helpers that use the loader of the running application: the thread's context
 * class loader where there is one, else the loader of the framework's own classes.
 */
public final class ClassUtils {

	private ClassUtils() {
	}

	/**
	 * @return the class loader through which the application's classes and resources are found
	 */
	public static ClassLoader getClassLoader() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return (loader != null) ? loader : ClassUtils.class.getClassLoader();
	}

	/**
	 * Loads and initializes a class.
	 * @param className the qualified class name
	 * @return the class, raw, so that callers may assign or cast it to the type they expect
	 * @throws ClassNotFoundException if there is no such class
	 */
	@SuppressWarnings("rawtypes")
	public static Class loadClass(String className) throws ClassNotFoundException {
		return loadClass(className, true);
	}

	/**
	 * @param className the qualified class name
	 * @param initialize whether the class's static initialization is run now
	 * @return the class, raw, so that callers may assign or cast it to the type they expect
	 * @throws ClassNotFoundException if there is no such class
	 */
	@SuppressWarnings("rawtypes")
	public static Class loadClass(String className, boolean initialize) throws ClassNotFoundException {
		return Class.forName(className, initialize, getClassLoader());
	}

	/**
	 * @return the class name without its package; for a nested class, "Outer$Inner"
	 */
	public static String getUnqualifiedName(Class<?> aClass) {
		String name = aClass.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
