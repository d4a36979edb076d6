/*
 * Base type for a cryptography key entity whose accessors and DTO methods all throw
 * UnsupportedOperationException, so a subclass must override each one that is called. thisEntity
 * casts this object to the CryptographyKey interface for use by subclasses. getOwningLists
 * likewise throws until it is overridden.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.KeyStatusLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * This object represents a key used for cryptography, either for encryption and decryption or for signing and
 * verification.
 */
public abstract class CryptographyKey_Gen extends AbstractBusinessEntity<CryptographyKey> {

    /**
     * The cast throws ClassCastException unless the runtime class implements CryptographyKey.
     */
    protected CryptographyKey thisEntity() {
        return (CryptographyKey) this;
    }

    public CryptographyKey_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getKeyAliasId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public KeyStatusLookup getKeyStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getPublicKey() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getKeyFingerprint() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This overload takes the concrete DTO type and is separate from setDTO(DataTransferObject);
     * overriding one leaves the other throwing.
     */
    public void setDTO(CryptographyKey_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public CryptographyKey_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<CryptographyKey> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Throws like the accessors above; only an overriding subclass can return the owning lists.
     */
    public List<SimpleEntityList<CryptographyKey>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
