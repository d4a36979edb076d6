/*
 * Carries a key-ring link's id and version apart from the entity; newEntity turns it back into a
 * CryptographyKeyRingLink through the base class.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CryptographyKeyRingLink_DTO extends AbstractDataTransferObject<CryptographyKeyRingLink> implements Versioned {
	
	public String entityName() {
		return "cryptographyKeyRingLink";
	}

	public CryptographyKeyRingLink_Id getId() {
		// Casts the base id, so a DTO holding any other id type throws ClassCastException here.
		return (CryptographyKeyRingLink_Id) this.getAbstractId();
	}	
	
	private long version;
	public long getVersion() {
		return this.version;
	}
	
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	public CryptographyKeyRingLink newEntity() {
		return this.abstractNewEntity();
	}	

}
