/*
 * Stand-in for the cluster cache library's GreaterFilter (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util.filter;


import com.tangosol.util.ValueExtractor;

/**
 * Holds when the extracted value is greater than the given one. A null value never holds.
 */
public class GreaterFilter<T, E extends Comparable<? super E>> extends ExtractorFilter<T, E> {

    private static final long serialVersionUID = 1L;

    private final E value;

    public GreaterFilter(ValueExtractor<T, E> extractor, E value) {
        super(extractor);
        this.value = value;
    }

    public GreaterFilter(String methodName, E value) {
        super(methodName);
        this.value = value;
    }

    @Override
    protected boolean evaluateExtracted(E extracted) {
        return extracted != null && value != null && extracted.compareTo(value) > 0;
    }
}
