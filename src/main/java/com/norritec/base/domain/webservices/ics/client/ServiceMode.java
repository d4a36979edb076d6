package com.norritec.base.domain.webservices.ics.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for serviceMode: whether a catalog service is offered by the application
 * (inbound) or called by it (outbound).
 */
@XmlType(name = "serviceMode")
@XmlEnum
public enum ServiceMode {

    @XmlEnumValue("Inbound")
    INBOUND("Inbound"),
    @XmlEnumValue("Outbound")
    OUTBOUND("Outbound");
    private final String value;

    ServiceMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. Null or unknown text throws IllegalArgumentException.
     */
    public static ServiceMode fromValue(String v) {
        for (ServiceMode c : ServiceMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
