/*
 * Gathers one security constraint: the caller adds resource collections to the list from
 * getWebResourceCollection and sets the auth and user-data constraints. The propOrder makes JAXB
 * write web-resource-collection, then auth-constraint, then user-data-constraint, whatever order
 * the calls were made in.
 */
package com.oracle.ouaf.ws.tools.web.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for security-constraintType: the resources protected, the roles allowed to reach
 * them and the transport guarantee required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "security-constraintType", propOrder = {
    "webResourceCollection",
    "authConstraint",
    "userDataConstraint"
})
public class SecurityConstraintType {

    @XmlElement(name = "web-resource-collection", required = true)
    protected List<WebResourceCollectionType> webResourceCollection;
    @XmlElement(name = "auth-constraint")
    protected AuthConstraintType authConstraint;
    @XmlElement(name = "user-data-constraint")
    protected UserDataConstraintType userDataConstraint;

    // Creates the list lazily and returns the live instance, so repeated calls add to one list;
    // each entry becomes its own web-resource-collection element.
    public List<WebResourceCollectionType> getWebResourceCollection() {
        if (webResourceCollection == null) {
            webResourceCollection = new ArrayList<WebResourceCollectionType>();
        }
        return this.webResourceCollection;
    }

    public void setAuthConstraint(AuthConstraintType value) {
        this.authConstraint = value;
    }

    public void setUserDataConstraint(UserDataConstraintType value) {
        this.userDataConstraint = value;
    }

}
