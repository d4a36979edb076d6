/*
 * Holds the link to the component that implements a port. JAXB reads and writes the fields
 * directly, and only the servlet link has a setter.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for service-impl-beanType: the EJB or the servlet that implements a port.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "service-impl-beanType", propOrder = {
    "ejbLink",
    "servletLink"
})
public class ServiceImplBeanType {

    @XmlElement(name = "ejb-link")
    protected EjbLinkType ejbLink;
    // Elements come out in propOrder order, ejb-link before servlet-link, and a null field
    // produces no element.
    @XmlElement(name = "servlet-link")
    protected ServletLinkType servletLink;

    public void setServletLink(ServletLinkType value) {
        this.servletLink = value;
    }

}
