/*
 * Collection of visual-structure children owned by one insight group. Adding from a DTO builds the
 * child key from the owner's id and the given lookup, writes that key into the DTO, creates the
 * entity and inserts it through safeAdd. Removal by key or entity id first resolves the entity and
 * then calls safeRemove. New child DTOs come from the current session.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class InsightGroupVisualStructures_Gen extends
        AbstractEntityList<InsightGroupVisualStructure> implements
        InsightGroupVisualStructures {

    /** Constructor **/
    public InsightGroupVisualStructures_Gen(BusinessEntity owner,
            Set<InsightGroupVisualStructure> theSet) {
        super(owner, theSet);
    }

    /** getOwner **/
    public InsightGroup getOwner() {
        // The owner passed to the constructor must be an InsightGroup, or this cast fails.
        return ((InsightGroup) this.getAbstractOwner());
    }

    /** add **/
    public InsightGroupVisualStructure add(
            InsightGroupVisualStructure_DTO childDTO,
            InsightVisualStructureLookup insightVisualStructure) {
        // The group part always comes from the owner; for owner id G1 and lookup L the key is (G1,
        // L), and any id already on the DTO is overwritten.
        InsightGroupVisualStructure_Id childId = new InsightGroupVisualStructure_Id(
                this.getOwner().getId(), insightVisualStructure);
        childDTO.setId(childId);
        InsightGroupVisualStructure child = childDTO.newEntity();
        this.add(child);
        return child;
    }

    /** add **/
    public InsightGroupVisualStructure add(DataTransferObject dto) {
        // Only the lookup part of a passed id is reused; its group part is replaced by the
        // owner's, and a DTO with no id hands a null lookup on.
        InsightGroupVisualStructure_DTO childDTO = (InsightGroupVisualStructure_DTO) dto;
        InsightGroupVisualStructure_Id passedChildId = childDTO
                .getId();
        return this.add(childDTO,
                passedChildId == null ? null : passedChildId
                        .getInsightVisualStructure());
    }

    /** add **/
    public boolean add(InsightGroupVisualStructure child) {
        return safeAdd(child);
    }

    /** remove **/
    public boolean remove(InsightGroupVisualStructure child) {
        return safeRemove(child);
    }
    
    /** remove **/
    public boolean remove(InsightGroupVisualStructure_Id childId) {
        // The key is resolved to its entity before removal, so removal works through the same
        // safeRemove path as removal by entity.
        return this.remove(childId.getEntity());
    }

    /** remove **/
    public boolean remove(EntityId anId) {
        // Any EntityId whose entity is not an InsightGroupVisualStructure fails this cast.
        return this.remove((InsightGroupVisualStructure) anId.getEntity());
    }

    /** newChildDTO **/
    public InsightGroupVisualStructure_DTO newChildDTO() {
        // The DTO is created by the session bound to the current thread through SessionHolder.
        return (InsightGroupVisualStructure_DTO) SessionHolder.getSession()
                .createDTO(InsightGroupVisualStructure.class);
    }
}
