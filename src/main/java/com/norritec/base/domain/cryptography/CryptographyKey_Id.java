/*
 * Identifies a cryptography key by the pair of its key ring and a sequence number, and converts
 * that pair to and from a map keyed by the column names KEY_RING_CD and SEQNO. The key ring can be
 * given either as an entity or as its ID. The entity reference is transient: it is loaded from the
 * ID on first request and then cached.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CryptographyKey_Id extends EntityCompositeId<CryptographyKey> {

  /**
   * Placeholder ID built from the null key ring ID and sequence zero; toMap falls back to the null
   * ring ID in the same way when no ring ID is set.
   */
  public static final CryptographyKey_Id NULL = new CryptographyKey_Id(CryptographyKeyRing_Id.NULL,
      BigInteger.ZERO);

  /**
   * Column names filled once by the static block below and returned by getConstructorFields; every
   * instance shares this one collection.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  private transient CryptographyKeyRing _keyRingCode;

  private CryptographyKeyRing_Id _keyRingCodeId;

  private BigInteger _sequence;

  static {
    constructorFields.add("KEY_RING_CD");
    constructorFields.add("SEQNO");

  }

  public CryptographyKey_Id(CryptographyKeyRing keyRingCode, BigInteger sequence) {
    setKeyRingCode(keyRingCode);
    setSequence(sequence);
  }

  public CryptographyKey_Id(CryptographyKeyRing_Id keyRingCodeId, BigInteger sequence) {
    setKeyRingCodeId(keyRingCodeId);
    setSequence(sequence);
  }

  /**
   * Reads only KEY_RING_CD into a one-entry map to build the key ring ID, and casts SEQNO
   * directly, so a SEQNO value that is not a BigInteger throws ClassCastException.
   */
  public CryptographyKey_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();

    subMap.put("KEY_RING_CD", valuePairs.get("KEY_RING_CD"));
    setKeyRingCodeId(new CryptographyKeyRing_Id(subMap));

    setSequence((BigInteger) valuePairs.get("SEQNO"));

  }

  private CryptographyKey_Id() {
  }

  /**
   * Returns the key field values keyed by column name.
   *
   * @return Map<String, Object> containing all of the properties in this composite ID
   */
  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps KEY_RING_CD before SEQNO; when no key ring ID is set, the null ring ID
    // supplies the key ring value.
    Map<String, Object> result = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;

    if (_keyRingCodeId != null) {
      subMap = _keyRingCodeId.toMap();
    } else {
      subMap = CryptographyKeyRing_Id.NULL.toMap();
    }
    result.put("KEY_RING_CD", subMap.get("KEY_RING_CD"));

    result.put("SEQNO", this._sequence);

    return result;
  }

  public CryptographyKeyRing getKeyRingCode() {
    // The entity is loaded from the ID only once; later calls return the cached entity.
    if (_keyRingCode == null) {
      _keyRingCode = _keyRingCodeId.getEntity();
    }
    return _keyRingCode;
  }

  /**
   * Keeps the ring ID in step with the entity; passing null clears both.
   */
  private void setKeyRingCode(CryptographyKeyRing aValue) {
    _keyRingCode = aValue;
    if (aValue == null) {
      this._keyRingCodeId = null;
    } else {
      this._keyRingCodeId = aValue.getId();
    }
  }

  private void setKeyRingCodeId(CryptographyKeyRing_Id anId) {
    this._keyRingCodeId = anId;
  }

  public CryptographyKeyRing_Id getKeyRingCodeId() {
    return this._keyRingCodeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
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

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    
    return props;
  }

  @Override
  public Class<CryptographyKey> getEntityInterface() {
    return CryptographyKey.class;
  }

}
