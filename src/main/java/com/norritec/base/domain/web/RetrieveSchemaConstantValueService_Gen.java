/*
 * Declares the keys for the schema-constant query: the FIELD_NAME header that names the constant
 * and the CHAR_TYPE output field that carries its value. DEFAULTS declares nothing.
 */
package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class RetrieveSchemaConstantValueService_Gen extends AbstractPageMaintenance {

  public static interface STRUCTURE {

    static interface HEADER {

      public static final StringHeaderField FIELD_NAME = new StringHeaderField("FIELD_NAME");
    }

    public static final StringField CHAR_TYPE = new StringField("CHAR_TYPE");
  }

  public static interface DEFAULTS {
  }
}
