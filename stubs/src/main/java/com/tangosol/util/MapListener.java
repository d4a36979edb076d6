/*
 * Stand-in for the cluster cache library's MapListener (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util;

import java.util.EventListener;

/**
 * Hears the changes of an observable map.
 */
public interface MapListener<K, V> extends EventListener {

    void entryInserted(MapEvent<K, V> evt);

    void entryUpdated(MapEvent<K, V> evt);

    void entryDeleted(MapEvent<K, V> evt);
}
