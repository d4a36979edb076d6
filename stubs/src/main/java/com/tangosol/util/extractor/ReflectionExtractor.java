/*
 * Stand-in for the cluster cache library's ReflectionExtractor (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util.extractor;


import com.tangosol.util.ValueExtractor;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Extracts a value by calling a public method without arguments, found by name on the target.
 */
public class ReflectionExtractor<T, E> implements ValueExtractor<T, E>, Serializable {

    private static final long serialVersionUID = 1L;

    private final String methodName;

    public ReflectionExtractor(String methodName) {
        if (methodName == null || methodName.isEmpty()) {
            throw new IllegalArgumentException("method name is required");
        }
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    @SuppressWarnings("unchecked")
    public E extract(T target) {
        if (target == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            return (E) method.invoke(target);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new RuntimeException("Cannot call " + methodName + " on " + target.getClass().getName(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReflectionExtractor && ((ReflectionExtractor<?, ?>) o).methodName.equals(methodName);
    }

    @Override
    public int hashCode() {
        return methodName.hashCode();
    }

    @Override
    public String toString() {
        return "ReflectionExtractor(" + methodName + ")";
    }
}
