/*
 * Holds a portal zone's short and long description for one language, set together by initialize
 * and read back by the getters.
 */
package com.norritec.base.web.portal;

import java.io.Serializable;

/**
 * The descriptions of a portal zone in one language.
 */
public class PortalZoneDescriptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private String description;
    private String longDescription;

    /**
     * Each call replaces both values; before any call both getters return null.
     */
    public void initialize(String aDescription, String aLongDescription) {
        this.description = aDescription;
        this.longDescription = aLongDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getLongDescription() {
        return longDescription;
    }
}
