package com.oracle.ouaf.ws.hc.spmlv2.profiles.spmldsml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The types of the SPML v2 DSML profile schema; the schema element is declared on its type.
 */
@XmlRegistry
public class ObjectFactory {

  public ObjectFactory() {
  }

  public SchemaType createSchemaType() {
    return new SchemaType();
  }

  public AttributeDefinitionType createAttributeDefinitionType() {
    return new AttributeDefinitionType();
  }
}
