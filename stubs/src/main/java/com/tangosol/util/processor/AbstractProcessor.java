/*
 * Stand-in for the cluster cache library's AbstractProcessor (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util.processor;

import com.tangosol.util.InvocableMap;

/**
 * Base of the entry processors.
 */
public abstract class AbstractProcessor<K, V, R> implements InvocableMap.EntryProcessor<K, V, R> {

    private static final long serialVersionUID = 1L;

    public abstract R process(InvocableMap.Entry<K, V> entry);
}
