/*
 * Plain holder for the texts and version of one cube type language row, keyed by a
 * CubeType_POJO_LanguageId. The fields are public, while the id and text setters are protected and
 * so open only to this package and to subclasses.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

/**
 * Holds the locale-dependent fields of a cube type.
 */
public class CubeType_Language_POJO {

    public CubeType_POJO_LanguageId id;

    public CubeType_POJO_LanguageId getId() {
        return id;
    }

    protected void setId(CubeType_POJO_LanguageId id) {
        this.id = id;
    }

    public String description;

    public String getDescription() {
        return description;
    }

    protected void setDescription(String description) {
        this.description = description;
    }

    public String longDescription;

    public String getLongDescription() {
        return longDescription;
    }

    protected void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public long version;

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

}
