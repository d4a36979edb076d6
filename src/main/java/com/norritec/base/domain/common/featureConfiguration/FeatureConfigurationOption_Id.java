/*
 * Composite key of a feature configuration option, made of the owning configuration, an option
 * type code and a sequence. It can be built from the owning entity, from that entity's id, or from
 * a map of column names to values, and toMap turns it back into the same column names. The owner
 * is always kept as an id, with the entity only as a transient cache. That cache is filled by the
 * entity constructor or loaded from the id on the first getWorkforceManagementSystem call.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of featureConfigurationOption: workforceManagementSystem, optionType, sequence.
 */
public class FeatureConfigurationOption_Id extends EntityCompositeId<FeatureConfigurationOption> {

  /**
   * A key made from the configuration's NULL id, an empty option type and sequence zero.
   */
  public final static FeatureConfigurationOption_Id NULL = new FeatureConfigurationOption_Id(FeatureConfiguration_Id.NULL, "", BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // These are the three keys the map constructor reads and toMap writes, in the same order.
    constructorFields.add("WFM_NAME");
    constructorFields.add("EXT_OPT_TYPE");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so it is dropped on serialization and reloaded from the id on the next get.
   */
  private transient FeatureConfiguration _workforceManagementSystem;
  private FeatureConfiguration_Id _workforceManagementSystemId;
  private String _optionType;
  private BigInteger _sequence;

  /**
   * Taking the entity fills both the cached entity and its id.
   */
  public FeatureConfigurationOption_Id(FeatureConfiguration workforceManagementSystem, String optionType, BigInteger sequence) {
    setWorkforceManagementSystem(workforceManagementSystem);
    setOptionType(optionType);
    setSequence(sequence);
  }

  /**
   * Only the id is stored here; the entity is loaded when first asked for.
   */
  public FeatureConfigurationOption_Id(FeatureConfiguration_Id workforceManagementSystemId, String optionType, BigInteger sequence) {
    setWorkforceManagementSystemId(workforceManagementSystemId);
    setOptionType(optionType);
    setSequence(sequence);
  }

  /**
   * Only WFM_NAME is passed on to build the owner id. The option type is cast to String and the
   * sequence to BigInteger. A wrong type throws ClassCastException, and a missing key leaves that
   * part null. The option type is stored as given, without trimming.
   */
  public FeatureConfigurationOption_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("WFM_NAME", valuePairs.get("WFM_NAME"));
    setWorkforceManagementSystemId(new FeatureConfiguration_Id(subMap));
    setOptionType((String) valuePairs.get("EXT_OPT_TYPE"));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private FeatureConfigurationOption_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps the order WFM_NAME, EXT_OPT_TYPE, SEQ_NUM.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no owner id, WFM_NAME comes from the NULL id's map, so no null id is dereferenced.
    subMap = (_workforceManagementSystemId != null) ? _workforceManagementSystemId.toMap() : FeatureConfiguration_Id.NULL.toMap();
    map.put("WFM_NAME", subMap.get("WFM_NAME"));
    map.put("EXT_OPT_TYPE", _optionType);
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public FeatureConfiguration getWorkforceManagementSystem() {
    // Loaded from the id on first call.
    if (_workforceManagementSystem == null) {
      _workforceManagementSystem = _workforceManagementSystemId.getEntity();
    }
    return _workforceManagementSystem;
  }

  private void setWorkforceManagementSystem(FeatureConfiguration aValue) {
    _workforceManagementSystem = aValue;
    // A null entity clears the id too, so the two stay consistent.
    _workforceManagementSystemId = (aValue == null) ? null : aValue.getId();
  }

  private void setWorkforceManagementSystemId(FeatureConfiguration_Id anId) {
    _workforceManagementSystemId = anId;
  }

  public FeatureConfiguration_Id getWorkforceManagementSystemId() {
    return _workforceManagementSystemId;
  }

  public String getOptionType() {
    return _optionType;
  }

  private void setOptionType(String value) {
    _optionType = value;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "featureConfigurationOption";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"workforceManagementSystemId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // These names match the getters getOptionType and getSequence.
    return new String[] {"optionType", "sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // No key part is declared nullable. A new list is returned each call, so changes by one caller
    // do not reach another.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<FeatureConfigurationOption> getEntityInterface() {
    return FeatureConfigurationOption.class;
  }
}
