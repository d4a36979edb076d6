/*
 * Abstract base for the status algorithm entity that declares the DTO round trip, which
 * BusinessObjectStatusAlgorithm_Per implements.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the businessObjectStatusAlgorithm entity: the persistent accessors are supplied by BusinessObjectStatusAlgorithm_Per.
 */
public abstract class BusinessObjectStatusAlgorithm_Gen extends AbstractBusinessEntity<BusinessObjectStatusAlgorithm> {

	protected BusinessObjectStatusAlgorithm thisEntity() {
		// The cast holds only for subclasses that also implement BusinessObjectStatusAlgorithm, as
		// _Impl does.
		return (BusinessObjectStatusAlgorithm) this;
	}

	public abstract BusinessObjectStatusAlgorithm_DTO getDTO();

	public abstract void setDTO(DataTransferObject<BusinessObjectStatusAlgorithm> dto);
}
