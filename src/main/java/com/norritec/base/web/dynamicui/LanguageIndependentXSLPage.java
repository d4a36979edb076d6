/*
 * Holds a compiled XSLT stylesheet with a numeric key and a service name, each set and read
 * through plain accessors that store any value as given, including null.
 */
package com.norritec.base.web.dynamicui;

import javax.xml.transform.Templates;

public class LanguageIndependentXSLPage {
    /**
     * A JAXP Templates object is the compiled, reusable form of a stylesheet.
     */
    private Templates _template;
    /**
     * Stays zero until setDependencyKey is called.
     */
    private long _dependencyKey;
    private String _entityServiceName;

    public String getEntityServiceName() {
        return _entityServiceName;
    }

    public void setEntityServiceName( String entityServiceName ) {
        _entityServiceName = entityServiceName;
    }

    public void setTemplate( Templates template ) {
        _template = template;
    }

    public Templates getTemplate() {
        return _template;
    }

    public long getDependencyKey() {
        return _dependencyKey;
    }

    public void setDependencyKey( long dependancyKey ) {
        _dependencyKey = dependancyKey;
    }

}
