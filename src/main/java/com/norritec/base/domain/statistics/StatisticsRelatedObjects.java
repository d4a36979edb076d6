/*
 * Typed list of the related objects owned by one statistics record, adding children from a DTO
 * plus a type and sequence and removing them by entity or id.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.StatisticsRelatedObjectTypeLookup;

import java.math.BigInteger;

public interface StatisticsRelatedObjects
extends SimpleEntityList<StatisticsRelatedObject> {

	public Statistics getOwner();

	public StatisticsRelatedObject_DTO newChildDTO();

	public StatisticsRelatedObject add(StatisticsRelatedObject_DTO childDTO,
			StatisticsRelatedObjectTypeLookup statisticsRelatedObjectType,
			BigInteger sequence);

	public boolean add(StatisticsRelatedObject child);

	public boolean remove(StatisticsRelatedObject child);

	public boolean remove(StatisticsRelatedObject_Id childId);
}
