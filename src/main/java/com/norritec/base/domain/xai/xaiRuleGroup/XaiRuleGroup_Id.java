/*
 * Typed string key for XaiRuleGroup records, mapped by its StringId base through the column name,
 * entity name, length limit, StringIdType user type and entity interface returned by the overrides
 * below.
 */
package com.norritec.base.domain.xai.xaiRuleGroup;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiRuleGroup, stored in column XAI_RGRP_ID, at most 10 characters. Column and size match XaiRuleGroup_POJO_Id.
 */
public class XaiRuleGroup_Id extends StringId<XaiRuleGroup> {

  /**
   * Returned by fieldSize, so the constant and the override cannot drift apart.
   */
  public static final int FIELD_SIZE = 10;

  public static final XaiRuleGroup_Id NULL = new XaiRuleGroup_Id("");

  public XaiRuleGroup_Id(String value) {
    super(value);
  }

  public XaiRuleGroup_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_RGRP_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiRuleGroup";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<XaiRuleGroup> getEntityInterface() {
    return XaiRuleGroup.class;
  }
}
