/*
 * Describes one servlet through three setters, each of which replaces the earlier value. JAXB
 * writes servlet-name, servlet-class and then load-on-startup in propOrder order, and leaves out
 * any optional one that is still null.
 */
package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for servletType: the servlet's name, its class and its load-on-startup order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "servletType", propOrder = {
    "servletName",
    "servletClass",
    "loadOnStartup"
})
public class ServletType {

    @XmlElement(name = "servlet-name", required = true)
    protected ServletNameType servletName;
    @XmlElement(name = "servlet-class")
    protected FullyQualifiedClassType servletClass;
    // Kept as plain text, so the caller passes the number as a string; for example "1" writes a
    // load-on-startup element whose text is 1.
    @XmlElement(name = "load-on-startup")
    protected java.lang.String loadOnStartup;

    public void setServletName(ServletNameType value) {
        this.servletName = value;
    }

    public void setServletClass(FullyQualifiedClassType value) {
        this.servletClass = value;
    }

    public void setLoadOnStartup(java.lang.String value) {
        this.loadOnStartup = value;
    }

}
