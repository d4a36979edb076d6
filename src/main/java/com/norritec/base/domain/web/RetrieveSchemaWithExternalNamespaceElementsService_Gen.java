package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the schema (name and type) and the business object settings of a
 * generated map in the header; the schema document in the body.
 */
abstract class RetrieveSchemaWithExternalNamespaceElementsService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField SCHEMA_NAME = new StringHeaderField("SCHEMA_NAME");
      StringHeaderField SCHEMA_TYPE_FLG = new StringHeaderField("SCHEMA_TYPE_FLG");
      StringHeaderField boInContext = new StringHeaderField("boInContext");
      StringHeaderField boToReplace = new StringHeaderField("boToReplace");
      BooleanHeaderField schemaWithBOGroup = new BooleanHeaderField("schemaWithBOGroup");
    }

    StringField F1_SCHEMA_DOC = new StringField("F1_SCHEMA_DOC");
  }
}
