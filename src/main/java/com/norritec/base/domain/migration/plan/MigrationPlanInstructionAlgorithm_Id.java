/*
 * Holds the four-part key of an instruction algorithm: the parent instruction's id, a processing
 * type and a processing sequence. It can be built from the parent entity, from the parent id, or
 * from a column map. In the column-map case it rebuilds the parent id from that map's MIGR_PLAN_CD
 * and PLAN_INSTR_SEQ entries. toMap flattens the key back into the same four columns in the same
 * order. The parent entity is cached in a transient field and loaded from the id on first request.
 */
package com.norritec.base.domain.migration.plan;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationPlanInstructionAlgorithm: the key of its MigrationPlanInstruction (MIGR_PLAN_CD, PLAN_INSTR_SEQ) then ALG_PROC_TYPE_FLG and PROC_SEQ.
 */
public class MigrationPlanInstructionAlgorithm_Id extends EntityCompositeId<MigrationPlanInstructionAlgorithm> {

  /**
   * Sentinel built from the parent's NULL key, a lookup made from an empty code and a zero
   * sequence.
   */
  public static final MigrationPlanInstructionAlgorithm_Id NULL = new MigrationPlanInstructionAlgorithm_Id(MigrationPlanInstruction_Id.NULL,
      LookupHelper.getLookupInstance(AlgorithmProcessingTypeLookup.class, ""), BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MIGR_PLAN_CD");
    constructorFields.add("PLAN_INSTR_SEQ");
    constructorFields.add("ALG_PROC_TYPE_FLG");
    constructorFields.add("PROC_SEQ");
  }

  private transient MigrationPlanInstruction _migrationPlanInstruction;
  private MigrationPlanInstruction_Id _migrationPlanInstructionId;
  private AlgorithmProcessingTypeLookup _algorithmProcessingType;
  private BigInteger _processingSequence;

  public MigrationPlanInstructionAlgorithm_Id(MigrationPlanInstruction migrationPlanInstruction,
      AlgorithmProcessingTypeLookup algorithmProcessingType, BigInteger processingSequence) {
    // Stores the entity and derives the parent id from it; a null entity leaves both the entity
    // and the id null.
    setMigrationPlanInstruction(migrationPlanInstruction);
    _algorithmProcessingType = algorithmProcessingType;
    setProcessingSequence(processingSequence);
  }

  public MigrationPlanInstructionAlgorithm_Id(MigrationPlanInstruction_Id migrationPlanInstructionId,
      AlgorithmProcessingTypeLookup algorithmProcessingType, BigInteger processingSequence) {
    // Stores only the id; getMigrationPlanInstruction loads the entity later on demand.
    setMigrationPlanInstructionId(migrationPlanInstructionId);
    _algorithmProcessingType = algorithmProcessingType;
    setProcessingSequence(processingSequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationPlanInstructionAlgorithm_Id(Map<String, Object> valuePairs) {
    // The super call comes first, as Java requires; the fields below are then filled from the same
    // map.
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_PLAN_CD", valuePairs.get("MIGR_PLAN_CD"));
    subMap.put("PLAN_INSTR_SEQ", valuePairs.get("PLAN_INSTR_SEQ"));
    // Values missing from the map are put as null in the sub-map, so the parent id is built from
    // whatever nulls the map holds.
    setMigrationPlanInstructionId(new MigrationPlanInstruction_Id(subMap));
    Object processingType = valuePairs.get("ALG_PROC_TYPE_FLG");
    // A value that is already a Lookup is converted through the helper; anything else is converted
    // by its toString, and a missing value becomes an empty code instead of null.
    _algorithmProcessingType = processingType instanceof Lookup
        ? LookupHelper.getLookupInstance(AlgorithmProcessingTypeLookup.class, (Lookup) processingType)
        : LookupHelper.getLookupInstance(AlgorithmProcessingTypeLookup.class, processingType == null ? "" : processingType.toString());
    // A PROC_SEQ value that is not a BigInteger throws a ClassCastException; a missing one is
    // stored as null.
    setProcessingSequence((BigInteger) valuePairs.get("PROC_SEQ"));
  }

  /**
   * Leaves every field null; being private, only code in this class can call it.
   */
  private MigrationPlanInstructionAlgorithm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps the keys in insertion order, which matches constructorFields: for
    // example MIGR_PLAN_CD and PLAN_INSTR_SEQ come first, then ALG_PROC_TYPE_FLG and PROC_SEQ.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // Without a parent id, the NULL key's values fill the two parent columns, so the map always
    // has all four keys.
    Map<String, Object> parentMap = _migrationPlanInstructionId != null ? _migrationPlanInstructionId.toMap() : MigrationPlanInstruction_Id.NULL.toMap();
    map.put("MIGR_PLAN_CD", parentMap.get("MIGR_PLAN_CD"));
    map.put("PLAN_INSTR_SEQ", parentMap.get("PLAN_INSTR_SEQ"));
    map.put("ALG_PROC_TYPE_FLG", _algorithmProcessingType);
    map.put("PROC_SEQ", _processingSequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationPlanInstruction getMigrationPlanInstruction() {
    if (_migrationPlanInstruction == null) {
      _migrationPlanInstruction = _migrationPlanInstructionId.getEntity();
    }
    return _migrationPlanInstruction;
  }

  private void setMigrationPlanInstruction(MigrationPlanInstruction aValue) {
    _migrationPlanInstruction = aValue;
    // Entity and id are set together, so the cached entity and its id start out consistent.
    _migrationPlanInstructionId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationPlanInstructionId(MigrationPlanInstruction_Id anId) {
    // Only the constructors call this, while no entity is cached yet, so no stale entity can
    // remain next to a new id.
    _migrationPlanInstructionId = anId;
  }

  public MigrationPlanInstruction_Id getMigrationPlanInstructionId() {
    return _migrationPlanInstructionId;
  }

  public AlgorithmProcessingTypeLookup getAlgorithmProcessingType() {
    return _algorithmProcessingType;
  }

  public BigInteger getProcessingSequence() {
    return _processingSequence;
  }

  private void setProcessingSequence(BigInteger value) {
    _processingSequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationPlanInstructionAlgorithm";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names the reference property migrationPlanInstructionId declared in
    // MigrationPlanInstructionAlgorithm.EntityProperties; a new array is returned on each call.
    return new String[] {"migrationPlanInstructionId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // These names match the key properties of the entity's holder.
    return new String[] {"algorithmProcessingType", "processingSequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    // Returns the shared static collection itself, not a copy.
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Empty, so no key part is listed as allowed to be null; a new list is returned on each call.
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationPlanInstructionAlgorithm> getEntityInterface() {
    // Pairs with getEntityName, which returns the same name as the entity holder.
    return MigrationPlanInstructionAlgorithm.class;
  }
}
