/*
 * Turns the script code in the header into a script id and returns the text that
 * ScriptAsTextViewer produces for it.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.script.ScriptAsTextViewer;
import com.norritec.base.domain.common.script.Script_Id;

/**
 * Reads a script as the text of its steps (servlet ScriptAsText).
 */
public class ScriptAsTextViewerService extends ScriptAsTextViewerService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    DataElement result = new DataElement();
    // The code goes to Script_Id as received, without trimming.
    result.put(STRUCTURE.F1_SCR_AS_TEXT, ScriptAsTextViewer.Factory.newInstance()
        .getText(new Script_Id(header.getString(STRUCTURE.HEADER.SCRIPT_ID))));
    return result;
  }
}
