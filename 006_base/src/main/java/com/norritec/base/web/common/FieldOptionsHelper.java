package com.norritec.base.web.common;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.common.WriteStream;

import java.util.List;

/**
 * Renders the option values of a field for a specified RequestContext as HTML option elements.
 *
 */

public class FieldOptionsHelper
    extends FieldSelectHelper {

  public static void execute(String fieldName, RequestContext context, WriteStream stream) {
    // A fresh instance per call keeps the output stream of one rendering apart from the others.
    FieldOptionsHelper newMe = new FieldOptionsHelper();
    newMe.privateExecute(fieldName, context, stream);
  }

  protected void printList(List<ListBody> list) {
    // A leading empty option is written first, so the field can be left blank. Values and
    // descriptions are escaped because they land in attribute and element text.
    getStream().print("<option value=\"\"></option>\n\t");
    // print an option element for each entry of the list
    for (ListBody body : list) {
      getStream().print("<option value=\"");
      getStream().print(WebStringUtilities.asHTML(body.<String>get("FIELD_VALUE")));
      getStream().print("\">");
      getStream().print(WebStringUtilities.asHTML(body.<String>get("DESCR")));
      getStream().print("</option>\n\t");
    }
    getStream().print("\n");
  }

}
