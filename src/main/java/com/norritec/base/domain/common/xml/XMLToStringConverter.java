package com.norritec.base.domain.common.xml;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import org.dom4j.Document;

/**
 * This business interface converts an XML DOM document
 * into a readable string in an XML-like format.
 * 
 */
public interface XMLToStringConverter extends BusinessComponent {

  /**
   * Convert an XML document into a readable string
   * 
   * @param inputXML An XML Dom4J <code>Document</code>
   * @return Returns a string representation of the <code>Document</code>
   * @throws Exception
   *             thrown if the document cannot be produced for any
   *             reason.
   */
  String convertXMLToString(Document inputXML) throws Exception;

  public static class Factory {
    public static XMLToStringConverter newInstance() {
      // The component comes from the current thread's session rather than a constructor call, so a
      // session must be available.
      return SessionHolder.getSession().getBusinessComponent(XMLToStringConverter.class);
    }
  }
}
