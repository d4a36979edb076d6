package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for the targets of the provider.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListTargetsRequestType", propOrder = {})
public class ListTargetsRequestType extends RequestType {
}
