package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the script's code in the header; its schema document in the
 * body.
 */
public abstract class ScriptSchemaViewService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField SCRIPT_CODE = new StringHeaderField("SCRIPT_CODE");
    }

    StringField F1_SCHEMA_DOC = new StringField("F1_SCHEMA_DOC");
  }
}
