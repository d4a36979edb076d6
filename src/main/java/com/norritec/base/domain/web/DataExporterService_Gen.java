package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the exporter class, its parameters and filter in the header;
 * the exported data and its MIME type in the body.
 */
abstract class DataExporterService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField OUTPUT_CLASSNAME = new StringHeaderField("OUTPUT_CLASSNAME");
      StringHeaderField F1_PARAMETER_MAP = new StringHeaderField("F1_PARAMETER_MAP");
      StringHeaderField F1_FILTER_CRITERIA = new StringHeaderField("F1_FILTER_CRITERIA");
    }

    StringField F1_EXPORT_DATA = new StringField("F1_EXPORT_DATA");
    StringField F1_MIME_TYPE = new StringField("F1_MIME_TYPE");
  }
}
