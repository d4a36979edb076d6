package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the businessObjectAlgorithm entity: the persistent accessors are supplied by BusinessObjectAlgorithm_Per.
 */
public abstract class BusinessObjectAlgorithm_Gen extends AbstractBusinessEntity<BusinessObjectAlgorithm> {

	protected BusinessObjectAlgorithm thisEntity() {
		return (BusinessObjectAlgorithm) this;
	}

	public abstract BusinessObjectAlgorithm_DTO getDTO();

	public abstract void setDTO(DataTransferObject<BusinessObjectAlgorithm> dto);
}
