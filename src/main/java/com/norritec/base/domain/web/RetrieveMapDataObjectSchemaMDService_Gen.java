package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the schema (name and type) in the header; the schema and the
 * application service of its object in the body.
 */
abstract class RetrieveMapDataObjectSchemaMDService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField schemaName = new StringHeaderField("schemaName");
      StringHeaderField schemaType = new StringHeaderField("schemaType");
    }

    StringField schemaMD = new StringField("schemaMD");
    StringField applicationService = new StringField("applicationService");
  }
}
