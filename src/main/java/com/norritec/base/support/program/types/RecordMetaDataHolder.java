/*
 * Caches one metadata object per record class in a shared concurrent map, building it on the first
 * lookup.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.RecordMetaDataImpl;
import com.norritec.base.api.program.types.Record;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the metadata of each record type, built on first use.
 */
public final class RecordMetaDataHolder {

    /**
     * Keyed by the exact class passed in, so a subclass gets its own entry.
     */
    private static final Map<Class<?>, RecordMetaDataImpl<?>> METADATA = new ConcurrentHashMap<Class<?>, RecordMetaDataImpl<?>>();

    private RecordMetaDataHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <R extends Record> RecordMetaDataImpl<R> get(Class<? extends R> recordClass) {
        RecordMetaDataImpl<R> result = (RecordMetaDataImpl<R>) METADATA.get(recordClass);
        if (result == null) {
            result = RecordMetaDataImpl.create((Class<R>) recordClass);
            // Two threads may both build metadata for a new class; putIfAbsent keeps the first one
            // stored and the other thread adopts it, so every caller gets the same instance.
            RecordMetaDataImpl<R> existing = (RecordMetaDataImpl<R>) ((ConcurrentHashMap<Class<?>, RecordMetaDataImpl<?>>) METADATA)
                    .putIfAbsent(recordClass, result);
            if (existing != null) {
                result = existing;
            }
        }
        return result;
    }
}
