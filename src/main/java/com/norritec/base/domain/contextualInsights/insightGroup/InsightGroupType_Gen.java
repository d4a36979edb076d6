/*
 * Abstract base for insight group type entities in which every accessor throws
 * UnsupportedOperationException until a subclass overrides it. InsightGroupType_Per supplies real
 * getId, getSequence, getDTO, setDTO(DataTransferObject) and getOwningLists, while
 * InsightGroupType_Impl sits between them.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

abstract public class InsightGroupType_Gen
    extends AbstractBusinessEntity<InsightGroupType> {
    /**
     * The cast succeeds only for subclasses that implement InsightGroupType, as
     * InsightGroupType_Per does.
     */
    protected InsightGroupType thisEntity() {
        return (InsightGroupType) this;
    }

    public InsightGroupType_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getSequence() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(InsightGroupType_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public InsightGroupType_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<InsightGroupType> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public List<SimpleEntityList<InsightGroupType>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
