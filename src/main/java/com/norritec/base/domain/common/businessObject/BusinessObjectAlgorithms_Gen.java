package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * The algorithms of a BusinessObject.
 */
public class BusinessObjectAlgorithms_Gen extends AbstractEntityList<BusinessObjectAlgorithm> implements BusinessObjectAlgorithms {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BusinessObjectAlgorithms_Gen(BusinessEntity owningEntity, Set<BusinessObjectAlgorithm> theSet) {
		super(owningEntity, theSet);
	}

	@Override
	public BusinessObject getOwner() {
		return (BusinessObject) getAbstractOwner();
	}

	/**
	 * Adds the entity the DTO describes; its id names the owner.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public BusinessObjectAlgorithm add(final DataTransferObject dto) {
		final BusinessObjectAlgorithm child = ((BusinessObjectAlgorithm_DTO) dto).newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(BusinessObjectAlgorithm child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BusinessObjectAlgorithm child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BusinessObjectAlgorithm_Id childId) {
		return remove((BusinessObjectAlgorithm) childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BusinessObjectAlgorithm) anId.getEntity());
	}
}
