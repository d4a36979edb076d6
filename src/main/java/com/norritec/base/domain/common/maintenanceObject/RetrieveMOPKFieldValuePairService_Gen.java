/*
 * Declares the field constants for the primary key field service: the MAINT_OBJ_CD header field
 * and five numbered pairs of field name and label. These names match the keys that read builds as
 * "PK_FLD_NAME" + n and "PK_VAL" + n + "_LBL". The class is abstract and package-private; the
 * service class extends it and supplies the read logic.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Suppresses unchecked, rawtypes and unused warnings across the whole class.
 */
@SuppressWarnings({"unchecked","rawtypes","unused"})
abstract class RetrieveMOPKFieldValuePairService_Gen extends AbstractPageMaintenance {

  // Body slots run from 1 to 5 for both names and labels, so up to five key fields have declared
  // constants.
  public static interface STRUCTURE {
    static interface HEADER {
      /**
       * Same key that read passes to header.getId to obtain the maintenance object id.
       */
      StringHeaderField MAINT_OBJ_CD = new StringHeaderField("MAINT_OBJ_CD");
    }
    /**
     * STRING field
     */
    static StringField PK_FLD_NAME1 = new StringField("PK_FLD_NAME1");
    /**
     * STRING field
     */
    static StringField PK_FLD_NAME2 = new StringField("PK_FLD_NAME2");
    /**
     * STRING field
     */
    static StringField PK_FLD_NAME3 = new StringField("PK_FLD_NAME3");
    /**
     * STRING field
     */
    static StringField PK_FLD_NAME4 = new StringField("PK_FLD_NAME4");
    /**
     * STRING field
     */
    static StringField PK_FLD_NAME5 = new StringField("PK_FLD_NAME5");
    /**
     * STRING field
     */
    static StringField PK_VAL1_LBL = new StringField("PK_VAL1_LBL");
    /**
     * STRING field
     */
    static StringField PK_VAL2_LBL = new StringField("PK_VAL2_LBL");
    /**
     * STRING field
     */
    static StringField PK_VAL3_LBL = new StringField("PK_VAL3_LBL");
    /**
     * STRING field
     */
    static StringField PK_VAL4_LBL = new StringField("PK_VAL4_LBL");
    /**
     * STRING field
     */
    static StringField PK_VAL5_LBL = new StringField("PK_VAL5_LBL");
  }

  /**
   * Default Values
   */
  public static interface DEFAULTS {
  }
}
