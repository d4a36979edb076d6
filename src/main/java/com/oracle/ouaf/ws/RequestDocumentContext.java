/*
 * Reads the namespace URI and the transactionType attribute from a request document's root element
 * and turns the transaction type into a BusinessObjectAction. setTransactionType(operation)
 * supplies an operation default when the document gives none, and the fast flag upgrades plain add
 * and update to their fast variants.
 */
package com.oracle.ouaf.ws;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.shared.common.StringUtilities;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RequestDocumentContext {

  private String transactionType;
  private String docNsUri;
  private boolean xsdFormat = true;
  private boolean fast;
  /**
   * Filled once in the static block and only read afterwards; codes not in it fall through to
   * BusinessObjectAction.getMappedAction.
   */
  private static Map<String, BusinessObjectAction> mapper = null;

  static {
      //Maps transaction type codes to business object actions.
      mapper = new HashMap<String, BusinessObjectAction>();
      mapper.put("READ", BusinessObjectAction.READ);
      mapper.put("ADD", BusinessObjectAction.ADD);
      mapper.put("DELT", BusinessObjectAction.DELETE);
      mapper.put("UPDT", BusinessObjectAction.UPDATE);
      mapper.put("CHNG", BusinessObjectAction.REPLACE);
      mapper.put("FADD", BusinessObjectAction.FAST_ADD);
      mapper.put("FUPD", BusinessObjectAction.FAST_UPDATE);
  }

  public RequestDocumentContext(Document request, boolean fast) {
    
    Element element = request.getDocumentElement();
    setNsUri(element);
    setTransactionType(element);
    setFast(fast);
  }

  public String getDocNsUri() {
    return docNsUri;
  }

  public boolean isXsdFormat() {
    return xsdFormat;
  }

  public String getTransactionType() {
    return transactionType;
  }

  private void setNsUri(Element element) {
    docNsUri = element.getNamespaceURI();
  }

  private void setTransactionType(Element element) {
    // DOM getAttribute returns an empty string rather than null for a missing attribute, which is
    // why the operation overload tests for blank.
    transactionType = element.getAttribute("transactionType");
  }

  /**
   * Takes effect only when called after construction and the document had no transaction type.
   */
  public void setTransactionType(IwsServiceDefinition.Operation operation) {
    if (StringUtilities.isBlankOrNull(transactionType)) {
      transactionType = operation.getTransactionType();
    }
  }

  public BusinessObjectAction getBusinessAction() {
    BusinessObjectAction action = mapper.get(transactionType);
    if (action == null) {
      action = BusinessObjectAction.getMappedAction(transactionType);
    }
    // Example: "UPDT" with fast set gives FAST_UPDATE, while "FADD" maps to FAST_ADD whether or
    // not fast is set.
    if (fast) {
      if (action == BusinessObjectAction.ADD) {
        return BusinessObjectAction.FAST_ADD;
      } else if (action == BusinessObjectAction.UPDATE) {
        return BusinessObjectAction.FAST_UPDATE;
      }
    }
    return action;
  }

  private void setFast(boolean fast) {
    this.fast = fast;
  }
}
