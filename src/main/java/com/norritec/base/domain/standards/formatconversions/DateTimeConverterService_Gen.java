package com.norritec.base.domain.standards.formatconversions;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the document, its schema, the conversion mode and the options
 * in the header; the converted document in the body.
 */
abstract class DateTimeConverterService_Gen extends AbstractPageMaintenance {

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField DOCUMENT = new StringHeaderField("DOCUMENT");
      StringHeaderField SCHEMA_NAME = new StringHeaderField("SCHEMA_NAME");
      LookupHeaderField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG =
          new LookupHeaderField<SchemaTypeLookup, SchemaTypeLookup>("SCHEMA_TYPE_FLG");
      StringHeaderField MODE = new StringHeaderField("MODE");
      StringHeaderField OPTIONS = new StringHeaderField("OPTIONS");
    }

    StringField CONVERTED_DOC = new StringField("CONVERTED_DOC");
  }

  public interface DEFAULTS {
  }
}
