package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;

import java.util.Set;

/**
 * As a Set, the list holds each owned child entity at most once; the element type must be able to
 * report the lists that own it.
 */
public interface EntityList<E extends OwnedChildEntity<E>> extends SimpleEntityList<E>, Set<E> {

    @Override
    boolean add(E entry);
    
    /**
     * Builds the entry from a DTO instead of taking an existing entity, and hands back the entry
     * it added.
     */
    E add(DataTransferObject dto);

    /**
     * Delete an entity from this list.
     * 
     * @param entry The entity to be deleted.
     * @return True if the Entity existed in the list, False if the Entity was not in the List.
     */
    boolean remove(E entry);
    
    boolean remove(EntityId id);

    BusinessEntity getAbstractOwner();

    /**
     * Updates the entitylist's copy of the underlying list of entries with the entries passed.
     */
    /**
     * Points the list at a new backing set, which is used as it is (not copied). The set must hold
     * entries of this list's type.
     */
    @SuppressWarnings("rawtypes")
    void updateRawList(Set<? extends OwnedChildEntity> entries);
}
