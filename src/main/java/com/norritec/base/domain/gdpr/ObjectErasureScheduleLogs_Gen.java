/*
 * Typed list of one erasure schedule's log entries, built on AbstractEntityList over a set owned
 * by that schedule. Adding from a DTO stamps the DTO with an id made of the owner's id and the
 * given sequence, creates the entity from it, then adds it through safeAdd. Removal by id loads
 * the entity first and goes through safeRemove.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ObjectErasureScheduleLogs_Gen extends AbstractEntityList<ObjectErasureScheduleLog> implements
		ObjectErasureScheduleLogs
{

	public ObjectErasureScheduleLogs_Gen(BusinessEntity owner, Set<ObjectErasureScheduleLog> theSet)
	{
		super(owner, theSet);
	}

	@Override
	public ObjectErasureSchedule getOwner()
	{
		return (ObjectErasureSchedule) getAbstractOwner();
	}

	@Override
	public ObjectErasureScheduleLog add(ObjectErasureScheduleLog_DTO passedChildDTO, BigInteger sequence)
	{
		// The owner's id is always used for the schedule part; the sequence may be null when it
		// comes from the DTO overload.
		ObjectErasureScheduleLog_Id childId = new ObjectErasureScheduleLog_Id(getOwner().getId(), sequence);
		passedChildDTO.setId(childId);
		ObjectErasureScheduleLog child = passedChildDTO.newEntity();
		this.add(child);
		return child;
	}

	@Override
	public ObjectErasureScheduleLog add(DataTransferObject dto)
	{

		ObjectErasureScheduleLog_DTO childDTO = (ObjectErasureScheduleLog_DTO) dto;
		ObjectErasureScheduleLog_Id passedChildId = (ObjectErasureScheduleLog_Id) childDTO.getId();
		// Only the sequence of the DTO's own id is kept, so a DTO whose id names another schedule
		// still ends up under this list's owner.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(ObjectErasureScheduleLog child)
	{
		return safeAdd(child);
	}

	@Override
	public boolean remove(ObjectErasureScheduleLog child)
	{
		return safeRemove(child);
	}

	@Override
	public boolean remove(ObjectErasureScheduleLog_Id childId)
	{
		ObjectErasureScheduleLog child = childId.getEntity();
		return remove(child);
	}

	@Override
	public boolean remove(EntityId anId)
	{
		return remove((ObjectErasureScheduleLog) anId.getEntity());
	}

	@Override
	public ObjectErasureScheduleLog_DTO newChildDTO()
	{
		return (ObjectErasureScheduleLog_DTO) SessionHolder.getSession().createDTO(ObjectErasureScheduleLog.class);
	}

}
