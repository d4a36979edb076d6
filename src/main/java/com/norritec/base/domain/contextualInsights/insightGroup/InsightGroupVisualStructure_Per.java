/*
 * Persistent implementation of the insight-group visual-structure entity. Its id is kept in the
 * framework's private id slot, and getId casts it back to the composite key type. getDTO builds a
 * DTO holding only id and version, after a freshness check. setAbstractDTOValues applies an
 * incoming DTO: it first checks freshness, then captures the old DTO for change handling, lets the
 * framework copy values, and finally sets id and version when the persistence strategy asks for
 * it. getOwningLists returns the parent group's visual-structures list.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class InsightGroupVisualStructure_Per extends
        InsightGroupVisualStructure_Impl implements
        InsightGroupVisualStructure, FrameworkBusinessEntity<InsightGroupVisualStructure> {

    /** constructor **/
    public InsightGroupVisualStructure_Per() {
        // Every new instance records freshness information at construction, before any later
        // verifyFreshState call in getDTO or setAbstractDTOValues.
        storePersistentFreshnessInfo(this);
    }

    /** getId **/
    public InsightGroupVisualStructure_Id getId() {
        // The base class stores the id untyped, so this cast relies on only composite keys being
        // stored through setId or setAbstractDTOValues.
        return (InsightGroupVisualStructure_Id) getPrivateId();
    }

    /** setId **/
    public void setId(InsightGroupVisualStructure_Id newId) {
        setPrivateId(newId);
    }

    /** setDTO **/
    public void setDTO(DataTransferObject<InsightGroupVisualStructure> dto) {
        this.setDTOEtc(dto);
    }

    /** getDTO **/
    public InsightGroupVisualStructure_DTO getDTO() {
        // The freshness check runs before any state is read into the DTO.
        verifyFreshState();
        InsightGroupVisualStructure_DTO dto = new InsightGroupVisualStructure_DTO();
        dto.setId(getId());
        dto.setVersion(this.getVersion());
        return dto;
    }

    /** entityName **/
    public String entityName() {
        return "insightGroupVisualStructure";
    }

    /** fetchIdInsightGroup **/
    public InsightGroup fetchIdInsightGroup() {
        // The group is resolved lazily through the key and cached there after the first call.
        return this.getId().getInsightGroup();
    }

    /** fetchIdInsightVisualStructure **/
    public InsightVisualStructureLookup fetchIdInsightVisualStructure() {
        return this.getId().getInsightVisualStructure();
    }

    /** owning lists */
    public final List<SimpleEntityList<InsightGroupVisualStructure>> getOwningLists() {
        List<SimpleEntityList<InsightGroupVisualStructure>> owners = new ArrayList<SimpleEntityList<InsightGroupVisualStructure>>();
        // At most one owner exists; when the key yields no group, the returned list is empty.
        InsightGroup myInsightGroup = this.getId().getInsightGroup();
        if (myInsightGroup != null) {
            owners.add(myInsightGroup.getVisualStructures());
        }
        return owners;
    }

    public DataTransferObject<InsightGroupVisualStructure> setAbstractDTOValues(
            DataTransferObject<InsightGroupVisualStructure> newDto) {
        InsightGroupVisualStructure_DTO dto = (InsightGroupVisualStructure_DTO) newDto;

        Id id = getPrivateId();
        // An entity counts as new when it has no id or only a NULL id.
        boolean beingAdded = (id == null || id.isNull());

        // First perform validation to ensure we can continue
        this.verifyFreshState();// freshness checking

        // Cache a reference to the original DTO for validation and change
        // handling.
        InsightGroupVisualStructure_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this
                .getSession();
        // An old DTO is captured only for existing entities while change handling is on; otherwise
        // this method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        // Get the strategy
        PersistenceStrategy persistenceStrategy = this
                .getPersistenceStrategy();

        // Set DTO values
        privateSetAbstractDTOValuesMiddle(beingAdded,
                InsightGroupVisualStructure_Id.NULL, dto, persistenceStrategy);

        // get the proposed id
        Id proposedId = dto.getId();

        // Set the id and version when the strategy asks for it.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null or NULL proposed id is stored as null, leaving the entity without an assigned
            // id.
            id = (proposedId != null && !proposedId.isNull()) ? proposedId
                    : null;
            setPrivateId(id);
            // The version comes from the DTO and is applied only under the same strategy condition
            // as the id.
            this.touchVersion(dto.getVersion());
        }

        // return the original dto
        return oldDTO;
    }

}
