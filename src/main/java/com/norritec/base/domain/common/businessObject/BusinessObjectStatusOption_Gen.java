package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the businessObjectStatusOption entity: the persistent accessors are supplied by BusinessObjectStatusOption_Per.
 */
public abstract class BusinessObjectStatusOption_Gen extends AbstractBusinessEntity<BusinessObjectStatusOption> {

	protected BusinessObjectStatusOption thisEntity() {
		return (BusinessObjectStatusOption) this;
	}

	public abstract BusinessObjectStatusOption_DTO getDTO();

	public abstract void setDTO(DataTransferObject<BusinessObjectStatusOption> dto);
}
