/*
 * Stand-in for the cluster cache library's MapTrigger (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util;

/**
 * Runs before a change of a map is made. It may change the pending value, remove the entry, or
 * throw to refuse the change.
 */
public interface MapTrigger<K, V> extends java.io.Serializable {

    void process(Entry<K, V> entry);

    /**
     * The pending change as seen by a trigger.
     */
    interface Entry<K, V> extends InvocableMap.Entry<K, V> {

        /** @return the value before the change, or null */
        V getOriginalValue();

        /** @return whether the entry existed before the change */
        boolean isOriginalPresent();
    }
}
