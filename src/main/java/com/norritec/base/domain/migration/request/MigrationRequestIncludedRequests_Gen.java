/*
 * Implements the included-requests list over a set passed in by the caller, handing adds and
 * removes to the base class's safeAdd and safeRemove. Adding from a DTO first builds the child's
 * composite ID from the included request's ID and the owner's ID, then creates the entity from the
 * DTO.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class MigrationRequestIncludedRequests_Gen extends AbstractEntityList<IncludedMigrationRequest> implements MigrationRequestIncludedRequests{
    public MigrationRequestIncludedRequests_Gen(BusinessEntity owner, Set<IncludedMigrationRequest> theSet) {
        super(owner, theSet);
    }

    public MigrationRequest getOwner() {
        return (MigrationRequest) getAbstractOwner();
    }

   
    public IncludedMigrationRequest add(IncludedMigrationRequest_DTO childDTO, MigrationRequest_Id includedMigrationRequestId) {
        // Any ID already on the DTO is replaced by this pair of the included request's ID and the
        // owning request's ID.
        IncludedMigrationRequest_Id childId = new IncludedMigrationRequest_Id(includedMigrationRequestId, getOwner().getId());
        childDTO.setId(childId);
        IncludedMigrationRequest child = childDTO.newEntity();
        add(child);

        return child;
    }

    public IncludedMigrationRequest add(DataTransferObject dto) {
        IncludedMigrationRequest_DTO childDTO = (IncludedMigrationRequest_DTO) dto;
        IncludedMigrationRequest_Id passedChildId = (IncludedMigrationRequest_Id) childDTO.getId();
        // Only the included-request part of a passed ID is kept and the owner part is rebuilt; a
        // DTO with no ID yields a child ID whose included-request part is null.
        return add(childDTO, passedChildId == null ? null: passedChildId.getIncludedMigrationRequestId());
    }

    public boolean add(IncludedMigrationRequest child){
        return safeAdd(child);
    }

    public boolean remove(IncludedMigrationRequest child){
        return safeRemove(child);
    }

    public boolean remove(IncludedMigrationRequest_Id childId){
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId){
        return remove((IncludedMigrationRequest) anId.getEntity());
    }

    public IncludedMigrationRequest_DTO newChildDTO(){
        return (IncludedMigrationRequest_DTO) SessionHolder.getSession().createDTO(IncludedMigrationRequest.class);
    }
}
