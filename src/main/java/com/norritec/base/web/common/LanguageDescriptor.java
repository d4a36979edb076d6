/*
 * Holds the four text attributes of a supported language in plain fields. The fields are filled by
 * setters after construction, so each stays null until it is set, and the class is Serializable.
 */
package com.norritec.base.web.common;

import java.io.Serializable;

/**
 * A language the installation supports.
 */
public class LanguageDescriptor implements ILanguageDescriptor, Serializable {

    /**
     * Set by hand so the serialized form keeps one version ID instead of the one Java would
     * derive.
     */
    private static final long serialVersionUID = 1L;

    private String languageCode;
    private String description;
    private String locale;
    private String displayOrderFlag;

    @Override
    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    public String getDisplayOrderFlag() {
        return displayOrderFlag;
    }

    public void setDisplayOrderFlag(String displayOrderFlag) {
        this.displayOrderFlag = displayOrderFlag;
    }
}
