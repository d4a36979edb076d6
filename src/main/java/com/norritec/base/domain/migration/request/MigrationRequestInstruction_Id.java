/*
 * Identifies one instruction of a migration request by the request's key and a request instruction
 * sequence, converting the pair to and from a map keyed MIGR_REQ_CD and REQ_INSTR_SEQ.
 * MigrationRequestInstructionEntity_Id reuses this key and its NULL value, and reads both columns
 * from this class's toMap. The request entity is loaded only when getMigrationRequest is first
 * called. Setting a request also records its key.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationRequestInstruction: the key of its MigrationRequest (MIGR_REQ_CD) then REQ_INSTR_SEQ.
 */
public class MigrationRequestInstruction_Id extends EntityCompositeId<MigrationRequestInstruction> {

  /**
   * Null key made from the request key's NULL and sequence zero;
   * MigrationRequestInstructionEntity_Id.NULL is built on it.
   */
  public static final MigrationRequestInstruction_Id NULL = new MigrationRequestInstruction_Id(MigrationRequest_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MIGR_REQ_CD");
    constructorFields.add("REQ_INSTR_SEQ");
  }

  /**
   * Transient cache of the loaded request; only the request key beside it belongs to the
   * serialized state.
   */
  private transient MigrationRequest _migrationRequest;
  private MigrationRequest_Id _migrationRequestId;
  private BigInteger _requestInstrSeq;

  public MigrationRequestInstruction_Id(MigrationRequest migrationRequest, BigInteger requestInstrSeq) {
    setMigrationRequest(migrationRequest);
    setRequestInstrSeq(requestInstrSeq);
  }

  public MigrationRequestInstruction_Id(MigrationRequest_Id migrationRequestId, BigInteger requestInstrSeq) {
    setMigrationRequestId(migrationRequestId);
    setRequestInstrSeq(requestInstrSeq);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationRequestInstruction_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only MIGR_REQ_CD is passed on, so the request key is built from its own column alone.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_REQ_CD", valuePairs.get("MIGR_REQ_CD"));
    setMigrationRequestId(new MigrationRequest_Id(subMap));
    setRequestInstrSeq((BigInteger) valuePairs.get("REQ_INSTR_SEQ"));
  }

  private MigrationRequestInstruction_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // When no request key is set, as after constructing with a null request, this falls back to
    // the NULL request key's map, so MIGR_REQ_CD is always present.
    Map<String, Object> parentMap = _migrationRequestId != null ? _migrationRequestId.toMap() : MigrationRequest_Id.NULL.toMap();
    map.put("MIGR_REQ_CD", parentMap.get("MIGR_REQ_CD"));
    map.put("REQ_INSTR_SEQ", _requestInstrSeq);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationRequest getMigrationRequest() {
    if (_migrationRequest == null) {
      // Once the request is cached, later calls return the same object without loading it again.
      _migrationRequest = _migrationRequestId.getEntity();
    }
    return _migrationRequest;
  }

  private void setMigrationRequest(MigrationRequest aValue) {
    _migrationRequest = aValue;
    // Keeps the key consistent with the entity; a null request clears both.
    _migrationRequestId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationRequestId(MigrationRequest_Id anId) {
    _migrationRequestId = anId;
  }

  public MigrationRequest_Id getMigrationRequestId() {
    return _migrationRequestId;
  }

  public BigInteger getRequestInstrSeq() {
    return _requestInstrSeq;
  }

  private void setRequestInstrSeq(BigInteger value) {
    _requestInstrSeq = value;
  }

  @Override
  public String getEntityName() {
    return "migrationRequestInstruction";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"migrationRequestId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"requestInstrSeq"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationRequestInstruction> getEntityInterface() {
    return MigrationRequestInstruction.class;
  }
}
