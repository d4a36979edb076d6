package com.norritec.base.domain.common.extendedLookupValue;

/**
 * Entity class between ExtendedLookupValueCharacteristic_Gen and the persistent class; it adds no behavior.
 */
public abstract class ExtendedLookupValueCharacteristic_Impl extends ExtendedLookupValueCharacteristic_Gen implements ExtendedLookupValueCharacteristic {
}
