package com.norritec.base.api.service;

import org.dom4j.Document;

/**
 * The body of a page service: its fields and its lists.
 */
public interface IPageBody extends IAbstractBody {
  Document toXML();

  String toXMLString();
}
