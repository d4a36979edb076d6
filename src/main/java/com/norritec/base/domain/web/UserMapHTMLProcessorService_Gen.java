package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the schema (name and type), the path of the title field and the
 * business object settings in the header; the schema, its script form and the title's label in the
 * body.
 */
abstract class UserMapHTMLProcessorService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField schemaName = new StringHeaderField("schemaName");
      StringHeaderField schemaType = new StringHeaderField("schemaType");
      StringHeaderField path = new StringHeaderField("path");
      BooleanHeaderField schemaWithBOGroup = new BooleanHeaderField("schemaWithBOGroup");
      StringHeaderField boInContext = new StringHeaderField("boInContext");
      StringHeaderField boToReplace = new StringHeaderField("boToReplace");
    }

    StringField schemaMD = new StringField("schemaMD");
    StringField schemaJSON = new StringField("schemaJSON");
    StringField labelValue = new StringField("labelValue");
  }
}
