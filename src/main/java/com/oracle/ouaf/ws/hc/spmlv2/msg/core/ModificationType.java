package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One change of a modify request: DSML modifications as open content, or data whose attributes
 * are changed as the modification mode says.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModificationType", propOrder = {"data"})
public class ModificationType extends ExtensibleType {

  @XmlElement(name = "data")
  protected ExtensibleType data;

  @XmlAttribute(name = "modificationMode")
  protected ModificationModeType modificationMode;

  public ExtensibleType getData() {
    return data;
  }

  public void setData(ExtensibleType value) {
    this.data = value;
  }

  public ModificationModeType getModificationMode() {
    return modificationMode;
  }

  public void setModificationMode(ModificationModeType value) {
    this.modificationMode = value;
  }
}
