/*
 * Binds a modify request with JAXB: the identifier of the object to change and its modifications
 * as elements, plus a returnData attribute, on top of the attributes inherited from RequestType.
 * Field access means JAXB reads and writes the fields directly, and output follows the propOrder,
 * psoID before modification.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for changes of an object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifyRequestType", propOrder = {"psoID", "modification"})
public class ModifyRequestType extends RequestType {

  @XmlElement(name = "psoID")
  protected PSOIdentifierType psoID;

  @XmlElement(name = "modification")
  protected List<ModificationType> modification;

  // Null writes no returnData attribute.
  @XmlAttribute(name = "returnData")
  protected ReturnDataType returnData;

  public PSOIdentifierType getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifierType value) {
    this.psoID = value;
  }

  /**
   * @return the live list of modification elements
   */
  public List<ModificationType> getModification() {
    // Created on first call so callers and JAXB fill one list; with no setter, modifications are
    // added through the returned list, and an empty list writes no modification elements.
    if (modification == null) {
      modification = new ArrayList<ModificationType>();
    }
    return modification;
  }

  public ReturnDataType getReturnData() {
    return returnData;
  }

  public void setReturnData(ReturnDataType value) {
    this.returnData = value;
  }
}
