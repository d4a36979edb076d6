package com.norritec.base.web.common;

import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.WriteStream;

import java.util.List;

/**
 * Renders the option values of a field for a specified RequestContext as HTML option elements.
 *
 */

public class FieldOptionsHelper
    extends FieldSelectHelper {

  public static void execute(String fieldName, IRequestContext context, WriteStream stream) {
    // A fresh instance per call keeps the output stream of one rendering apart from the others.
    FieldOptionsHelper newMe = new FieldOptionsHelper();
    newMe.privateExecute(fieldName, context, stream);
  }

  protected void printList(List<? extends IListBody> list) {
    // A leading empty option is written first, so the field can be left blank. Values and
    // descriptions are escaped because they land in attribute and element text.
    getStream().print("<option value=\"\"></option>\n\t");
    // print an option element for each entry of the list
    for (IListBody body : list) {
      getStream().print("<option value=\"");
      getStream().print(WebStringUtilities.asHTML(body.getString("FIELD_VALUE")));
      getStream().print("\">");
      getStream().print(WebStringUtilities.asHTML(body.getString("DESCR")));
      getStream().print("</option>\n\t");
    }
    getStream().print("\n");
  }

}
