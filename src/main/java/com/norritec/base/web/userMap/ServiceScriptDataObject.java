/*
 * Runs the service script named by the schema name, passing the input document as XML text, and
 * parses the XML it returns into a Document.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;

import org.dom4j.Document;

final public class ServiceScriptDataObject extends AbstractZoneMapDataObject {

  public ServiceScriptDataObject() {
  }

  public Document invoke(IRequestContext requestContext) {

    String xmlString = this.getServiceDispatcher().executeSS(getSchemaName(),
        getInputDocAsString(), requestContext, true);
    return createDocument(xmlString);
  }
}
