package com.norritec.base.domain.xai.xaiOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the xaiOption entity: the persistent accessors are supplied by XaiOption_Per.
 */
public abstract class XaiOption_Gen extends AbstractBusinessEntity<XaiOption> {

	protected XaiOption thisEntity() {
		return (XaiOption) this;
	}

	public abstract XaiOption_DTO getDTO();

	public abstract void setDTO(DataTransferObject<XaiOption> dto);
}
