/*
 * String key of an algorithm type, held in column ALG_TYPE_CD and mapped by Hibernate through
 * StringIdType. fieldSize reports the 12-character limit to StringId.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (12) characters.
 */
public class AlgorithmType_Id extends StringId<AlgorithmType> {

	/**
	 * The null id wraps the empty string; AlgorithmTypeParameter_Id.NULL and
	 * AlgorithmType_Per.setAbstractDTOValues use it as the null type id.
	 */
	public static final AlgorithmType_Id NULL = new AlgorithmType_Id("");

	public static final int FIELD_SIZE = 12;

	public AlgorithmType_Id(String algorithmType) {

		super(algorithmType);
	}

	/**
	 * AlgorithmTypeParameter_Id calls this with a map holding only "ALG_TYPE_CD".
	 */
	public AlgorithmType_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "ALG_TYPE_CD";
	}

	@Override
	public String getEntityName() {

		return "algorithmType";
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
	public Class<AlgorithmType> getEntityInterface() {

		return AlgorithmType.class;
	}
}
