package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * The algorithms of a BusinessObjectStatus.
 */
public class BusinessObjectStatusAlgorithms_Gen extends AbstractEntityList<BusinessObjectStatusAlgorithm> implements BusinessObjectStatusAlgorithms {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BusinessObjectStatusAlgorithms_Gen(BusinessEntity owningEntity, Set<BusinessObjectStatusAlgorithm> theSet) {
		super(owningEntity, theSet);
	}

	@Override
	public BusinessObjectStatus getOwner() {
		return (BusinessObjectStatus) getAbstractOwner();
	}

	/**
	 * Adds the entity the DTO describes; its id names the owner.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public BusinessObjectStatusAlgorithm add(final DataTransferObject dto) {
		final BusinessObjectStatusAlgorithm child = ((BusinessObjectStatusAlgorithm_DTO) dto).newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(BusinessObjectStatusAlgorithm child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BusinessObjectStatusAlgorithm child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BusinessObjectStatusAlgorithm_Id childId) {
		return remove((BusinessObjectStatusAlgorithm) childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BusinessObjectStatusAlgorithm) anId.getEntity());
	}
}
