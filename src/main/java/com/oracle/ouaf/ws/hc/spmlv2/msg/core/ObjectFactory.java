/*
 * Registers the global elements of the SPML v2 core namespace with JAXB, so a context built on
 * this package can marshal and unmarshal add, modify, delete, lookup and listTargets requests and
 * responses. Each create method wraps its value, unchecked, in a JAXBElement that carries the
 * element's qualified name and declared type. The null scope argument marks each element as global
 * rather than local to a type. The XmlElementDecl annotation and the QName inside each method name
 * the same element, so the two must change together.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The elements of the SPML v2 core messages: each request and response with its type.
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Same value as the namespace in the package's XmlSchema annotation. Every QName and
   * XmlElementDecl here uses it, so changing it moves every element out of the schema's namespace.
   */
  private static final String NAMESPACE = "urn:oasis:names:tc:SPML:2:0";

  public ObjectFactory() {
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "addRequest")
  public JAXBElement<AddRequestType> createAddRequest(AddRequestType value) {
    // The local name repeats the XmlElementDecl name. If the two drifted apart, marshalling would
    // write a name other than the one JAXB maps back on unmarshal.
    return new JAXBElement<AddRequestType>(new QName(NAMESPACE, "addRequest"), AddRequestType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "addResponse")
  public JAXBElement<AddResponseType> createAddResponse(AddResponseType value) {
    return new JAXBElement<AddResponseType>(new QName(NAMESPACE, "addResponse"), AddResponseType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "modifyRequest")
  public JAXBElement<ModifyRequestType> createModifyRequest(ModifyRequestType value) {
    return new JAXBElement<ModifyRequestType>(new QName(NAMESPACE, "modifyRequest"), ModifyRequestType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "modifyResponse")
  public JAXBElement<ModifyResponseType> createModifyResponse(ModifyResponseType value) {
    return new JAXBElement<ModifyResponseType>(new QName(NAMESPACE, "modifyResponse"), ModifyResponseType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "deleteRequest")
  public JAXBElement<DeleteRequestType> createDeleteRequest(DeleteRequestType value) {
    return new JAXBElement<DeleteRequestType>(new QName(NAMESPACE, "deleteRequest"), DeleteRequestType.class, null, value);
  }

  /**
   * deleteResponse has no type of its own: it is declared with the plain ResponseType, so it
   * carries just the fields of ResponseType.
   */
  @XmlElementDecl(namespace = NAMESPACE, name = "deleteResponse")
  public JAXBElement<ResponseType> createDeleteResponse(ResponseType value) {
    return new JAXBElement<ResponseType>(new QName(NAMESPACE, "deleteResponse"), ResponseType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "lookupRequest")
  public JAXBElement<LookupRequestType> createLookupRequest(LookupRequestType value) {
    return new JAXBElement<LookupRequestType>(new QName(NAMESPACE, "lookupRequest"), LookupRequestType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "lookupResponse")
  public JAXBElement<LookupResponseType> createLookupResponse(LookupResponseType value) {
    return new JAXBElement<LookupResponseType>(new QName(NAMESPACE, "lookupResponse"), LookupResponseType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "listTargetsRequest")
  public JAXBElement<ListTargetsRequestType> createListTargetsRequest(ListTargetsRequestType value) {
    return new JAXBElement<ListTargetsRequestType>(new QName(NAMESPACE, "listTargetsRequest"), ListTargetsRequestType.class, null, value);
  }

  @XmlElementDecl(namespace = NAMESPACE, name = "listTargetsResponse")
  public JAXBElement<ListTargetsResponseType> createListTargetsResponse(ListTargetsResponseType value) {
    return new JAXBElement<ListTargetsResponseType>(new QName(NAMESPACE, "listTargetsResponse"), ListTargetsResponseType.class, null, value);
  }
}
