package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Answers an add request, with the new object as the request asked for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddResponseType", propOrder = {"pso"})
public class AddResponseType extends ResponseType {

  @XmlElement(name = "pso")
  protected PSOType pso;

  public PSOType getPso() {
    return pso;
  }

  public void setPso(PSOType value) {
    this.pso = value;
  }
}
