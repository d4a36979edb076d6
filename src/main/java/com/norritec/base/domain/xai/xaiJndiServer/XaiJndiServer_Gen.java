package com.norritec.base.domain.xai.xaiJndiServer;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the xaiJndiServer entity: the persistent accessors are supplied by XaiJndiServer_Per.
 */
public abstract class XaiJndiServer_Gen extends AbstractBusinessEntity<XaiJndiServer> {

	protected XaiJndiServer thisEntity() {
		return (XaiJndiServer) this;
	}

	public abstract XaiJndiServer_DTO getDTO();

	public abstract void setDTO(DataTransferObject<XaiJndiServer> dto);
}
