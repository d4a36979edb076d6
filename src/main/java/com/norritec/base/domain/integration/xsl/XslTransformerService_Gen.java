package com.norritec.base.domain.integration.xsl;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/**
 * Declares the page's field names: the managed content stylesheet, the XML to transform and the
 * stylesheet's parameters; the transformed text.
 */
abstract class XslTransformerService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
    }

    StringField F1_XSLT = new StringField("F1_XSLT");
    StringField F1_IN_DATA = new StringField("F1_IN_DATA");
    StringField F1_PARAMETERS = new StringField("F1_PARAMETERS");
    StringField F1_OUT_DATA = new StringField("F1_OUT_DATA");
  }
}
