package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Answers a list targets request with the provider's targets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListTargetsResponseType", propOrder = {"target"})
public class ListTargetsResponseType extends ResponseType {

  @XmlElement(name = "target")
  protected List<TargetType> target;

  /**
   * @return the live list of target elements
   */
  public List<TargetType> getTarget() {
    if (target == null) {
      target = new ArrayList<TargetType>();
    }
    return target;
  }
}
