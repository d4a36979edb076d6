/*
 * Implements the message-parameter list over a set supplied at construction, with the owning
 * entity kept by AbstractEntityList. Adding from a DTO builds the child's composite id from the
 * owner's id and a sequence, stamps it on the DTO, creates the entity from it and adds it to the
 * set. Removal by id resolves the id to its entity first, and new child DTOs come from the current
 * session.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * DataExportControlLogMessageParameters Implementation
 */
public class DataExportControlLogMessageParameters_Gen extends AbstractEntityList<DataExportControlLogParameter> implements DataExportControlLogMessageParameters {
    public DataExportControlLogMessageParameters_Gen(BusinessEntity owner, Set<DataExportControlLogParameter> theSet) {
        super(owner, theSet);
    }

    public DataExportControlLog getOwner() {
        return (DataExportControlLog) getAbstractOwner();
    }

    /**
     * For an owner with id L and sequence 3, the child gets id (L, 3), the DTO is updated to that
     * id before newEntity runs, and the created child is then put in this list.
     */
    public DataExportControlLogParameter add(DataExportControlLogParameter_DTO childDTO, java.math.BigInteger messageParameterSequence) {
        DataExportControlLogParameter_Id childId = new DataExportControlLogParameter_Id(getOwner().getId(), messageParameterSequence);
        childDTO.setId(childId);
        DataExportControlLogParameter child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public DataExportControlLogParameter add(DataTransferObject dto) {
        DataExportControlLogParameter_DTO childDTO = (DataExportControlLogParameter_DTO) dto;
        DataExportControlLogParameter_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getMessageParameterSequence());
    }

    public boolean add(DataExportControlLogParameter theChild) {
        return safeAdd(theChild);
    }

    public boolean remove(DataExportControlLogParameter theChild) {
        return safeRemove(theChild);
    }

    public boolean remove(DataExportControlLogParameter_Id theChildId) {
        // The entity is loaded from its id first; removal then compares on the entity through
        // safeRemove.
        return remove(theChildId.getEntity());
    }

    @Override
    public boolean remove(EntityId entityId) {
        return remove((DataExportControlLogParameter) entityId.getEntity());
    }

    public DataExportControlLogParameter_DTO newChildDTO() {
        // The DTO comes from the session bound to the current thread context, so it is available
        // only while a session is open.
        return (DataExportControlLogParameter_DTO) SessionHolder.getSession().createDTO(DataExportControlLogParameter.class);
    }
}
