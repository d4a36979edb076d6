package com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The DSML v2 types of the SPML v2 DSML profile; their elements are declared on the types.
 */
@XmlRegistry
public class ObjectFactory {

  public ObjectFactory() {
  }

  public DsmlAttrType createDsmlAttrType() {
    return new DsmlAttrType();
  }

  public DsmlModificationType createDsmlModificationType() {
    return new DsmlModificationType();
  }
}
