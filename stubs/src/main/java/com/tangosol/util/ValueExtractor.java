/*
 * Stand-in for the cluster cache library's ValueExtractor (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util;

/**
 * Takes a value out of an object, for filters and queries.
 */
public interface ValueExtractor<T, E> {

    E extract(T target);
}
