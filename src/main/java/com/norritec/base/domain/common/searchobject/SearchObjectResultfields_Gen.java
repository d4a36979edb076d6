/*
 * Implements the result-field list over a set supplied by the owning SearchObject. Each DTO-based
 * add stamps the child id from the owner's id and a field name, builds the entity, and then adds
 * it via safeAdd. Every removal path reaches safeRemove.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the SearchObjectResultField children of one SearchObject, over the owner's raw set.
 */
public class SearchObjectResultfields_Gen extends AbstractEntityList<SearchObjectResultField> implements SearchObjectResultfields {

	public SearchObjectResultfields_Gen(BusinessEntity owner, Set<SearchObjectResultField> theSet) {
		super(owner, theSet);
	}

	public SearchObject getOwner() {
		return (SearchObject) super.getAbstractOwner();
	}

	public SearchObjectResultField add(SearchObjectResultField_DTO childDTO, String fieldName) {
		// For example, owner id X with field name "amount" gives the key (X, "amount"). This
		// replaces whatever id the DTO held before newEntity builds the child from it.
		childDTO.setId(new SearchObjectResultField_Id(getOwner().getId(), fieldName));
		SearchObjectResultField child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public SearchObjectResultField add(DataTransferObject dto) {
		SearchObjectResultField_DTO childDTO = (SearchObjectResultField_DTO) dto;
		SearchObjectResultField_Id passedChildId = childDTO.getId();
		// A DTO with no id passes a null field name on to the two-argument add.
		return add(childDTO, passedChildId == null ? null : passedChildId.getFieldName());
	}

	@Override
	public boolean add(SearchObjectResultField child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(SearchObjectResultField child) {
		return safeRemove(child);
	}

	public boolean remove(SearchObjectResultField_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((SearchObjectResultField) anId.getEntity());
	}

	public SearchObjectResultField_DTO newChildDTO() {
		return (SearchObjectResultField_DTO) SessionHolder.getSession().createDTO(SearchObjectResultField.class);
	}
}
