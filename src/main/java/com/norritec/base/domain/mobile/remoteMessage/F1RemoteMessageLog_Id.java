/*
 * Composite key for a remote message log, made of the parent remote message id and a BigInteger
 * sequence, stored under the keys F1_REMOTE_MSG_ID and SEQNO. It can be built from the parent
 * entity, from the parent id, or from a column map, and toMap turns it back into an ordered map.
 * The parent entity is cached in a transient field and loaded lazily from the parent id on first
 * access.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class F1RemoteMessageLog_Id extends EntityCompositeId<F1RemoteMessageLog> {

  /**
   * Sentinel key combining the parent's NULL id with sequence zero.
   */
  public static final F1RemoteMessageLog_Id NULL = new F1RemoteMessageLog_Id(F1RemoteMessage_Id.NULL, BigInteger.ZERO);
  /**
   * Lists the two map keys read by the Map constructor and written by toMap; it is filled once, in
   * the static block.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

    static {
      constructorFields.add("F1_REMOTE_MSG_ID");
      constructorFields.add("SEQNO");
    }

  /**
   * Transient, so it is not serialized; after deserialization getF1RemoteMessage reloads it from
   * the id.
   */
  private transient F1RemoteMessage _f1RemoteMessage;
  private F1RemoteMessage_Id _f1RemoteMessageId;
  private BigInteger _sequence;


  public F1RemoteMessageLog_Id(F1RemoteMessage f1RemoteMessage, BigInteger sequence) {

    setF1RemoteMessage(f1RemoteMessage);
    setSequence(sequence);
  }

  public F1RemoteMessageLog_Id(F1RemoteMessage_Id f1RemoteMessageId, BigInteger sequence) {

    setF1RemoteMessageId(f1RemoteMessageId);
    setSequence(sequence);
  }

  public F1RemoteMessageLog_Id(Map<String, Object> valuePairs) {

    super(valuePairs);
    // Only the parent's key is copied into its own map; for example, {F1_REMOTE_MSG_ID: X, SEQNO:
    // 3} gives a parent id built from {F1_REMOTE_MSG_ID: X} and sequence 3.
    Map<String,Object> subMap; 
    subMap = new HashMap<>();
    subMap.put("F1_REMOTE_MSG_ID", valuePairs.get("F1_REMOTE_MSG_ID"));
    setF1RemoteMessageId(new F1RemoteMessage_Id(subMap));
    // SEQNO must already be a BigInteger, or the cast throws.
    setSequence((BigInteger)valuePairs.get("SEQNO"));

  }

  private F1RemoteMessageLog_Id() {

    super();

  }

  public Map<String, Object> toMap() {
    
    Map<String, Object> map = new LinkedHashMap<>(); 
    Map<String,Object> subMap; 
    // A missing parent id falls back to NULL's map, so the F1_REMOTE_MSG_ID key is always present.
    // The LinkedHashMap keeps that key before SEQNO.
    if (_f1RemoteMessageId != null) {
      subMap = _f1RemoteMessageId.toMap();
    } else {
      subMap = F1RemoteMessage_Id.NULL.toMap();
    }
    map.put("F1_REMOTE_MSG_ID", subMap.get("F1_REMOTE_MSG_ID"));
    map.put("SEQNO", _sequence);

    return map;
  }

  public F1RemoteMessage getF1RemoteMessage() {

    // The first call resolves the entity from the stored id; later calls reuse the cache.
    if (_f1RemoteMessage == null) {
      _f1RemoteMessage = _f1RemoteMessageId.getEntity();
    }
    return _f1RemoteMessage;

  }

  private void setF1RemoteMessage(F1RemoteMessage aValue) {

    _f1RemoteMessage = aValue;
    // Setting a null entity clears the id as well, so the two fields stay consistent.
    if (aValue == null) {
      _f1RemoteMessageId = null;
    } else {
      this._f1RemoteMessageId = aValue.getId();
    }

  }

  private void setF1RemoteMessageId(F1RemoteMessage_Id anId) {

    _f1RemoteMessageId = anId;

  }

  public F1RemoteMessage_Id getF1RemoteMessageId() {

    return _f1RemoteMessageId;

  }

  public BigInteger getSequence() {

    return _sequence;

  }

  private void setSequence(BigInteger value) {

    this._sequence = value;

  }

  public String getEntityName() {

    return "f1RemoteMessageLog";

  }

  public String[] getManyToOneProperties() {

    return new String[] {
      "f1RemoteMessageId"
    };

  }

  public String[] getSimpleProperties() {

    return new String[] {
      "sequence"
    };

  }

  protected Collection<String> getConstructorFields() {

    return constructorFields;

  }

  public List<String> getAllowedNullProperties() {

    // A new empty list on each call: no key property is listed as allowed to be null.
    List<String> props = new ArrayList<>();
    
    return props;

  }

  public Class<F1RemoteMessageLog> getEntityInterface() {

    return F1RemoteMessageLog.class;

  }

}
