package com.norritec.base.domain.gdpr;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Child collection 'logs' of an ObjectErasureSchedule. Each entry is keyed by the owner's id plus
 * a sequence.
 */
public interface ObjectErasureScheduleLogs extends SimpleEntityList<ObjectErasureScheduleLog>
{
	public ObjectErasureSchedule getOwner();

	public ObjectErasureScheduleLog_DTO newChildDTO();
	
	/**
	 * Add a DTO to the list, and return a corresponding entity.
	 * @param passedChildDTO Type ObjectErasureScheduleLog_DTO. This is the DTO that will be used to create the new object, and the contents of this object will be used in the creation.
	 * @param sequence Type BigInteger. This field is part of the primary key of the child collection 'logs'. Other fields must be set within the DTO.
	 * @return ObjectErasureScheduleLog. This is the entity object that is associated with the child collection.
	 */
	public ObjectErasureScheduleLog add(ObjectErasureScheduleLog_DTO passedChildDTO, BigInteger sequence);

	/**
	 * Adds an entity that already exists, as opposed to building one from a DTO.
	 */
	public boolean add(ObjectErasureScheduleLog child);

	public boolean remove(ObjectErasureScheduleLog child);

	public boolean remove(ObjectErasureScheduleLog_Id childId);

}
