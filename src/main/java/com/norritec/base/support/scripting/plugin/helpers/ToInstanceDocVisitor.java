package com.norritec.base.support.scripting.plugin.helpers;

import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.plugin.signature.SignatureGroupMD;
import com.norritec.base.support.scripting.plugin.signature.SignatureListElementMD;

import java.util.Collections;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Writes the values a spot passes to a plug-in script into the script's parameter data area, by
 * walking the nodes of the parameters schema: each node writes its value's element(s) and its
 * children's.
 */
public final class ToInstanceDocVisitor {

  private ToInstanceDocVisitor() {
  }

  /**
   * Writes the values of the group's children, by child name, as the group's element under the
   * parent; an element the group wrote before is replaced.
   */
  public static void process(SignatureGroupMD group, Element parentElement, Map<String, Object> valuesByName) {
    for (Element each : XMLUtils.elements(parentElement, group.getName())) {
      XMLUtils.remove(each);
    }
    group.toInstanceDoc(valuesByName, parentElement);
  }

  /**
   * Adds one element of the list under the parent, holding the value.
   */
  public static void process(SignatureListElementMD list, Element parentElement, Object value) {
    list.toInstanceDoc(Collections.singletonList(value), parentElement);
  }
}
