package com.norritec.base.domain;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-ins for the entities a rule reads, where the entity would come from the database: an
 * interface answering the named methods with the given values (any other call fails the test),
 * and the fields of a persistent class set as the persistence layer sets them.
 */
public final class Fakes {

	private Fakes() {
	}

	/**
	 * An instance of the interface; answers are method name, value pairs.
	 */
	public static <T> T of(Class<T> type, Object... answers) {
		Map<String, Object> byName = new HashMap<String, Object>();
		for (int i = 0; i < answers.length; i += 2) {
			byName.put((String) answers[i], answers[i + 1]);
		}
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			String name = method.getName();
			if (byName.containsKey(name)) {
				return byName.get(name);
			}
			if (name.equals("equals")) {
				return proxy == args[0];
			}
			if (name.equals("hashCode")) {
				return System.identityHashCode(proxy);
			}
			if (name.equals("toString")) {
				return type.getSimpleName() + byName;
			}
			throw new UnsupportedOperationException(type.getSimpleName() + "." + name);
		}));
	}

	/**
	 * An entity list interface holding the given children; its collection methods work on them.
	 */
	@SafeVarargs
	public static <L, E> L list(Class<L> type, E... children) {
		List<E> items = new ArrayList<E>(Arrays.asList(children));
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			try {
				Method onList = ArrayList.class.getMethod(method.getName(), method.getParameterTypes());
				return onList.invoke(items, args);
			} catch (NoSuchMethodException e) {
				throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
			}
		}));
	}

	/**
	 * Sets the named field, declared by the object's class or one of its superclasses.
	 */
	public static <T> T set(T object, String fieldName, Object value) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(fieldName);
				field.setAccessible(true);
				field.set(object, value);
				return object;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass());
	}
}
