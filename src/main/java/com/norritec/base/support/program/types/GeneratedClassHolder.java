package com.norritec.base.support.program.types;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the factories of the classes generated at run time, one for each record type.
 */
public final class GeneratedClassHolder {

    private static final Map<Class<?>, GeneratedFactory> RECORD_FACTORIES = new ConcurrentHashMap<Class<?>, GeneratedFactory>();

    private GeneratedClassHolder() {
    }

    public static GeneratedFactory getRecordFactory(Class<?> recordClass) {
        return RECORD_FACTORIES.get(recordClass);
    }

    /**
     * Keeps the factory unless one is kept already; returns the one kept before, or null.
     */
    public static GeneratedFactory putRecordFactoryIfAbsent(Class<?> recordClass, GeneratedFactory factory) {
        return ((ConcurrentHashMap<Class<?>, GeneratedFactory>) RECORD_FACTORIES).putIfAbsent(recordClass, factory);
    }

    /**
     * Makes all factories generate their classes again on next use.
     */
    public static void initializeForRegeneration() {
        for (GeneratedFactory each : RECORD_FACTORIES.values()) {
            each.intializeForRegeneration();
        }
    }
}
