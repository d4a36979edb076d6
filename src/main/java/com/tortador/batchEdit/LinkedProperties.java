/*
 * Keeps a second, insertion-ordered map beside the Properties table and updates both on each put,
 * putAll, remove and clear, so the two hold the same entries. The key and entry views and the key
 * enumeration are read from the ordered map, and the views cannot change it.
 */
package com.tortador.batchEdit;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Properties that keep the order in which their keys were first put, so that iterating and
 * storing them follow the file they were loaded from.
 */
public class LinkedProperties extends java.util.Properties {
    private static final long serialVersionUID = 1L;

    private final Map<Object, Object> ordered = new LinkedHashMap<Object, Object>();

    @Override
    public synchronized Object put(Object key, Object value) {
        // A key put again gets its new value but keeps the position of its first put.
        ordered.put(key, value);
        return super.put(key, value);
    }

    @Override
    public synchronized void putAll(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Goes through put so that the ordered map also gets each entry.
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public synchronized Object remove(Object key) {
        ordered.remove(key);
        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        ordered.clear();
        super.clear();
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return Collections.unmodifiableSet(ordered.entrySet());
    }

    @Override
    public Set<Object> keySet() {
        return Collections.unmodifiableSet(ordered.keySet());
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(ordered.keySet());
    }
}
