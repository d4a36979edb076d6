/*
 * Composite key of a statistics related object, built from the owning statistics record, a
 * related-object type lookup and a sequence number. The three overrides give the persistence layer
 * the entity name, name the statistics id as the key's many-to-one part, and name the type and
 * sequence as plain properties.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class StatisticsRelatedObject_POJO_Id extends HibernatePOJOCompositeId {
	private Statistics_POJO _statistics;

	private Statistics_POJO_Id _statisticsId;

	private HibernatePOJOLookup _statisticsRelatedObjectType;

	private BigInteger _sequence;

	public Statistics_POJO getStatistics() {
		return _statistics;
	}

	/**
	 * Keeps _statisticsId in step with the object: passing null clears both fields, and otherwise
	 * the id is taken from the object.
	 */
	protected void setStatistics(final Statistics_POJO aValue) {
		_statistics = aValue;

		if (aValue == null) {
			_statisticsId = null;
		} else {
			_statisticsId = aValue.getId();
		}
	}

	protected void setStatisticsId(final Statistics_POJO_Id anId) {
		_statisticsId = anId;
	}

	public Statistics_POJO_Id getStatisticsId() {
		return _statisticsId;
	}

	public HibernatePOJOLookup getStatisticsRelatedObjectType() {
		return _statisticsRelatedObjectType;
	}

	protected void setStatisticsRelatedObjectType(final HibernatePOJOLookup lookup) {
		_statisticsRelatedObjectType = lookup;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	protected void setSequence(final BigInteger value) {
		_sequence = value;
	}

	@Override
	public String getEntityName() {
		return "statisticsRelatedObject";
	}

	@Override
	public String[] getManyToOneProperties() {
		// The id-valued property, not the Statistics_POJO object, is the one named as the
		// reference part of the key.
		return new String[] { "statisticsId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "statisticsRelatedObjectType", "sequence" };
	}

}
