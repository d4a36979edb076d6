/*
 * Stand-in for the cluster cache library's ExtractorFilter (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util.filter;


import com.tangosol.util.Filter;
import com.tangosol.util.ValueExtractor;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.io.Serializable;

/**
 * Base of the filters that test a value taken from the entry value by an extractor.
 */
public abstract class ExtractorFilter<T, E> implements Filter<T>, Serializable {

    private static final long serialVersionUID = 1L;

    protected final ValueExtractor<T, E> extractor;

    protected ExtractorFilter(ValueExtractor<T, E> extractor) {
        this.extractor = extractor;
    }

    protected ExtractorFilter(String methodName) {
        this(new ReflectionExtractor<T, E>(methodName));
    }

    public ValueExtractor<T, E> getValueExtractor() {
        return extractor;
    }

    public boolean evaluate(T o) {
        return evaluateExtracted(extractor.extract(o));
    }

    protected abstract boolean evaluateExtracted(E extracted);
}
