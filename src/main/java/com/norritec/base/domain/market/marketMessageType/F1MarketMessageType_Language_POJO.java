/*
 * Plain mapped form of one language row, with its composite id, two descriptions and a version.
 * The fields are public, and every setter except setVersion is protected. Outside this package and
 * its subclasses, values therefore change only through the fields or setVersion.
 */
package com.norritec.base.domain.market.marketMessageType;

public class F1MarketMessageType_Language_POJO {

    public F1MarketMessageType_POJO_LanguageId id;
    public String description;
    public String longDescription;
    public long version;

    public F1MarketMessageType_POJO_LanguageId getId() {
        return id;
    }

    protected void setId(F1MarketMessageType_POJO_LanguageId newId) {
        this.id = newId;
    }
    public String getDescription() {
        return description;
    }

    protected void setDescription(String value) {
        this.description = value;
    }
    public String getLongDescription() {
        return longDescription;
    }

    protected void setLongDescription(String value) {
        this.longDescription = value;
    }
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }
}
