/*
 * Stand-in for the cluster cache library's Filter (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util;

/**
 * Tests a value (a cache entry value, or the value an extractor takes from it).
 */
public interface Filter<T> {

    boolean evaluate(T o);

    /** @return a filter that holds when both this and the other filter hold */
    @SuppressWarnings({"rawtypes", "unchecked"})
    default Filter<T> and(Filter other) {
        return new com.tangosol.util.filter.AndFilter(this, other);
    }

    /** @return a filter that holds when this or the other filter holds */
    @SuppressWarnings({"rawtypes", "unchecked"})
    default Filter<T> or(Filter other) {
        return new com.tangosol.util.filter.OrFilter(this, other);
    }
}
