package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * The options of a BusinessObject.
 */
public class BusinessObjectOptions_Gen extends AbstractEntityList<BusinessObjectOption> implements BusinessObjectOptions {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BusinessObjectOptions_Gen(BusinessEntity owningEntity, Set<BusinessObjectOption> theSet) {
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
	public BusinessObjectOption add(final DataTransferObject dto) {
		final BusinessObjectOption child = ((BusinessObjectOption_DTO) dto).newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(BusinessObjectOption child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BusinessObjectOption child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BusinessObjectOption_Id childId) {
		return remove((BusinessObjectOption) childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BusinessObjectOption) anId.getEntity());
	}
}
