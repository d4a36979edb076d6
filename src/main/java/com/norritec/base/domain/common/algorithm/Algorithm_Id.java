/*
 * Wraps the algorithm's code as a string key in the ALG_CD column, sized by FIELD_SIZE and mapped
 * by Hibernate through StringIdType. AlgorithmVersion_Id and AlgorithmParameter_Id carry it inside
 * their own keys.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (12) characters.
 */
public class Algorithm_Id extends StringId<Algorithm> implements Comparable<Algorithm_Id> {

	public static final Algorithm_Id NULL = new Algorithm_Id("");

	public static final int FIELD_SIZE = 12;

	public Algorithm_Id(String algorithm) {

		super(algorithm);
	}

	public Algorithm_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "ALG_CD";
	}

	@Override
	public String getEntityName() {

		return "algorithm";
	}

	@Override
	public int fieldSize() {

		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {

		// Hibernate maps this id through StringIdType.
		return StringIdType.class;
	}

	@Override
	public Class<Algorithm> getEntityInterface() {

		return Algorithm.class;
	}

	/**
	 * Orders algorithms by their trimmed code.
	 */
	@Override
	public int compareTo(Algorithm_Id other) {

		// Two codes with the same trimmed value compare as equal. A null argument throws
		// NullPointerException.
		return getTrimmedValue().compareTo(other.getTrimmedValue());
	}
}
