/*
 * Carries a cryptography key's values together with a version. Values start as empty strings, an
 * empty key status lookup and a null creation time. The public key and fingerprint setters pass
 * values through modifyVarCharString with a length limit, and newEntity builds an entity through
 * the superclass.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.KeyStatusLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CryptographyKey_DTO extends AbstractDataTransferObject<CryptographyKey> implements Versioned {

    private long version;

    private String keyAliasId = "";
    /**
     * Starts as a lookup with an empty value rather than null; the change handler swaps a blank
     * status for a default when a key is added.
     */
    private KeyStatusLookup keyStatus = LookupHelper.getLookupInstance(KeyStatusLookup.class, "");
    private String publicKey = "";
    /**
     * Null until set; the change handler fills in the system time on add when isNull reports it
     * empty.
     */
    private DateTime creationDateTime = null;
    private String keyFingerprint = "";

    public CryptographyKey_DTO() {
    }

    @Override
    public String entityName() {
        return "cryptographyKey";
    }

    @Override
    public CryptographyKey_Id getId() {
        return (CryptographyKey_Id) super.getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(final long newVersion) {
        version = newVersion;
    }

    public String getKeyAliasId() {
        return keyAliasId;
    }

    public void setKeyAliasId(final String value) {
        keyAliasId = value;
    }

    public KeyStatusLookup getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(final KeyStatusLookup value) {
        keyStatus = value;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(final String value) {
        // Stores whatever modifyVarCharString returns for the field name and the 4000 limit, not
        // necessarily the argument itself.
        publicKey = modifyVarCharString("publicKey", value, 4000);
    }

    public DateTime getCreationDateTime() {
        return creationDateTime;
    }

    public void setCreationDateTime(final DateTime value) {
        creationDateTime = value;
    }

    public String getKeyFingerprint() {
        return keyFingerprint;
    }

    public void setKeyFingerprint(final String value) {
        // Same rule as publicKey, with a limit of 100.
        keyFingerprint = modifyVarCharString("keyFingerprint", value, 100);
    }

    @Override
    public CryptographyKey newEntity() {
        return super.abstractNewEntity();
    }

}
