/*
 * Identifies one instruction of a migration plan by the plan's key and an instruction sequence,
 * and converts that pair to and from a column map keyed MIGR_PLAN_CD and PLAN_INSTR_SEQ. It can be
 * built from a loaded plan, from a plan key or from a column map. All three constructors end by
 * setting the same two fields, so toMap and the getters behave the same whichever one was used.
 * The plan entity is fetched only when getMigrationPlan is first called.
 */
package com.norritec.base.domain.migration.plan;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationPlanInstruction: the key of its MigrationPlan (MIGR_PLAN_CD) then PLAN_INSTR_SEQ.
 */
public class MigrationPlanInstruction_Id extends EntityCompositeId<MigrationPlanInstruction> {

  /**
   * Null key whose plan part is the plan key's own NULL and whose sequence is zero.
   */
  public static final MigrationPlanInstruction_Id NULL = new MigrationPlanInstruction_Id(MigrationPlan_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // toMap writes its keys in this same order, with the plan column first.
    constructorFields.add("MIGR_PLAN_CD");
    constructorFields.add("PLAN_INSTR_SEQ");
  }

  /**
   * Transient, so a serialized form carries only the plan key below, and getMigrationPlan loads
   * the entity again from that key when the cache is empty.
   */
  private transient MigrationPlan _migrationPlan;
  private MigrationPlan_Id _migrationPlanId;
  private BigInteger _instructionSequence;

  public MigrationPlanInstruction_Id(MigrationPlan migrationPlan, BigInteger instructionSequence) {
    setMigrationPlan(migrationPlan);
    setInstructionSequence(instructionSequence);
  }

  public MigrationPlanInstruction_Id(MigrationPlan_Id migrationPlanId, BigInteger instructionSequence) {
    setMigrationPlanId(migrationPlanId);
    setInstructionSequence(instructionSequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationPlanInstruction_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_PLAN_CD", valuePairs.get("MIGR_PLAN_CD"));
    setMigrationPlanId(new MigrationPlan_Id(subMap));
    // The value must be a BigInteger or null; any other number type fails this cast with a
    // ClassCastException.
    setInstructionSequence((BigInteger) valuePairs.get("PLAN_INSTR_SEQ"));
  }

  private MigrationPlanInstruction_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no plan key, for example after constructing with a null plan and sequence 5, the plan
    // column is taken from MigrationPlan_Id.NULL's map and PLAN_INSTR_SEQ is 5, so the map always
    // holds both keys.
    Map<String, Object> parentMap = _migrationPlanId != null ? _migrationPlanId.toMap() : MigrationPlan_Id.NULL.toMap();
    map.put("MIGR_PLAN_CD", parentMap.get("MIGR_PLAN_CD"));
    map.put("PLAN_INSTR_SEQ", _instructionSequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationPlan getMigrationPlan() {
    if (_migrationPlan == null) {
      _migrationPlan = _migrationPlanId.getEntity();
    }
    return _migrationPlan;
  }

  private void setMigrationPlan(MigrationPlan aValue) {
    _migrationPlan = aValue;
    _migrationPlanId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationPlanId(MigrationPlan_Id anId) {
    _migrationPlanId = anId;
  }

  public MigrationPlan_Id getMigrationPlanId() {
    return _migrationPlanId;
  }

  public BigInteger getInstructionSequence() {
    return _instructionSequence;
  }

  private void setInstructionSequence(BigInteger value) {
    _instructionSequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationPlanInstruction";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"migrationPlanId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"instructionSequence"};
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
  public Class<MigrationPlanInstruction> getEntityInterface() {
    return MigrationPlanInstruction.class;
  }
}
