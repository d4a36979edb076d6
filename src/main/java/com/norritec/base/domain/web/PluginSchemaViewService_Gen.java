package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the algorithm entity and the business object of a plug-in script
 * in the header; the schema document of its parameters in the body.
 */
public abstract class PluginSchemaViewService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField ALG_ENTITY_FLAG = new StringHeaderField("ALG_ENTITY_FLAG");
      StringHeaderField BUS_CD = new StringHeaderField("BUS_CD");
    }

    StringField F1_SCHEMA_DOC = new StringField("F1_SCHEMA_DOC");
  }
}
