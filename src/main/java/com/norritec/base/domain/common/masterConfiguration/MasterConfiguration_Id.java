/*
 * Gives the master configuration entity its string id, keyed by the BUS_OBJ_CD field with at most
 * 30 characters. It builds the id either from a single value or from a map of field values, and
 * passes both to StringId.
 */
package com.norritec.base.domain.common.masterConfiguration;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * This class takes care of the instantiation of a MasterConfiguration_Id. There generally should not be any other code in here.
 */
public class MasterConfiguration_Id extends StringId<MasterConfiguration> {

  public static final int FIELD_SIZE = 30;

  public MasterConfiguration_Id(String BUS_OBJ_CD) {
    super(BUS_OBJ_CD);
  }

  public MasterConfiguration_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    // This is the same field name that MasterConfiguration_POJO_Id reports.
    return "BUS_OBJ_CD";
  }

  @Override
  public String getEntityName() {
    return "masterConfiguration";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  protected boolean isMixedCaseId() {
    return true;
  }

  public Class<MasterConfiguration> getEntityInterface() {
    return MasterConfiguration.class;
  }

  /**
   * Shared sentinel that MasterConfiguration_Per passes as the null id when applying DTO values.
   */
  public static final MasterConfiguration_Id NULL = new MasterConfiguration_Id("");
}
