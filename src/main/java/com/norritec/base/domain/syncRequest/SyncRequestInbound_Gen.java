package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the syncRequestInbound entity: the persistent accessors are supplied by SyncRequestInbound_Per.
 */
public abstract class SyncRequestInbound_Gen extends AbstractBusinessEntity<SyncRequestInbound> {

	protected SyncRequestInbound thisEntity() {
		return (SyncRequestInbound) this;
	}

	public abstract SyncRequestInbound_DTO getDTO();

	public abstract void setDTO(DataTransferObject<SyncRequestInbound> dto);
}
