/*
 * Runs a SOAP body received over JMS as an internal web service request. The service and operation
 * names can be preset through the setters, which must be called before invoke. Otherwise invoke
 * takes the operation from the body's first element, and uses it as the service name when none was
 * set.
 */
package com.oracle.ouaf.ws.mdb;

import com.oracle.ouaf.ws.IwsServiceDefinition;
import com.oracle.ouaf.ws.RemoteService;
import com.norritec.shared.common.StringUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * MDB Service support class providing access web service endpoints defined in
 * the Internal Web Services metadata
 * 
 * 
 */
public class MDBService extends RemoteService {

  private String serviceName = null;
  private String operationName = null;

  public MDBService() {
    super();
  }

  public void invoke(Document message) throws Exception {
    getRsContext().setService(serviceName);
    // The operation must be resolved first, because the service name may fall back to it.
    operationName = getOperation(message);

    if (serviceName == null) {
      serviceName = operationName;
    }
    buildServiceDefinition(serviceName);
    executeRequest(message, operationName, true);
  }

  private String getOperation(Document body) {
    // A name preset through setWebServiceOperation wins. If the body has no element child, this
    // returns null.
    if (StringUtilities.isBlankOrNull(operationName)) {
      NodeList nodes = body.getChildNodes();
      for (int i = 0; i < nodes.getLength(); i++) {
        Node node = nodes.item(i);
        if (node instanceof Element) {
          operationName = node.getLocalName();
          break;
        }
      }
    }
    return operationName;
  }

  @Override
  protected Document processResponseDocument(IwsServiceDefinition.Operation iwsOperation, String response) throws Exception {
    return null;
  }
  
  public void setWebService(String name) {
    serviceName = name;
  }

  public void setWebServiceOperation(String name) {
    operationName = name;
  }

}
