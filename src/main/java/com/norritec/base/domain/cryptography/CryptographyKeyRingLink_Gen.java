/*
 * Base entity class in which getId, getDTO, both setDTO overloads and delete all throw
 * UnsupportedOperationException, so a subclass must override each before it can be used.
 * thisEntity casts this to CryptographyKeyRingLink, which throws ClassCastException unless the
 * runtime subclass implements that interface.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CryptographyKeyRingLink_Gen extends AbstractBusinessEntity<CryptographyKeyRingLink> {

	protected com.norritec.base.domain.cryptography.CryptographyKeyRingLink thisEntity() {
		return (com.norritec.base.domain.cryptography.CryptographyKeyRingLink)this;
	}
	
    public com.norritec.base.domain.cryptography.CryptographyKeyRingLink_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
    
    public void setDTO(com.norritec.base.domain.cryptography.CryptographyKeyRingLink_DTO lowestDto) {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public com.norritec.base.domain.cryptography.CryptographyKeyRingLink_DTO getDTO() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Generic overload taking any DTO of this entity; it throws just like the typed overload, so
     * both need overriding.
     */
    public void setDTO(DataTransferObject<CryptographyKeyRingLink> lowestDto) {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void delete() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
}
