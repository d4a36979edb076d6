/*
 * Wraps the executer's string key and gives the framework its column, entity name, length limit,
 * entity interface and StringIdType as the mapping type used to persist it.
 */
package com.norritec.base.domain.xai.xaiExecuter;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiExecuter, stored in column XAI_EXECUTER_ID, at most 10 characters. Column and size match XaiExecuter_POJO_Id.
 */
public class XaiExecuter_Id extends StringId<XaiExecuter> {

  public static final int FIELD_SIZE = 10;

  public static final XaiExecuter_Id NULL = new XaiExecuter_Id("");

  public XaiExecuter_Id(String value) {
    super(value);
  }

  /**
   * Builds the key from a map of values; StringId does the parsing.
   */
  public XaiExecuter_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_EXECUTER_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiExecuter";
  }

  /**
   * Returns FIELD_SIZE, which must stay equal to the size in XaiExecuter_POJO_Id.
   */
  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<XaiExecuter> getEntityInterface() {
    return XaiExecuter.class;
  }
}
