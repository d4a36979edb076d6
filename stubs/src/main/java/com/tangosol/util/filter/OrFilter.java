/*
 * Stand-in for the cluster cache library's OrFilter (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util.filter;


import com.tangosol.util.Filter;

import java.io.Serializable;

/**
 * Holds when either filter holds; the second is not tested when the first holds.
 */
public class OrFilter<T> implements Filter<T>, Serializable {

    private static final long serialVersionUID = 1L;

    private final Filter<T> left;
    private final Filter<T> right;

    public OrFilter(Filter<T> left, Filter<T> right) {
        this.left = left;
        this.right = right;
    }

    public boolean evaluate(T o) {
        return left.evaluate(o) || right.evaluate(o);
    }
}
