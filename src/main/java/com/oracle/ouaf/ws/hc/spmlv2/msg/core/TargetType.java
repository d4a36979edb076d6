/*
 * Binds one target of a provider as targetID and profile attributes and a list of schema elements.
 * Each SchemaType is open content, so a schema of any profile can sit inside it.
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
 * A target of the provider: its id, the profile it follows and its schemas.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetType", propOrder = {"schema"})
public class TargetType extends ExtensibleType {

  // This is the core SchemaType of this package; the spmldsml package has a separate class with
  // the same simple name.
  @XmlElement(name = "schema")
  protected List<SchemaType> schema;

  @XmlAttribute(name = "targetID")
  protected String targetID;

  // A free string, not checked against any set of profiles.
  @XmlAttribute(name = "profile")
  protected String profile;

  /**
   * @return the live list of schema elements
   */
  public List<SchemaType> getSchema() {
    // Created on first call. Schemas are added through the returned list, and an empty list writes
    // no schema elements.
    if (schema == null) {
      schema = new ArrayList<SchemaType>();
    }
    return schema;
  }

  public String getTargetID() {
    return targetID;
  }

  public void setTargetID(String value) {
    this.targetID = value;
  }

  public String getProfile() {
    return profile;
  }

  public void setProfile(String value) {
    this.profile = value;
  }
}
