/*
 * Stand-in for the cluster cache library's InvocableMap (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util;

import java.util.Collection;
import java.util.Map;

/**
 * A map whose entries can be changed in place by entry processors, each run while the entry's key
 * is held.
 */
public interface InvocableMap<K, V> extends Map<K, V> {

    /**
     * Runs the processor against the entry of the key (present or not) and returns its result.
     */
    <R> R invoke(K key, EntryProcessor<K, V, R> processor);

    /**
     * Runs the processor against the entry of each key; the result maps each key to its result.
     */
    <R> Map<K, R> invokeAll(Collection<? extends K> keys, EntryProcessor<K, V, R> processor);

    /**
     * Runs the processor against each entry whose value the filter accepts.
     */
    <R> Map<K, R> invokeAll(Filter filter, EntryProcessor<K, V, R> processor);

    /**
     * An entry handed to an entry processor.
     */
    interface Entry<K, V> extends Map.Entry<K, V> {

        /**
         * Stores the value; synthetic changes are those not made by the application itself.
         */
        void setValue(V value, boolean synthetic);

        /**
         * @return whether the entry holds a value in the map
         */
        boolean isPresent();

        /**
         * Removes the entry from the map.
         */
        void remove(boolean synthetic);
    }

    /**
     * Work run against one entry at a time.
     */
    interface EntryProcessor<K, V, R> extends java.io.Serializable {

        R process(Entry<K, V> entry);
    }
}
