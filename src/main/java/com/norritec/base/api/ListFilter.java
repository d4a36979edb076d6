package com.norritec.base.api;

/**
 * A query over the elements of an entity list, written as a condition on "this", e.g.
 * "where this.id.field.id = :fieldId".
 */
public interface ListFilter<E> extends BindableQuery<E> {
}
