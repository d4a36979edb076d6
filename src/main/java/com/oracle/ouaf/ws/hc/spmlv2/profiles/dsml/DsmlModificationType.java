/*
 * Binds a DSML v2 modification element: the attribute name, an operation taken from the core
 * ModificationModeType, and the values as repeated value elements. XmlRootElement lets it stand on
 * its own as modification.
 */
package com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml;

import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModificationModeType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A change of one attribute (DSML v2 modification): its name, values and operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DsmlModification", propOrder = {"value"})
@XmlRootElement(name = "modification")
public class DsmlModificationType {

  @XmlElement(name = "value")
  protected List<String> value;

  @XmlAttribute(name = "name")
  protected String name;

  // Uses the SPML core mode enum, so the XML text of the operation is whatever that enum maps each
  // constant to. Null writes no operation attribute.
  @XmlAttribute(name = "operation")
  protected ModificationModeType operation;

  /**
   * @return the live list of value elements
   */
  public List<String> getValue() {
    // Created on first call. JAXB fills the same list on unmarshal, so values read from XML are
    // reached through this getter.
    if (value == null) {
      value = new ArrayList<String>();
    }
    return value;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public ModificationModeType getOperation() {
    return operation;
  }

  public void setOperation(ModificationModeType value) {
    this.operation = value;
  }
}
