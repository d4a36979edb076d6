/*
 * Names the fields of a schema editor control page. The header holds a business object, an
 * extended lookup value, and a schema by name and type. The body holds the schema document, one
 * control name and a list of controls, each with its lookup value, name and description.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Declares the page's field names: the schema and the schema editor control business object in
 * the header; the schema document and the editor controls in the body.
 */
abstract class RetrieveSchemaEditorControlService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField F1_SE_CONTROL_BO_CD = new StringHeaderField("F1_SE_CONTROL_BO_CD");
      StringHeaderField F1_EXT_LOOKUP_VALUE = new StringHeaderField("F1_EXT_LOOKUP_VALUE");
      StringHeaderField SCHEMA_NAME = new StringHeaderField("SCHEMA_NAME");
      /**
       * Unlike the other header fields, the schema type is typed by SchemaTypeLookup, so it is
       * read as a lookup value rather than as plain text.
       */
      LookupHeaderField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG =
          new LookupHeaderField<SchemaTypeLookup, SchemaTypeLookup>("SCHEMA_TYPE_FLG");
    }

    StringField F1_SCHEMA_DOC = new StringField("F1_SCHEMA_DOC");
    StringField F1_SE_CONTROL_NAME = new StringField("F1_SE_CONTROL_NAME");

    /**
     * Entries reuse the names F1_EXT_LOOKUP_VALUE and F1_SE_CONTROL_NAME as separate fields scoped
     * to each list entry.
     */
    interface list_F1_SE_CONTROLS {
      ServiceListConstant name = new ServiceListConstant("F1_SE_CONTROLS");
      StringField F1_EXT_LOOKUP_VALUE = new StringField("F1_EXT_LOOKUP_VALUE");
      StringField F1_SE_CONTROL_NAME = new StringField("F1_SE_CONTROL_NAME");
      StringField F1_SE_CONTROL_DESC = new StringField("F1_SE_CONTROL_DESC");
    }
  }
}
