/*
 * Composite key of a feature configuration message, made of the owning configuration, a message
 * category and a message number. It can be built from the owning entity, from that entity's id, or
 * from a map of column names to values, and toMap turns it back into that same map form. The owner
 * is always kept as an id. The entity itself is held only as a transient cache, filled by the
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
 * Composite key of featureConfigurationMessage: workforceManagementSystem, messageCategory, messageNumber.
 */
public class FeatureConfigurationMessage_Id extends EntityCompositeId<FeatureConfigurationMessage> {

  /**
   * A key whose parts are the configuration's NULL id and zero for both category and number.
   */
  public final static FeatureConfigurationMessage_Id NULL = new FeatureConfigurationMessage_Id(FeatureConfiguration_Id.NULL, BigInteger.ZERO, BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // These are the three keys the map constructor reads and toMap writes, in the same order.
    constructorFields.add("WFM_NAME");
    constructorFields.add("MESSAGE_CAT_NBR");
    constructorFields.add("MESSAGE_NBR");
  }

  /**
   * Transient, so it is not serialized. After deserialization it is null, and the getter reloads
   * it from the id.
   */
  private transient FeatureConfiguration _workforceManagementSystem;
  /**
   * The id is the part of the owner reference that is kept and put into the map.
   */
  private FeatureConfiguration_Id _workforceManagementSystemId;
  private BigInteger _messageCategory;
  private BigInteger _messageNumber;

  /**
   * Storing the entity also stores its id, so the getter needs no lookup.
   */
  public FeatureConfigurationMessage_Id(FeatureConfiguration workforceManagementSystem, BigInteger messageCategory, BigInteger messageNumber) {
    setWorkforceManagementSystem(workforceManagementSystem);
    setMessageCategory(messageCategory);
    setMessageNumber(messageNumber);
  }

  /**
   * Only the id is stored here; the entity is loaded on the first getWorkforceManagementSystem
   * call.
   */
  public FeatureConfigurationMessage_Id(FeatureConfiguration_Id workforceManagementSystemId, BigInteger messageCategory, BigInteger messageNumber) {
    setWorkforceManagementSystemId(workforceManagementSystemId);
    setMessageCategory(messageCategory);
    setMessageNumber(messageNumber);
  }

  /**
   * The sub-map holds only WFM_NAME, which is the one key FeatureConfiguration_Id is built from
   * here. Category and number are cast to BigInteger, so map values of another type throw
   * ClassCastException, and missing keys leave those parts null.
   */
  public FeatureConfigurationMessage_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("WFM_NAME", valuePairs.get("WFM_NAME"));
    setWorkforceManagementSystemId(new FeatureConfiguration_Id(subMap));
    setMessageCategory((BigInteger) valuePairs.get("MESSAGE_CAT_NBR"));
    setMessageNumber((BigInteger) valuePairs.get("MESSAGE_NBR"));
  }

  private FeatureConfigurationMessage_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps the keys in insertion order: WFM_NAME, MESSAGE_CAT_NBR, then
    // MESSAGE_NBR.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no owner id, WFM_NAME is taken from the NULL id's map, so toMap does not dereference a
    // null id.
    subMap = (_workforceManagementSystemId != null) ? _workforceManagementSystemId.toMap() : FeatureConfiguration_Id.NULL.toMap();
    map.put("WFM_NAME", subMap.get("WFM_NAME"));
    map.put("MESSAGE_CAT_NBR", _messageCategory);
    map.put("MESSAGE_NBR", _messageNumber);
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
    // A null entity clears the id as well, so the two never point at different owners.
    _workforceManagementSystemId = (aValue == null) ? null : aValue.getId();
  }

  private void setWorkforceManagementSystemId(FeatureConfiguration_Id anId) {
    _workforceManagementSystemId = anId;
  }

  public FeatureConfiguration_Id getWorkforceManagementSystemId() {
    return _workforceManagementSystemId;
  }

  public BigInteger getMessageCategory() {
    return _messageCategory;
  }

  private void setMessageCategory(BigInteger value) {
    _messageCategory = value;
  }

  public BigInteger getMessageNumber() {
    return _messageNumber;
  }

  private void setMessageNumber(BigInteger value) {
    _messageNumber = value;
  }

  @Override
  public String getEntityName() {
    return "featureConfigurationMessage";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The owner reference is named by its id property, matching getWorkforceManagementSystemId.
    return new String[] {"workforceManagementSystemId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"messageCategory", "messageNumber"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on each call, so no key part is declared nullable, and callers that change
    // the list affect no other caller.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<FeatureConfigurationMessage> getEntityInterface() {
    return FeatureConfigurationMessage.class;
  }
}
