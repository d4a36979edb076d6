package com.norritec.base.support.scripting.plugin.helpers;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A bean property of a plug-in spot interface: its name, type and accessor methods. Unlike the
 * java.beans descriptors it reads the methods an interface declares itself, so that superinterfaces
 * can be handled one at a time.
 */
public final class PropertyDescriptor {

	private final String name;
	private Method readMethod;
	private Method writeMethod;

	private PropertyDescriptor(String name) {
		this.name = name;
	}

	/**
	 * The properties of the methods declared by the type itself and, when stopClass is not null,
	 * by its superclasses below stopClass: a getter (getX, or isX returning boolean) and/or a setter
	 * (setX with one parameter) make property x. Properties come in name order.
	 */
	public static PropertyDescriptor[] describe(Class<?> type, Class<?> stopClass) {
		Map<String, PropertyDescriptor> byName = new TreeMap<String, PropertyDescriptor>();
		for (Class<?> current = type; current != null && current != stopClass; current = current.getSuperclass()) {
			for (Method method : current.getDeclaredMethods()) {
				addAccessor(byName, method);
			}
			if (stopClass == null) {
				break;
			}
		}
		List<PropertyDescriptor> result = new ArrayList<PropertyDescriptor>();
		for (PropertyDescriptor each : byName.values()) {
			if (each.getPropertyType() != null) {
				result.add(each);
			}
		}
		return result.toArray(new PropertyDescriptor[result.size()]);
	}

	private static void addAccessor(Map<String, PropertyDescriptor> byName, Method method) {
		if (!Modifier.isPublic(method.getModifiers()) || Modifier.isStatic(method.getModifiers()) || method.isSynthetic()) {
			return;
		}
		String methodName = method.getName();
		int parameterCount = method.getParameterTypes().length;
		Class<?> returnType = method.getReturnType();
		if (parameterCount == 0 && returnType != void.class && methodName.startsWith("get") && methodName.length() > 3) {
			descriptor(byName, methodName.substring(3)).readMethod = method;
		} else if (parameterCount == 0 && (returnType == boolean.class || returnType == Boolean.class)
				&& methodName.startsWith("is") && methodName.length() > 2) {
			descriptor(byName, methodName.substring(2)).readMethod = method;
		} else if (parameterCount == 1 && returnType == void.class && methodName.startsWith("set")
				&& methodName.length() > 3) {
			descriptor(byName, methodName.substring(3)).writeMethod = method;
		}
	}

	private static PropertyDescriptor descriptor(Map<String, PropertyDescriptor> byName, String capitalizedName) {
		String propertyName = Introspector.decapitalize(capitalizedName);
		PropertyDescriptor descriptor = byName.get(propertyName);
		if (descriptor == null) {
			descriptor = new PropertyDescriptor(propertyName);
			byName.put(propertyName, descriptor);
		}
		return descriptor;
	}

	public String getName() {
		return name;
	}

	/**
	 * The getter's return type, else the setter's parameter type; null when the two disagree.
	 */
	public Class<?> getPropertyType() {
		Class<?> readType = readMethod == null ? null : readMethod.getReturnType();
		Class<?> writeType = writeMethod == null ? null : writeMethod.getParameterTypes()[0];
		if (readType != null && writeType != null && !readType.equals(writeType)) {
			return null;
		}
		return readType != null ? readType : writeType;
	}

	public Method getReadMethod() {
		return readMethod;
	}

	public Method getWriteMethod() {
		return writeMethod;
	}
}
