package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * The options of a BusinessObjectStatus.
 */
public class BusinessObjectStatusOptions_Gen extends AbstractEntityList<BusinessObjectStatusOption> implements BusinessObjectStatusOptions {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BusinessObjectStatusOptions_Gen(BusinessEntity owningEntity, Set<BusinessObjectStatusOption> theSet) {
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
	public BusinessObjectStatusOption add(final DataTransferObject dto) {
		final BusinessObjectStatusOption child = ((BusinessObjectStatusOption_DTO) dto).newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(BusinessObjectStatusOption child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BusinessObjectStatusOption child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BusinessObjectStatusOption_Id childId) {
		return remove((BusinessObjectStatusOption) childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BusinessObjectStatusOption) anId.getEntity());
	}
}
