package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the schema type and name of a script's data area, and the data
 * area's name, in the header; the schema document in the body.
 */
public abstract class ScriptDataAreaSchemaViewService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField SCH_TYPE_FLG = new StringHeaderField("SCH_TYPE_FLG");
      StringHeaderField SCH_NAME = new StringHeaderField("SCH_NAME");
      StringHeaderField DATA_AREA_NAME = new StringHeaderField("DATA_AREA_NAME");
    }

    StringField F1_SCHEMA_DOC = new StringField("F1_SCHEMA_DOC");
  }
}
