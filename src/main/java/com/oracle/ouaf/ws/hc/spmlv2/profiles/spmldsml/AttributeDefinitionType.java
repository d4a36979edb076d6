/*
 * Binds one attribute definition of the DSML profile schema as three XML attributes, name, type
 * and multivalued, with no child elements. The spmldsml SchemaType holds a list of them.
 */
package com.oracle.ouaf.ws.hc.spmlv2.profiles.spmldsml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The definition of one attribute in a DSML profile schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeDefinition", propOrder = {})
public class AttributeDefinitionType {

  @XmlAttribute(name = "name")
  protected String name;

  // A free string; nothing here limits it to known type names.
  @XmlAttribute(name = "type")
  protected String type;

  @XmlAttribute(name = "multivalued")
  protected Boolean multivalued;

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public String getType() {
    return type;
  }

  public void setType(String value) {
    this.type = value;
  }

  // Boxed, so null means the attribute is absent rather than false, and callers that unbox it must
  // check for null first.
  public Boolean isMultivalued() {
    return multivalued;
  }

  public void setMultivalued(Boolean value) {
    this.multivalued = value;
  }
}
