package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * The statuses of a BusinessObject.
 */
public class BusinessObjectStatuses_Gen extends AbstractEntityList<BusinessObjectStatus> implements BusinessObjectStatuses {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BusinessObjectStatuses_Gen(BusinessEntity owningEntity, Set<BusinessObjectStatus> theSet) {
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
	public BusinessObjectStatus add(final DataTransferObject dto) {
		final BusinessObjectStatus child = ((BusinessObjectStatus_DTO) dto).newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(BusinessObjectStatus child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BusinessObjectStatus child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BusinessObjectStatus_Id childId) {
		return remove((BusinessObjectStatus) childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BusinessObjectStatus) anId.getEntity());
	}
}
