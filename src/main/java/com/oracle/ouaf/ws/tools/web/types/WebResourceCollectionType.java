/*
 * Names one set of URL patterns for a security constraint: the name comes through
 * setWebResourceName, and the descriptions and patterns through the live lists that the two
 * getters create on first use. JAXB writes them in propOrder: name, then descriptions, then
 * patterns.
 */
package com.oracle.ouaf.ws.tools.web.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for web-resource-collectionType: a named set of URL patterns that a security
 * constraint applies to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "web-resource-collectionType", propOrder = {
    "webResourceName",
    "description",
    "urlPattern"
})
public class WebResourceCollectionType {

    // This is the package's own String type, whose adapter collapses white space when a document
    // is read, so "  all   services " comes back as "all services"; url-pattern values keep their
    // text as written.
    @XmlElement(name = "web-resource-name", required = true)
    protected String webResourceName;
    protected List<DescriptionType> description;
    @XmlElement(name = "url-pattern", required = true)
    protected List<UrlPatternType> urlPattern;

    public void setWebResourceName(String value) {
        this.webResourceName = value;
    }

    public List<DescriptionType> getDescription() {
        if (description == null) {
            description = new ArrayList<DescriptionType>();
        }
        return this.description;
    }

    public List<UrlPatternType> getUrlPattern() {
        if (urlPattern == null) {
            urlPattern = new ArrayList<UrlPatternType>();
        }
        return this.urlPattern;
    }

}
