/*
 * Ties one servlet name to one or more URL patterns, each added to the list from getUrlPattern;
 * JAXB writes servlet-name first, then each url-pattern.
 */
package com.oracle.ouaf.ws.tools.web.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for servlet-mappingType: maps URL patterns to a servlet by its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "servlet-mappingType", propOrder = {
    "servletName",
    "urlPattern"
})
public class ServletMappingType {

    @XmlElement(name = "servlet-name", required = true)
    protected ServletNameType servletName;
    @XmlElement(name = "url-pattern", required = true)
    protected List<UrlPatternType> urlPattern;

    public void setServletName(ServletNameType value) {
        this.servletName = value;
    }

    // Creates the list lazily and returns the live instance; adding the two patterns /a and /b
    // yields two url-pattern elements in that order.
    public List<UrlPatternType> getUrlPattern() {
        if (urlPattern == null) {
            urlPattern = new ArrayList<UrlPatternType>();
        }
        return this.urlPattern;
    }

}
