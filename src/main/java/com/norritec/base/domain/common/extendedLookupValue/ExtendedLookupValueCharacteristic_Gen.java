/*
 * Abstract base for the characteristic entity that fixes the entity type for
 * AbstractBusinessEntity and declares the DTO accessors, which the persistent subclass implements.
 */
package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the extendedLookupValueCharacteristic entity: the persistent accessors are supplied by
 * ExtendedLookupValueCharacteristic_Per.
 */
public abstract class ExtendedLookupValueCharacteristic_Gen extends AbstractBusinessEntity<ExtendedLookupValueCharacteristic> {

	/**
	 * The cast succeeds only for subclasses that implement ExtendedLookupValueCharacteristic, as
	 * the _Impl class does.
	 */
	protected ExtendedLookupValueCharacteristic thisEntity() {
		return (ExtendedLookupValueCharacteristic) this;
	}

	public abstract ExtendedLookupValueCharacteristic_DTO getDTO();

	public abstract void setDTO(DataTransferObject<ExtendedLookupValueCharacteristic> dto);
}
