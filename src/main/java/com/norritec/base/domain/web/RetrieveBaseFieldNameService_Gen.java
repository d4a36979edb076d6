/*
 * Declares the keys for the base-field-name query: two string header fields carrying the field
 * labels to try, and two string output fields for the field and its base field. DEFAULTS declares
 * nothing.
 */
package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class RetrieveBaseFieldNameService_Gen extends QueryPageMaintenance {

  public static interface STRUCTURE {

    static interface HEADER {

      public static final StringHeaderField F1_SE_MAPFLD_LBL = new StringHeaderField("F1_SE_MAPFLD_LBL");

      public static final StringHeaderField F1_SE_MDFLD_LBL = new StringHeaderField("F1_SE_MDFLD_LBL");
    }

    public static final StringField baseFieldName = new StringField("baseFieldName");

    public static final StringField fieldName = new StringField("fieldName");
  }

  public static interface DEFAULTS {
  }
}
