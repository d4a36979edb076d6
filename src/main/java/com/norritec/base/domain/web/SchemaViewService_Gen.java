package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the view type and the two keys of the schema in the header;
 * the schema document in the body.
 */
public abstract class SchemaViewService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField SCHEMA_VIEW_TYPE = new StringHeaderField("SCHEMA_VIEW_TYPE");
      StringHeaderField KEY1 = new StringHeaderField("KEY1");
      StringHeaderField KEY2 = new StringHeaderField("KEY2");
    }

    StringField F1_SCHEMA_DOC = new StringField("F1_SCHEMA_DOC");
  }
}
