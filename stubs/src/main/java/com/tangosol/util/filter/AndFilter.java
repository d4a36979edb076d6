/*
 * Stand-in for the cluster cache library's AndFilter (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util.filter;


import com.tangosol.util.Filter;

import java.io.Serializable;

/**
 * Holds when both filters hold; the second is not tested when the first fails.
 */
public class AndFilter<T> implements Filter<T>, Serializable {

    private static final long serialVersionUID = 1L;

    private final Filter<T> left;
    private final Filter<T> right;

    public AndFilter(Filter<T> left, Filter<T> right) {
        this.left = left;
        this.right = right;
    }

    public boolean evaluate(T o) {
        return left.evaluate(o) && right.evaluate(o);
    }
}
