/*
 * Field list owned by an Index that turns DTOs into child entities. It builds each child's key
 * from the owner's id and a sequence, sets that key on the DTO, creates the entity and adds it
 * through safeAdd. Removing by id loads the entity first and then goes through safeRemove.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class IndexFields_Gen extends AbstractEntityList<IndexField> implements IndexFields {

    public IndexFields_Gen(BusinessEntity owner, Set<IndexField> theSet) {
        super(owner, theSet);
    }

     /**
     * {@inheritDoc}
     */
    public Index getOwner() {
        return (Index) getAbstractOwner();
    }

    /**
     * {@inheritDoc}
     */
    public IndexField add(IndexField_DTO childDTO, BigInteger primaryKeyParameter0) {
        // Build a new Id from the "passed" primary key values and the Id of the owner
        IndexField_Id childId = new IndexField_Id(getOwner().getId(), primaryKeyParameter0);
        // Any id already on the DTO is replaced, so the parent part of the key always comes from
        // this list's index.
        childDTO.setId(childId);
        IndexField child = childDTO.newEntity();
        add(child);
        return child;
    }

     /**
    * {@inheritDoc}
    */
    public IndexField add(DataTransferObject dto) {
        IndexField_DTO childDTO = (IndexField_DTO) dto;
        IndexField_Id passedChildId = (IndexField_Id) childDTO.getId();
        // Only the sequence is taken from an id on the DTO; if the DTO has no id, the sequence
        // passed on is null.
        return add(childDTO, passedChildId == null ? null : (BigInteger) passedChildId.getSequence());
    }

    /**
    * {@inheritDoc}
    */
    public boolean add(IndexField child) {
        return safeAdd(child);
    }

    /**
    * {@inheritDoc}
    */
    public boolean remove(IndexField child) {
        return safeRemove(child);
    }

    /**
    * {@inheritDoc}
    */
    public boolean remove(IndexField_Id childId) {
        // Looks the entity up from the id first, so removing by id follows the same path as
        // removing by entity.
        return remove((IndexField) childId.getEntity());
    }

    /**
    * {@inheritDoc}
    */
    public boolean remove(EntityId anId) {
        return remove((IndexField) anId.getEntity());
    }

     /**
     * {@inheritDoc}
     */
    public IndexField_DTO newChildDTO() {
        // New DTOs come from the current session rather than from a constructor call.
        return (IndexField_DTO)SessionHolder.getSession().createDTO(
        IndexField.class);
    }
}
