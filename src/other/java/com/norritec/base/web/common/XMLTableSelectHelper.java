package com.norritec.base.web.common;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.StringUtilities;

import java.util.Iterator;

import org.dom4j.Element;
import org.dom4j.dom.DOMDocument;
import org.w3c.dom.Node;

/**
 * Builds a XML select tag filled with options. Entries are set using the supplied program name.
 */
public class XMLTableSelectHelper extends TableSelectHelper {
  /**
   * Builds the select element from the list for the program name.
   * 
   * @param programName
   *          the name of either a component or enumeration program
   * @param context
   *          the request context to execute the program
   * @param id
   *          the id for the select object
   * @param allowNull
   *          allow "none selected" (null) option in the select.
   * @param style
   *          any style specified for the select.
   * @return the select element holding the options
   */
  public static Node execute(final String programName, final RequestContext context, final String id,
      final boolean allowNull, final String style) {
    // A new helper per call; nothing is kept between calls.
    XMLTableSelectHelper newMe = new XMLTableSelectHelper();
    return newMe.privateExecute(programName, context, id, allowNull, style);
  }

  private Node privateExecute(final String programName, final RequestContext context, final String id,
      final boolean allowNull, final String style) {
    DOMDocument doc = new DOMDocument();
    Element select = doc.addElement("select");
    // Every select gets tabindex 5.
    select.addAttribute("tabindex", "5");
    // A blank id adds no id attribute; otherwise it is trimmed.
    if (StringUtilities.notEmptyOrBlank(id)) {
      select.addAttribute("id", id.trim());
    }

    // The empty-valued option is added before the list entries, so it is always the first option.
    if (allowNull) {
      Element nullOption = select.addElement("option");
      nullOption.addAttribute("value", "");
    }
    if (StringUtilities.notEmptyOrBlank(style)) {
      select.addAttribute("style", style.trim());
    }
    // Each row adds one option in list order, with KEY_VALUE as its value and FIELD_VALUE as its
    // text.
    Iterator<ListBody> itr = getList(programName, null, context).iterator();
    while (itr.hasNext()) {
      ListBody each = itr.next();
      Element option = select.addElement("option");
      option.addAttribute("value", each.getString("KEY_VALUE"));
      option.setText(each.getString("FIELD_VALUE"));
    }
    // Returns the select element itself, which is the document root.
    return doc.getDocumentElement();
  }

}
