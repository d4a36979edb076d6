/*
 * Key type of the general process entity: the overrides give the StringId base the column
 * GEN_PROC_ID, the entity name, the 14-character field size and the StringIdType mapping, and tie
 * each id to the GeneralProcess interface.
 */
package com.norritec.base.domain.common.generalProcess;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (14) characters.
 */
public class GeneralProcess_Id extends StringId<GeneralProcess> {

	/**
	 * Shared null id of this entity type; GeneralProcess_Per passes it to the framework step when
	 * a DTO is applied.
	 */
	public static final GeneralProcess_Id NULL = new GeneralProcess_Id("");

	public static final int FIELD_SIZE = 14;

	public GeneralProcess_Id(String generalProcess) {

		super(generalProcess);
	}

	public GeneralProcess_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "GEN_PROC_ID";
	}

	@Override
	public String getEntityName() {

		return "generalProcess";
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
	public Class<GeneralProcess> getEntityInterface() {

		return GeneralProcess.class;
	}
}
