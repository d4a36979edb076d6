/*
 * Binds the SPML v2 object identifier as two XML attributes, ID and targetID, beside the content
 * ExtensibleType holds. Either attribute left null is left out of the marshalled element.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifies a provisioning service object on a target, optionally with its container.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PSOIdentifierType", propOrder = {})
public class PSOIdentifierType extends ExtensibleType {

  // The Java name id maps to the attribute spelled ID. The annotation fixes the XML name, so
  // renaming the field leaves it unchanged.
  @XmlAttribute(name = "ID")
  protected String id;

  @XmlAttribute(name = "targetID")
  protected String targetID;

  public String getId() {
    return id;
  }

  public void setId(String value) {
    this.id = value;
  }

  public String getTargetID() {
    return targetID;
  }

  public void setTargetID(String value) {
    this.targetID = value;
  }
}
