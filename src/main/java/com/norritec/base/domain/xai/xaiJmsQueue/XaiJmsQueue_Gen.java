/*
 * Common base of the xaiJmsQueue entity classes: it exposes the instance as the entity interface
 * and declares the DTO round trip that XaiJmsQueue_Per implements.
 */
package com.norritec.base.domain.xai.xaiJmsQueue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the xaiJmsQueue entity: the persistent accessors are supplied by XaiJmsQueue_Per.
 */
public abstract class XaiJmsQueue_Gen extends AbstractBusinessEntity<XaiJmsQueue> {

	protected XaiJmsQueue thisEntity() {
		// The cast holds for XaiJmsQueue_Impl and its subclasses, which implement XaiJmsQueue.
		return (XaiJmsQueue) this;
	}

	public abstract XaiJmsQueue_DTO getDTO();

	public abstract void setDTO(DataTransferObject<XaiJmsQueue> dto);

	public String fetchLanguageDescription() {
		// Every call throws unless a subclass overrides this method.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
