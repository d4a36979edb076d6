/*
 * Implements the criteria-group list over a set handed in by the owning entity. Each DTO-based add
 * stamps the child's composite id from the owner's id and a sequence, builds the entity from the
 * DTO, and then adds it through the base class's safeAdd. Removal by entity, by typed id or by
 * generic id all end in safeRemove.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the SearchObjectCriteriaGroup children of one SearchObject, over the owner's raw set.
 */
public class SearchObjectCriteriaGroups_Gen extends AbstractEntityList<SearchObjectCriteriaGroup> implements SearchObjectCriteriaGroups {

	public SearchObjectCriteriaGroups_Gen(BusinessEntity owner, Set<SearchObjectCriteriaGroup> theSet) {
		super(owner, theSet);
	}

	public SearchObject getOwner() {
		return (SearchObject) super.getAbstractOwner();
	}

	public SearchObjectCriteriaGroup add(SearchObjectCriteriaGroup_DTO childDTO, java.math.BigInteger sequence) {
		// The id is set before newEntity so the entity is built from the DTO with this key. Any
		// owner part the DTO's id carried is replaced by this list's owner.
		childDTO.setId(new SearchObjectCriteriaGroup_Id(getOwner().getId(), sequence));
		SearchObjectCriteriaGroup child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public SearchObjectCriteriaGroup add(DataTransferObject dto) {
		SearchObjectCriteriaGroup_DTO childDTO = (SearchObjectCriteriaGroup_DTO) dto;
		SearchObjectCriteriaGroup_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null sequence on, rather than failing here.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(SearchObjectCriteriaGroup child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(SearchObjectCriteriaGroup child) {
		return safeRemove(child);
	}

	public boolean remove(SearchObjectCriteriaGroup_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((SearchObjectCriteriaGroup) anId.getEntity());
	}

	public SearchObjectCriteriaGroup_DTO newChildDTO() {
		return (SearchObjectCriteriaGroup_DTO) SessionHolder.getSession().createDTO(SearchObjectCriteriaGroup.class);
	}
}
