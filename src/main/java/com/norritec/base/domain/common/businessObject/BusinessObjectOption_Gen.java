package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the businessObjectOption entity: the persistent accessors are supplied by BusinessObjectOption_Per.
 */
public abstract class BusinessObjectOption_Gen extends AbstractBusinessEntity<BusinessObjectOption> {

	protected BusinessObjectOption thisEntity() {
		return (BusinessObjectOption) this;
	}

	public abstract BusinessObjectOption_DTO getDTO();

	public abstract void setDTO(DataTransferObject<BusinessObjectOption> dto);
}
