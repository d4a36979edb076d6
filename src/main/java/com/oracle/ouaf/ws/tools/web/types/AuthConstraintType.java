/*
 * Holds the role names of one auth-constraint element; callers fill it by adding to the list that
 * getRoleName returns.
 */
package com.oracle.ouaf.ws.tools.web.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for auth-constraintType: the roles allowed to reach a constrained resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "auth-constraintType", propOrder = {
    "roleName"
})
public class AuthConstraintType {

    @XmlElement(name = "role-name")
    protected List<RoleNameType> roleName;

    // Creates the list on the first call and returns that same live list afterwards, so entries
    // added through it are marshalled; if it is never called the field stays null and no role-name
    // element is written.
    public List<RoleNameType> getRoleName() {
        if (roleName == null) {
            roleName = new ArrayList<RoleNameType>();
        }
        return this.roleName;
    }

}
