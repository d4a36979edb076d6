/*
 * Binds the answer to an active request as the fields of ResponseType plus one boolean attribute,
 * active.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.suspend;

import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Answers an active request: whether the object is enabled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveResponseType", propOrder = {})
public class ActiveResponseType extends ResponseType {

  @XmlAttribute(name = "active")
  protected Boolean active;

  // Returns the boxed Boolean, so null means the attribute was absent. Unboxing that null to
  // boolean throws NullPointerException.
  public Boolean isActive() {
    return active;
  }

  public void setActive(Boolean value) {
    this.active = value;
  }
}
