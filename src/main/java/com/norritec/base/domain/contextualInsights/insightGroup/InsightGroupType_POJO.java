/*
 * Plain bean holding an insight group type's POJO id, sequence and version as simple fields, with
 * no freshness checks or lazy loading.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import java.math.BigInteger;

public class InsightGroupType_POJO {

    private InsightGroupType_POJO_Id id;
    private BigInteger sequence;

    public InsightGroupType_POJO() {
    }

    public InsightGroupType_POJO_Id getId() {
        return id;
    }

    public void setId(InsightGroupType_POJO_Id newId) {
        this.id = newId;
    }

    public BigInteger getSequence() {
        return this.sequence;
    }

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    /**
     * Public as well as exposed through getVersion and setVersion.
     */
    public long version;
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * The id must be set first, since it is dereferenced here.
     */
    public String toString(){
        return "Entity: " + this.id.toString();
    }
}
