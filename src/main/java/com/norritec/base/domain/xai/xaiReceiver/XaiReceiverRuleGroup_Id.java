/*
 * A two-part key linking a receiver to a rule group. It can be built from the two entities, which
 * also caches them, from the two ids, or from a column map whose values are split into one-entry
 * maps for each id. toMap writes the columns back in the same order, falling back to the NULL ids
 * for missing parts. Entities are fetched from the ids on first access. The property-name arrays
 * and constructorFields describe the parts to EntityCompositeId.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.xai.xaiRuleGroup.XaiRuleGroup;
import com.norritec.base.domain.xai.xaiRuleGroup.XaiRuleGroup_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of XaiReceiverRuleGroup: XAI_RCVR_ID, XAI_RGRP_ID.
 */
public class XaiReceiverRuleGroup_Id extends EntityCompositeId<XaiReceiverRuleGroup> {

  /**
   * Pairs the NULL receiver id with the NULL rule-group id.
   */
  public static final XaiReceiverRuleGroup_Id NULL = new XaiReceiverRuleGroup_Id(XaiReceiver_Id.NULL, XaiRuleGroup_Id.NULL);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    // The order matches the insertion order in toMap.
    constructorFields.add("XAI_RCVR_ID");
    constructorFields.add("XAI_RGRP_ID");
  }

  /**
   * The transient fields cache entities, while _receiverId and _groupId hold the key values.
   */
  private transient XaiReceiver _receiver;
  private XaiReceiver_Id _receiverId;
  private transient XaiRuleGroup _group;
  private XaiRuleGroup_Id _groupId;

  public XaiReceiverRuleGroup_Id(XaiReceiver receiver, XaiRuleGroup group) {
    setReceiver(receiver);
    setGroup(group);
  }

  public XaiReceiverRuleGroup_Id(XaiReceiver_Id receiverId, XaiRuleGroup_Id groupId) {
    setReceiverId(receiverId);
    setGroupId(groupId);
  }

  /**
   * Builds the key from column values.
   */
  public XaiReceiverRuleGroup_Id(Map<String, Object> valuePairs) {
    // The base constructor receives the full map before the parts are set.
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    // Each sub-id sees only its own column. For example, {XAI_RCVR_ID: R1, XAI_RGRP_ID: G2} builds
    // the receiver id from {XAI_RCVR_ID: R1} and the group id from {XAI_RGRP_ID: G2}.
    subMap.put("XAI_RCVR_ID", valuePairs.get("XAI_RCVR_ID"));
    setReceiverId(new XaiReceiver_Id(subMap));
    subMap = new HashMap<>();
    subMap.put("XAI_RGRP_ID", valuePairs.get("XAI_RGRP_ID"));
    setGroupId(new XaiRuleGroup_Id(subMap));
  }

  private XaiReceiverRuleGroup_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps XAI_RCVR_ID before XAI_RGRP_ID.
    Map<String, Object> map = new LinkedHashMap<>();
    // A null id part is written from the NULL id's map, so both columns are always present.
    Map<String, Object> subMap = _receiverId != null ? _receiverId.toMap() : XaiReceiver_Id.NULL.toMap();
    map.put("XAI_RCVR_ID", subMap.get("XAI_RCVR_ID"));
    subMap = _groupId != null ? _groupId.toMap() : XaiRuleGroup_Id.NULL.toMap();
    map.put("XAI_RGRP_ID", subMap.get("XAI_RGRP_ID"));
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XaiReceiver getReceiver() {
    if (_receiver == null) {
      // The first call loads the entity through the id, and later calls reuse it. A deserialized
      // key loads again, because the field is transient.
      _receiver = _receiverId.getEntity();
    }
    return _receiver;
  }

  private void setReceiver(XaiReceiver aValue) {
    _receiver = aValue;
    // Setting the entity also records its id, and a null entity leaves the id null.
    _receiverId = aValue == null ? null : aValue.getId();
  }

  private void setReceiverId(XaiReceiver_Id anId) {
    _receiverId = anId;
  }

  public XaiReceiver_Id getReceiverId() {
    return _receiverId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XaiRuleGroup getGroup() {
    if (_group == null) {
      _group = _groupId.getEntity();
    }
    return _group;
  }

  private void setGroup(XaiRuleGroup aValue) {
    _group = aValue;
    _groupId = aValue == null ? null : aValue.getId();
  }

  private void setGroupId(XaiRuleGroup_Id anId) {
    _groupId = anId;
  }

  public XaiRuleGroup_Id getGroupId() {
    return _groupId;
  }

  @Override
  public String getEntityName() {
    return "xaiReceiverRuleGroup";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the getters getReceiverId and getGroupId.
    return new String[] {"receiverId", "groupId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Both key parts are references, so there are no simple properties.
    return new String[] {};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<>();
  }

  @Override
  public Class<XaiReceiverRuleGroup> getEntityInterface() {
    return XaiReceiverRuleGroup.class;
  }
}
