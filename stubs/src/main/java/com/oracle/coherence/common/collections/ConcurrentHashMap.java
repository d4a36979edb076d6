/*
 * Stand-in for the cluster cache library's collections ConcurrentHashMap (not taken from the
 * registry): the JDK's concurrent map under the name the callers use.
 */
package com.oracle.coherence.common.collections;

/**
 * A thread-safe hash map.
 */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    public ConcurrentHashMap() {
        super();
    }
}
