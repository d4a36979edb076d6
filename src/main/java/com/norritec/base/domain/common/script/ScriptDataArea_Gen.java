package com.norritec.base.domain.common.script;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the scriptDataArea entity: the persistent accessors are supplied by ScriptDataArea_Per.
 */
public abstract class ScriptDataArea_Gen extends AbstractBusinessEntity<ScriptDataArea> {

	protected ScriptDataArea thisEntity() {
		return (ScriptDataArea) this;
	}

	public abstract ScriptDataArea_DTO getDTO();

	public abstract void setDTO(DataTransferObject<ScriptDataArea> dto);
}
