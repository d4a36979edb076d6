/*
 * Casts the base to the JMS connection interface and declares the DTO accessors a subclass must
 * supply. fetchLanguageDescription throws UnsupportedOperationException unless it is overridden.
 */
package com.norritec.base.domain.xai.xaiJmsConnection;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the xaiJmsConnection entity: the persistent accessors are supplied by XaiJmsConnection_Per.
 */
public abstract class XaiJmsConnection_Gen extends AbstractBusinessEntity<XaiJmsConnection> {

	/**
	 * The cast works because XaiJmsConnection_Impl, and therefore every subclass of it, implements
	 * XaiJmsConnection.
	 */
	protected XaiJmsConnection thisEntity() {
		return (XaiJmsConnection) this;
	}

	public abstract XaiJmsConnection_DTO getDTO();

	public abstract void setDTO(DataTransferObject<XaiJmsConnection> dto);

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
