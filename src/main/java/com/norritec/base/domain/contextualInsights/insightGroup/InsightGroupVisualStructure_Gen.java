/*
 * Abstract base for the entity that links an insight group to one visual structure. It supplies a
 * typed self-reference and placeholder accessors for id, DTO and owning lists. Each placeholder
 * throws UnsupportedOperationException unless a subclass overrides it, and the persistent subclass
 * in this package does override several of them.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class InsightGroupVisualStructure_Gen extends
        AbstractBusinessEntity<InsightGroupVisualStructure> {
    /** thisEntity **/
    protected InsightGroupVisualStructure thisEntity() {
        // The cast succeeds only when the runtime object implements InsightGroupVisualStructure,
        // as the persistent subclass does through its interface list.
        return (InsightGroupVisualStructure) this;
    }

    public InsightGroupVisualStructure_Id getId() {
        // Calling getId on an instance whose subclass does not override it fails at runtime
        // instead of returning null.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** setDTO **/
    public void setDTO(InsightGroupVisualStructure_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** getDTO **/
    public InsightGroupVisualStructure_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** setDTO **/
    public void setDTO(DataTransferObject<InsightGroupVisualStructure> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Owning lists are the collections that must hold this entity; the persistent subclass
     * replaces this with a version that reads the parent group's list.
     */
    public List<SimpleEntityList<InsightGroupVisualStructure>> getOwningLists() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
