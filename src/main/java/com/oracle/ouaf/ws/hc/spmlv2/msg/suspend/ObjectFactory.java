/*
 * Registers the global elements of the SPML v2 suspend namespace with JAXB, wrapping each request
 * or response in a JAXBElement with its qualified name. The suspend and resume answers have no
 * type of their own and use the core ResponseType. The active answer uses ActiveResponseType,
 * which carries the active flag.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.suspend;

import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The elements of the SPML v2 suspend capability: each request and response with its type.
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Equals the package's XmlSchema namespace. Its suffix sets the suspend elements apart from core
   * ones of the same structure.
   */
  private static final String NAMESPACE = "urn:oasis:names:tc:SPML:2:0:suspend";

  public ObjectFactory() {
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "suspendRequest")
  public JAXBElement<SuspendRequestType> createSuspendRequest(SuspendRequestType value) {
    return new JAXBElement<SuspendRequestType>(new QName(NAMESPACE, "suspendRequest"), SuspendRequestType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "suspendResponse")
  public JAXBElement<ResponseType> createSuspendResponse(ResponseType value) {
    // suspendResponse and resumeResponse take the same Java type, so only the JAXBElement's name
    // tells which operation a ResponseType answers.
    return new JAXBElement<ResponseType>(new QName(NAMESPACE, "suspendResponse"), ResponseType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "resumeRequest")
  public JAXBElement<ResumeRequestType> createResumeRequest(ResumeRequestType value) {
    return new JAXBElement<ResumeRequestType>(new QName(NAMESPACE, "resumeRequest"), ResumeRequestType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "resumeResponse")
  public JAXBElement<ResponseType> createResumeResponse(ResponseType value) {
    return new JAXBElement<ResponseType>(new QName(NAMESPACE, "resumeResponse"), ResponseType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "activeRequest")
  public JAXBElement<ActiveRequestType> createActiveRequest(ActiveRequestType value) {
    // The request types are distinct classes even though each holds just a psoID, so the Java type
    // matches the element.
    return new JAXBElement<ActiveRequestType>(new QName(NAMESPACE, "activeRequest"), ActiveRequestType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "activeResponse")
  public JAXBElement<ActiveResponseType> createActiveResponse(ActiveResponseType value) {
    return new JAXBElement<ActiveResponseType>(new QName(NAMESPACE, "activeResponse"), ActiveResponseType.class, null, value);
  }
}
