package com.oracle.ouaf.ws.hc.spmlv2.profiles.spmldsml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The schema of a target in the SPML v2 DSML profile: its attribute definitions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SchemaType", propOrder = {"attributeDefinition"})
@XmlRootElement(name = "schema")
public class SchemaType {

  @XmlElement(name = "attributeDefinition")
  protected List<AttributeDefinitionType> attributeDefinition;

  /**
   * @return the live list of attributeDefinition elements
   */
  public List<AttributeDefinitionType> getAttributeDefinition() {
    if (attributeDefinition == null) {
      attributeDefinition = new ArrayList<AttributeDefinitionType>();
    }
    return attributeDefinition;
  }
}
