/*
 * Identifies one entity row of a migration request instruction by the instruction's key and an
 * entity sequence, and converts that to and from a three-column map. The instruction's key is
 * itself composite, so the request code and the request instruction sequence reach this class only
 * through MigrationRequestInstruction_Id. That holds both when building from a map and when
 * producing one. Whichever constructor runs, the state is the instruction key plus the entity
 * sequence. The instruction entity is loaded lazily by getMigrationRequestInstruction.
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
 * Composite key of MigrationRequestInstructionEntity: the key of its MigrationRequestInstruction (MIGR_REQ_CD, REQ_INSTR_SEQ) then ENTITY_SEQ.
 */
public class MigrationRequestInstructionEntity_Id extends EntityCompositeId<MigrationRequestInstructionEntity> {

  /**
   * Null key built on the instruction key's NULL, which is itself made from the request key's NULL
   * and a zero sequence, together with a zero entity sequence.
   */
  public static final MigrationRequestInstructionEntity_Id NULL = new MigrationRequestInstructionEntity_Id(MigrationRequestInstruction_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // The parent's two columns come first, in the same order toMap writes them.
    constructorFields.add("MIGR_REQ_CD");
    constructorFields.add("REQ_INSTR_SEQ");
    constructorFields.add("ENTITY_SEQ");
  }

  private transient MigrationRequestInstruction _migrationRequestInstruction;
  private MigrationRequestInstruction_Id _migrationRequestInstructionId;
  private BigInteger _entitySeq;

  public MigrationRequestInstructionEntity_Id(MigrationRequestInstruction migrationRequestInstruction, BigInteger entitySeq) {
    setMigrationRequestInstruction(migrationRequestInstruction);
    setEntitySeq(entitySeq);
  }

  public MigrationRequestInstructionEntity_Id(MigrationRequestInstruction_Id migrationRequestInstructionId, BigInteger entitySeq) {
    setMigrationRequestInstructionId(migrationRequestInstructionId);
    setEntitySeq(entitySeq);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationRequestInstructionEntity_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only the two parent columns are copied, so the parent id is built from exactly its own
    // columns and ENTITY_SEQ stays out of the sub-map.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_REQ_CD", valuePairs.get("MIGR_REQ_CD"));
    subMap.put("REQ_INSTR_SEQ", valuePairs.get("REQ_INSTR_SEQ"));
    setMigrationRequestInstructionId(new MigrationRequestInstruction_Id(subMap));
    // ENTITY_SEQ must hold a BigInteger or null; another type fails the cast.
    setEntitySeq((BigInteger) valuePairs.get("ENTITY_SEQ"));
  }

  private MigrationRequestInstructionEntity_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // A missing instruction key falls back to the NULL instruction key's map, so both parent
    // columns are always present. For example, an id built with a null instruction and entity
    // sequence 3 maps to the NULL key's two parent values plus ENTITY_SEQ 3.
    Map<String, Object> parentMap = _migrationRequestInstructionId != null ? _migrationRequestInstructionId.toMap() : MigrationRequestInstruction_Id.NULL.toMap();
    map.put("MIGR_REQ_CD", parentMap.get("MIGR_REQ_CD"));
    map.put("REQ_INSTR_SEQ", parentMap.get("REQ_INSTR_SEQ"));
    map.put("ENTITY_SEQ", _entitySeq);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationRequestInstruction getMigrationRequestInstruction() {
    if (_migrationRequestInstruction == null) {
      _migrationRequestInstruction = _migrationRequestInstructionId.getEntity();
    }
    return _migrationRequestInstruction;
  }

  private void setMigrationRequestInstruction(MigrationRequestInstruction aValue) {
    _migrationRequestInstruction = aValue;
    _migrationRequestInstructionId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationRequestInstructionId(MigrationRequestInstruction_Id anId) {
    _migrationRequestInstructionId = anId;
  }

  public MigrationRequestInstruction_Id getMigrationRequestInstructionId() {
    return _migrationRequestInstructionId;
  }

  public BigInteger getEntitySeq() {
    return _entitySeq;
  }

  private void setEntitySeq(BigInteger value) {
    _entitySeq = value;
  }

  @Override
  public String getEntityName() {
    return "migrationRequestInstructionEntity";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The property names match the getters getMigrationRequestInstructionId and getEntitySeq. The
    // parent key counts as one many-to-one property even though it covers two columns.
    return new String[] {"migrationRequestInstructionId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"entitySeq"};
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
  public Class<MigrationRequestInstructionEntity> getEntityInterface() {
    return MigrationRequestInstructionEntity.class;
  }
}
