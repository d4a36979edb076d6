/*
 * String key used on the mapping side; getSimpleIdClassName names its domain counterpart.
 */
package com.norritec.base.domain.xai.xaiExecuter;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiExecuter_Id, on the same XAI_EXECUTER_ID column and 10-character size.
 */
public class XaiExecuter_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiExecuter_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_EXECUTER_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiExecuter";
  }

  /**
   * Must equal the simple name of XaiExecuter_Id, so renaming that class means changing this
   * literal.
   */
  @Override
  public String getSimpleIdClassName() {
    return "XaiExecuter_Id";
  }
}
