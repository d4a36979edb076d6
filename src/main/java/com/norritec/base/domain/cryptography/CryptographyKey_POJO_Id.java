/*
 * Holds the same key ring and sequence pair as CryptographyKey_Id, but for the Hibernate POJO
 * mapping. It refers to the key ring POJO and its POJO ID, and it names the same entity and
 * properties. Unlike CryptographyKey_Id, it never loads the key ring reference from the ID.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class CryptographyKey_POJO_Id extends HibernatePOJOCompositeId {

  private CryptographyKeyRing_POJO _keyRingCode;

  private CryptographyKeyRing_POJO_Id _keyRingCodeId;

  private BigInteger _sequence;

  public CryptographyKeyRing_POJO getKeyRingCode() {
    return _keyRingCode;
  }

  /**
   * Keeps the ID in step with the key ring; passing null clears both.
   */
  protected void setKeyRingCode(CryptographyKeyRing_POJO aValue) {
    _keyRingCode = aValue;
    if (aValue == null) {
      this._keyRingCodeId = null;
    } else {
      this._keyRingCodeId = aValue.getId();
    }
  }

  protected void setKeyRingCodeId(CryptographyKeyRing_POJO_Id anId) {
    this._keyRingCodeId = anId;
  }

  public CryptographyKeyRing_POJO_Id getKeyRingCodeId() {
    return this._keyRingCodeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  protected void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "cryptographyKey";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] { "keyRingCodeId" };
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] { "sequence" };
  }

}
