package com.norritec.base.support;

import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class is responsible for loading instances of classes with a default implementation using optional overridden
 * classes that are specified as application properties. The only requirement is that the class
 * references specified in the properties must be subclasses of the default implementation.
 */
public class ExtendableInstanceFactory<T> {
	
	private static final Logger logger = LoggerFactory.getLogger(ExtendableInstanceFactory.class);
	
	private final T instance;

	/**
	 * The instance is resolved once, here. baseClazz is used only in log messages and is never
	 * checked against the loaded class.
	 */
	public ExtendableInstanceFactory(String optionalPropertyWithClassName,  Class<? extends T> baseClazz,
			DefaultInstanceCreator<T> defaultInstanceCreator) {
		String clazzName = ApplicationProperties.getNullableProperty(optionalPropertyWithClassName);
		T proposedInstance;
		if (clazzName == null)
			proposedInstance = defaultInstanceCreator.create();
		else {
			try {
				Class<?> clazz = Class.forName(clazzName);
				@SuppressWarnings("unchecked")
				T newInstance = (T)clazz.newInstance();
				proposedInstance = newInstance;
				logger.info("Using overridden " + clazzName + " in place of " +
						baseClazz.getName() + " instance");
			} catch (Exception e) {
				logger.error("Error loading and instantiating class " + clazzName +
						 " as specified in property " + optionalPropertyWithClassName +
						 ", using default implementation " + baseClazz.getName(), e);
				// Any Exception while loading or creating the override falls back to the creator's
				// default instance.
				proposedInstance = defaultInstanceCreator.create();
			}
		}
		this.instance = proposedInstance;
	}


	/**
	 * @return The loaded instance either the default one or an overridden version if specified and available in classpath.
	 */
	public T getInstance() {
		return instance;
	}
	
	/**
	 * This is a factory interface used to create the default implementation of the instance that should be loaded.
	 *
	 */
	public static interface DefaultInstanceCreator<T> {
		/**
		 * @return the default implementation instance to be used if the overriden implementation was either not specified or not found in the classpath.
		 */
		public T create();
	}
	
}
