/*
 * Wraps the single auth-method child of a login-config element; setAuthMethod replaces any earlier
 * value, and while the field is null JAXB leaves the auth-method element out.
 */
package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for login-configType: the authentication method of the application.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "login-configType", propOrder = {
    "authMethod"
})
public class LoginConfigType {

    @XmlElement(name = "auth-method")
    protected AuthMethodType authMethod;

    public void setAuthMethod(AuthMethodType value) {
        this.authMethod = value;
    }

}
