/*
 * Wraps an algorithm's set of versions as an entity list. A child added from a DTO gets an id
 * built from the owning algorithm's id and an effective date, is created from the DTO, and is
 * passed to the inherited safeAdd. Removal by id resolves the id to its entity and then goes
 * through safeRemove.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * Version list of an Algorithm. Every child key is built from the owner's id.
 */
public class AlgorithmVersions_Gen extends AbstractEntityList<AlgorithmVersion> implements AlgorithmVersions {

    public AlgorithmVersions_Gen(BusinessEntity owner, Set<AlgorithmVersion> theSet) {
        super(owner, theSet);
    }

    public Algorithm getOwner() {
        return (Algorithm) getAbstractOwner();
    }

    public AlgorithmVersion add(AlgorithmVersion_DTO childDTO, Date effectiveDate) {
        // The new id comes from the owner's id and the passed effective date, replacing any id on
        // the DTO.
        AlgorithmVersion_Id childId = new AlgorithmVersion_Id(getOwner().getId(), effectiveDate);
        childDTO.setId(childId);
        AlgorithmVersion child = childDTO.newEntity();
        add(child);
        return child;
    }

    public AlgorithmVersion add(DataTransferObject dto) {
        AlgorithmVersion_DTO childDTO = (AlgorithmVersion_DTO) dto;
        AlgorithmVersion_Id passedChildId = (AlgorithmVersion_Id) childDTO.getId();
        // Only the effective date of an id already on the DTO is kept, and its algorithm part is
        // dropped. A DTO with no id yields a child id with a null effective date.
        return add(childDTO, passedChildId == null ? null : passedChildId.getEffectiveDate());
    }

    public boolean add(AlgorithmVersion child) {
        return safeAdd(child);
    }

    public boolean remove(AlgorithmVersion child) {
        return safeRemove(child);
    }

    public boolean remove(AlgorithmVersion_Id childId) {
        return remove((AlgorithmVersion) childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        // The resolved entity is cast to AlgorithmVersion, so an id of another entity type throws
        // ClassCastException.
        return remove((AlgorithmVersion) anId.getEntity());
    }

    public AlgorithmVersion_DTO newChildDTO() {
        // Obtains the DTO from the session returned by SessionHolder, so a session must be
        // available there when this is called.
        return (AlgorithmVersion_DTO) SessionHolder.getSession().createDTO(AlgorithmVersion.class);
    }
}
