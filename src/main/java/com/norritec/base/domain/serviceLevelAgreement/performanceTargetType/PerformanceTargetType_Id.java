package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Id Class for Entity Performance Target Type. The base class contains the column name and length info for use
 * in generic algorithms.
 */
public class PerformanceTargetType_Id extends StringId<PerformanceTargetType> {

	/**
	 * Column length for PERF_TARGET_TYPE_CD. PerformanceTargetType_POJO_Id declares the same size,
	 * so change both together.
	 */
	public static final int FIELD_SIZE = 30;

	/**
	 * Shared null-id marker. PerformanceTargetType_Per passes it as the null id when it applies a
	 * DTO.
	 */
	public static final PerformanceTargetType_Id NULL = new PerformanceTargetType_Id("");

	public PerformanceTargetType_Id(String performanceTargetType) {
		super(performanceTargetType);
	}

	public PerformanceTargetType_Id(Map valuePairs) {
		super(valuePairs);
	}

	/**
	 * Gets the column names of this Entity Id. Used to create tables etc.
	 */
	public String getFieldName() {
		return "PERF_TARGET_TYPE_CD";
	}

	/**
	 * Gets the entity name of this id. For internal use only. Client code should never NEED to know this, but does
	 * occasionally use it.
	 */
	public String getEntityName() {
		// Must match entityName() in PerformanceTargetType_Per and getEntityName() in
		// PerformanceTargetType_POJO_Id.
		return "performanceTargetType";
	}

	/** Gets the underlying field size as defined in the database */
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@SuppressWarnings("unchecked")
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	protected boolean isVarChar() {
		return true;
	}

	/**
	 * Returns the interface class for this Id object.
	 */
	public Class<PerformanceTargetType> getEntityInterface() {
		return PerformanceTargetType.class;
	}

}
