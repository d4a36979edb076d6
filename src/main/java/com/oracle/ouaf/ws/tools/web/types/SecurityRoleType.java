/*
 * Declares one role: descriptions go in the list from getDescription and the role name through
 * setRoleName. JAXB writes the descriptions before role-name, as the propOrder sets.
 */
package com.oracle.ouaf.ws.tools.web.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for security-roleType: a role declared by the application, with its description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "security-roleType", propOrder = {
    "description",
    "roleName"
})
public class SecurityRoleType {

    // This field has no XmlElement annotation, so JAXB names each entry's element after the field,
    // description, with one element per list item.
    protected List<DescriptionType> description;
    @XmlElement(name = "role-name", required = true)
    protected RoleNameType roleName;

    public List<DescriptionType> getDescription() {
        if (description == null) {
            description = new ArrayList<DescriptionType>();
        }
        return this.description;
    }

    public void setRoleName(RoleNameType value) {
        this.roleName = value;
    }

}
