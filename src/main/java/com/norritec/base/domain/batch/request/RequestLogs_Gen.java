package com.norritec.base.domain.batch.request;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * Generated implementation for managing {@link RequestLog} children.
 */
public class RequestLogs_Gen extends AbstractEntityList<RequestLog> implements RequestLogs {

	public RequestLogs_Gen(BusinessEntity owner, Set<RequestLog> theSet) {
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
	public RequestLog add(DataTransferObject dto) {
		RequestLog child = (RequestLog) dto.newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(RequestLog child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(RequestLog child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((RequestLog) anId.getEntity());
	}
}
