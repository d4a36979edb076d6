/*
 * Mutable holder for one language row of a performance target, with its composite id, description,
 * long description and version. Its fields are public; every setter is protected except
 * setVersion, which is public.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

public class PerformanceTarget_Language_POJO {

    /**
     * A PerformanceTarget_POJO_LanguageId, which pairs the parent's id with the language.
     */
    public PerformanceTarget_POJO_LanguageId id;

    public String description;

    public String longDescription;

    public long version;

    public PerformanceTarget_Language_POJO() {
        super();
    }

    public PerformanceTarget_POJO_LanguageId getId() {
        return this.id;
    }

    protected void setId(PerformanceTarget_POJO_LanguageId newId) {
        this.id = newId;
    }

    public String getDescription() {
        return this.description;
    }

    protected void setDescription(String value) {
        this.description = value;
    }

    public String getLongDescription() {
        return this.longDescription;
    }

    protected void setLongDescription(String value) {
        this.longDescription = value;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

   
}
