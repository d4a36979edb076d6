package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * The transitionRules of a BusinessObjectStatus.
 */
public class BusinessObjectStatusTransitionRules_Gen extends AbstractEntityList<BusinessObjectStatusTransitionRule> implements BusinessObjectStatusTransitionRules {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BusinessObjectStatusTransitionRules_Gen(BusinessEntity owningEntity, Set<BusinessObjectStatusTransitionRule> theSet) {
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
	public BusinessObjectStatusTransitionRule add(final DataTransferObject dto) {
		final BusinessObjectStatusTransitionRule child = ((BusinessObjectStatusTransitionRule_DTO) dto).newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(BusinessObjectStatusTransitionRule child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BusinessObjectStatusTransitionRule child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BusinessObjectStatusTransitionRule_Id childId) {
		return remove((BusinessObjectStatusTransitionRule) childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BusinessObjectStatusTransitionRule) anId.getEntity());
	}
}
