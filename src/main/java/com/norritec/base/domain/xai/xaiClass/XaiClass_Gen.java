/*
 * Leaves getDTO and setDTO abstract. fetchLanguageDescription and isBusinessAdaptor throw
 * UnsupportedOperationException unless a subclass overrides them.
 */
package com.norritec.base.domain.xai.xaiClass;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the xaiClass entity: the persistent accessors are supplied by XaiClass_Per.
 */
public abstract class XaiClass_Gen extends AbstractBusinessEntity<XaiClass> {

	protected XaiClass thisEntity() {
		// The cast holds because concrete subclasses reach XaiClass through XaiClass_Impl.
		return (XaiClass) this;
	}

	public abstract XaiClass_DTO getDTO();

	public abstract void setDTO(DataTransferObject<XaiClass> dto);

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public boolean isBusinessAdaptor() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
