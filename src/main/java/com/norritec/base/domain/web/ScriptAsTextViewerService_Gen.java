package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the script's code in the header; the text of its steps in the
 * body.
 */
public abstract class ScriptAsTextViewerService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField SCRIPT_ID = new StringHeaderField("SCRIPT_ID");
    }

    StringField F1_SCR_AS_TEXT = new StringField("F1_SCR_AS_TEXT");
  }
}
