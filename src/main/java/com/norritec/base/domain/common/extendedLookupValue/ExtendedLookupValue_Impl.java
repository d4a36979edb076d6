package com.norritec.base.domain.common.extendedLookupValue;

/**
 * Entity class between ExtendedLookupValue_Gen and the persistent class; it adds no behavior.
 */
public abstract class ExtendedLookupValue_Impl extends ExtendedLookupValue_Gen implements ExtendedLookupValue {
}
