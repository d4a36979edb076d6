/*
 * Persistent form of a cryptography key: it holds the key's ID and its alias, status, public key,
 * creation time and fingerprint, and copies them to and from CryptographyKey_DTO. Getters and
 * getDTO first call verifyFreshState, while setters assign without that check.
 * setAbstractDTOValues is the path by which a DTO's values reach the entity, and getOwningLists
 * links the key to its key ring's key list.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.KeyStatusLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CryptographyKey_Per extends CryptographyKey_Impl implements CryptographyKey,FrameworkBusinessEntity<CryptographyKey>{

  /**
   * The default constructor.
   */
  public CryptographyKey_Per() {
    super();
    // Records this entity's freshness information as soon as it is built; the getters later check
    // state through verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  // instance variables
  private String keyAliasId;

  private KeyStatusLookup keyStatus;

  private String publicKey;

  private DateTime creationDateTime;

  private String keyFingerprint;

  @Override
  public CryptographyKey_Id getId() {
    return (CryptographyKey_Id) getPrivateId();
  }

  /**
   * @param newId
   */
  public void setId(CryptographyKey_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public String getKeyAliasId() {
    verifyFreshState();
    return keyAliasId;
  }

  public void setKeyAliasId(String value) {
    keyAliasId = value;
  }

  @Override
  public KeyStatusLookup getKeyStatus() {
    verifyFreshState();
    return keyStatus;
  }

  public void setKeyStatus(KeyStatusLookup value) {
    keyStatus = value;
  }

  @Override
  public String getPublicKey() {
    verifyFreshState();
    return publicKey;
  }

  public void setPublicKey(String value) {
    publicKey = value;
  }

  @Override
  public DateTime getCreationDateTime() {
    verifyFreshState();
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  @Override
  public String getKeyFingerprint() {
    verifyFreshState();
    return keyFingerprint;
  }

  public void setKeyFingerprint(String value) {
    keyFingerprint = value;
  }

  @Override
  public void setDTO(DataTransferObject<CryptographyKey> dto) {
    setDTOEtc(dto);
  }

  @Override
  public CryptographyKey_DTO getDTO() {
    // Checks freshness once, then reads the fields directly rather than through the getters, so
    // the fields are not rechecked one by one.
    verifyFreshState();
    final CryptographyKey_DTO dto = new CryptographyKey_DTO();
    dto.setId(this.getId());
    dto.setKeyAliasId(this.keyAliasId);
    dto.setKeyStatus(this.keyStatus);
    dto.setPublicKey(this.publicKey);
    dto.setCreationDateTime(this.creationDateTime);
    dto.setKeyFingerprint(this.keyFingerprint);
    dto.setVersion(this.getVersion());

    return dto;
  }

  @Override
  public String entityName() {
    return "cryptographyKey";
  }

  @Override
  public CryptographyKeyRing fetchIdKeyRingCode() {
    // Both fetch methods go through the ID; CryptographyKey_Id resolves the key ring, loading and
    // caching it on first use.
    return getId().getKeyRingCode();
  }

  @Override
  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  @Override
  public final List<SimpleEntityList<CryptographyKey>> getOwningLists() {
    List<SimpleEntityList<CryptographyKey>> owners = new ArrayList<SimpleEntityList<CryptographyKey>>();
    // A key belongs to at most one list, the keys of its key ring; when the ring resolves to null,
    // an empty list is returned.
    CryptographyKeyRing myCryptographyKeyRing = getId().getKeyRingCode();
    if (myCryptographyKeyRing != null) {
      owners.add(myCryptographyKeyRing.getKeys());
    }
    return owners;
  }

  @Override
  public DataTransferObject<CryptographyKey> setAbstractDTOValues(
      DataTransferObject<CryptographyKey> newDto) {
    CryptographyKey_DTO dto = (CryptographyKey_DTO) newDto;
    Id id = getPrivateId();
    // A missing ID or the null ID means the key is being added rather than changed.
    boolean beingAdded = ((id == null) || id.isNull());
    verifyFreshState();
    CryptographyKey_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old values are captured only for an existing key and only while change handling is on;
    // otherwise null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Passes CryptographyKey_Id.NULL as the empty ID for this entity type.
    privateSetAbstractDTOValuesMiddle(beingAdded, CryptographyKey_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing or null-valued ID in the DTO is stored as no ID at all; the version is then
      // updated through touchVersion from the DTO's version.
      id = (((proposedId == null) || proposedId.isNull()) ? null : proposedId);
      setPrivateId(id);
      this.keyAliasId = dto.getKeyAliasId();
      this.keyStatus = dto.getKeyStatus();
      this.publicKey = dto.getPublicKey();
      this.creationDateTime = dto.getCreationDateTime();
      this.keyFingerprint = dto.getKeyFingerprint();
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

}
