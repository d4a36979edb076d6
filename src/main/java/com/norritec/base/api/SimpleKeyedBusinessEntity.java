package com.norritec.base.api;

/**
 * A business entity whose key is a single column.
 */
public interface SimpleKeyedBusinessEntity<E extends BusinessEntity<E>> extends BusinessEntity<E> {
}
