package com.norritec.base.api.datatypes;

/**
 * An id made of more than one key value.
 */
public interface CompositeId extends Id {
}
