package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.metadata.SchemaListMD;

import org.dom4j.Element;

/**
 * One element of a list of a schema instance.
 */
public class COTSInstanceListNode extends COTSInstanceNode {
  private final COTSInstanceList list;

  protected COTSInstanceListNode(SchemaListMD listMD, Element element, COTSInstanceList list) {
    super(listMD, element);
    this.list = list;
  }

  /**
   * @return the list this element belongs to
   */
  public COTSInstanceList getParentList() {
    return list;
  }
}
