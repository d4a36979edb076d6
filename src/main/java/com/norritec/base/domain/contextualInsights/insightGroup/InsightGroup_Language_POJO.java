/*
 * Plain data holder for one language-specific row of an insight group, keeping its composite id,
 * short and long description texts and a version number, with public fields alongside getters and
 * setters.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

public class InsightGroup_Language_POJO {

    /**
     * Pairs the parent insight group's id with a language id.
     */
    public InsightGroup_POJO_LanguageId id;

    public String description;

    public String longDescription;

    public long version;

    public InsightGroup_POJO_LanguageId getId() {
        return id;
    }

    protected void setId(final InsightGroup_POJO_LanguageId newId) {
        id = newId;
    }

    public String getDescription() {
        return description;
    }

    protected void setDescription(final String value) {
        description = value;
    }

    public String getLongDescription() {
        return longDescription;
    }

    protected void setLongDescription(final String value) {
        longDescription = value;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Public, unlike the protected setters for the id and texts.
     */
    public void setVersion(final long newVersion) {
        version = newVersion;
    }
}
