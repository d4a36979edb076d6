package com.norritec.base.domain.webservices.ics.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for serverRole.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="serverRole">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Development"/>
 *     &lt;enumeration value="Testing"/>
 *     &lt;enumeration value="Production"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "serverRole")
@XmlEnum
public enum ServerRole {

    @XmlEnumValue("Development")
    DEVELOPMENT("Development"),
    @XmlEnumValue("Testing")
    TESTING("Testing"),
    @XmlEnumValue("Production")
    PRODUCTION("Production");
    private final String value;

    ServerRole(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. For example "production" fails while "Production"
     * returns PRODUCTION. Null or unknown text throws IllegalArgumentException.
     */
    public static ServerRole fromValue(String v) {
        for (ServerRole c : ServerRole.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
