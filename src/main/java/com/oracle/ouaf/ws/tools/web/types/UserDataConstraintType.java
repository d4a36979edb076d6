/*
 * Holds the transport guarantee of one user-data-constraint element; setTransportGuarantee stores
 * it as given and replaces any earlier value.
 */
package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for user-data-constraintType: how data between client and container is protected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "user-data-constraintType", propOrder = {
    "transportGuarantee"
})
public class UserDataConstraintType {

    // Marked required, but nothing here sets a default, so the caller must call the setter before
    // marshalling for the element to appear.
    @XmlElement(name = "transport-guarantee", required = true)
    protected TransportGuaranteeType transportGuarantee;

    public void setTransportGuarantee(TransportGuaranteeType value) {
        this.transportGuarantee = value;
    }

}
