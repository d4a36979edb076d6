package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Id Class for Entity Performance Target Type. The base class contains the column name and length info.
 */
public class PerformanceTargetType_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Uses the same 30-character size and column name as PerformanceTargetType_Id; the two must
	 * agree.
	 */
	public static final int FIELD_SIZE = 30;

	public PerformanceTargetType_POJO_Id(String performanceTargetType) {
		super(performanceTargetType);
	}

	/**
	 * Gets the column names of this Entity Id. Used to create tables etc.
	 */
	public String getFieldName() {
		return "PERF_TARGET_TYPE_CD";
	}

	/** Gets the underlying field size as defined in the database */
	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Gets the entity name of this id. For internal use only. Client code should never NEED to know this, but does
	 * occasionally use it.
	 */
	public String getEntityName() {
		return "performanceTargetType";
	}

	public String getSimpleIdClassName() {
		// Names the entity id class that this POJO id corresponds to.
		return "PerformanceTargetType_Id";
	}
}
