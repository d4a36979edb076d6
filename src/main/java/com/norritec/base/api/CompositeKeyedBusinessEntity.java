package com.norritec.base.api;

/**
 * A business entity whose key is made of several columns.
 */
public interface CompositeKeyedBusinessEntity<E extends BusinessEntity<E>> extends BusinessEntity<E> {
}
