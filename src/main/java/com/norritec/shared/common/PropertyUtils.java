package com.norritec.shared.common;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads and writes the simple properties of a bean, that is those with a getter and setter of
 * the bean naming conventions.
 */
public final class PropertyUtils {

	private static final Logger logger = LoggerFactory.getLogger(PropertyUtils.class);

	private PropertyUtils() {
	}

	/**
	 * @return the bean's properties
	 */
	public static PropertyDescriptor[] getPropertyDescriptors(Object bean) {
		try {
			BeanInfo info = Introspector.getBeanInfo(bean.getClass());
			return info.getPropertyDescriptors();
		} catch (IntrospectionException e) {
			throw LoggedException.wrap(logger, "Unable to read the properties of " + bean.getClass().getName(), e);
		}
	}

	/**
	 * @return the named property of the bean, or null if it has none of that name
	 */
	public static PropertyDescriptor getPropertyDescriptor(Object bean, String name) {
		for (PropertyDescriptor each : getPropertyDescriptors(bean)) {
			if (each.getName().equals(name)) {
				return each;
			}
		}
		return null;
	}

	/**
	 * @return the value of the bean's property
	 * @throws NoSuchMethodException if the bean has no getter for the property
	 */
	public static Object getSimpleProperty(Object bean, String name) throws NoSuchMethodException {
		PropertyDescriptor descriptor = getPropertyDescriptor(bean, name);
		Method getter = (descriptor == null) ? null : descriptor.getReadMethod();
		if (getter == null) {
			throw new NoSuchMethodException("No getter for property '" + name + "' of " + bean.getClass().getName());
		}
		return invoke(bean, getter, name);
	}

	/**
	 * Sets the bean's property.
	 * @throws NoSuchMethodException if the bean has no setter for the property
	 */
	public static void setSimpleProperty(Object bean, String name, Object value) throws NoSuchMethodException {
		PropertyDescriptor descriptor = getPropertyDescriptor(bean, name);
		Method setter = (descriptor == null) ? null : descriptor.getWriteMethod();
		if (setter == null) {
			throw new NoSuchMethodException("No setter for property '" + name + "' of " + bean.getClass().getName());
		}
		invoke(bean, setter, name, value);
	}

	private static Object invoke(Object bean, Method method, String name, Object... arguments) {
		try {
			method.setAccessible(true);
			return method.invoke(bean, arguments);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw LoggedException.wrap(logger, "Error accessing property '" + name + "' of " + bean.getClass().getName(), cause);
		} catch (IllegalAccessException e) {
			throw LoggedException.wrap(logger, "Unable to access property '" + name + "' of " + bean.getClass().getName(), e);
		}
	}
}
