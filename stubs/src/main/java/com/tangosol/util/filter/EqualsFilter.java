/*
 * Stand-in for the cluster cache library's EqualsFilter (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util.filter;


import com.tangosol.util.ValueExtractor;

import java.util.Objects;

/**
 * Holds when the extracted value equals the given one.
 */
public class EqualsFilter<T, E> extends ExtractorFilter<T, E> {

    private static final long serialVersionUID = 1L;

    private final E value;

    public EqualsFilter(ValueExtractor<T, E> extractor, E value) {
        super(extractor);
        this.value = value;
    }

    public EqualsFilter(String methodName, E value) {
        super(methodName);
        this.value = value;
    }

    @Override
    protected boolean evaluateExtracted(E extracted) {
        return Objects.equals(extracted, value);
    }
}
