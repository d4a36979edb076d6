package com.norritec.base.domain.batch.request;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * Generated implementation for managing {@link RequestCharacteristic} children.
 */
public class RequestCharacteristics_Gen extends AbstractEntityList<RequestCharacteristic> implements RequestCharacteristics {

	public RequestCharacteristics_Gen(BusinessEntity owner, Set<RequestCharacteristic> theSet) {
		super(owner, theSet);
	}

	@Override
	public Request getOwner() {
		return (Request) getAbstractOwner();
	}

	/**
	 * Creates the child described by the DTO, whose id must already name this list's owner, and adds it.
	 */
	@Override
	public RequestCharacteristic add(DataTransferObject dto) {
		RequestCharacteristic child = (RequestCharacteristic) dto.newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(RequestCharacteristic child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(RequestCharacteristic child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((RequestCharacteristic) anId.getEntity());
	}
}
