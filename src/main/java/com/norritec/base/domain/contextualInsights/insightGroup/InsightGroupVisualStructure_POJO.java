package com.norritec.base.domain.contextualInsights.insightGroup;

/**
 * Plain persistence bean carrying a composite id and a version number; toString dereferences id,
 * so it needs an id set before it is printed.
 */
public class InsightGroupVisualStructure_POJO {
    private InsightGroupVisualStructure_POJO_Id id;

    public long version;

    public InsightGroupVisualStructure_POJO_Id getId() {
        return id;
    }

    public void setId(InsightGroupVisualStructure_POJO_Id newId) {
        this.id = newId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String toString() {
        return "Entity: " + id.toString();
    }
}
