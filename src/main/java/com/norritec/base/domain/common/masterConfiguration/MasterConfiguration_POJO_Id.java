package com.norritec.base.domain.common.masterConfiguration;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * This class takes care of the instantiation of a MasterConfiguration_POJO_Id. There
 * generally should not be any other code in here.
 */

public class MasterConfiguration_POJO_Id extends HibernatePOJOStringId {

  /**
   * Must stay equal to MasterConfiguration_Id.FIELD_SIZE, since both describe BUS_OBJ_CD.
   */
  public static final int FIELD_SIZE = 30;

  public MasterConfiguration_POJO_Id(String BUS_OBJ_CD) {
    super(BUS_OBJ_CD);
  }

  public String getFieldName() {
    return "BUS_OBJ_CD";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "masterConfiguration";
  }

  public String getSimpleIdClassName() {
    // Must match the simple name of MasterConfiguration_Id.
    return "MasterConfiguration_Id";
  }

}
