package com.norritec.base.api;

/**
 * The union of several queries, bound and ordered together. Each added result is added to every
 * query of the union; bindings apply to every query that uses the parameter.
 */
public interface UnionQuery<E> extends BindableQuery<E> {
}
