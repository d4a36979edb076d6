/*
 * String key of a program component, tied to column PROG_COM_ID and mapped through StringIdType.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of programComponent, stored in PROG_COM_ID (at most FIELD_SIZE characters).
 */
public class ProgramComponent_Id extends StringId<ProgramComponent> {

	/**
	 * Width of the key column, returned by fieldSize.
	 */
	public static final int FIELD_SIZE = 10;

	/**
	 * The blank id; ProgramComponent_Per passes it to privateSetAbstractDTOValuesMiddle as the
	 * no-id value.
	 */
	public static final ProgramComponent_Id NULL = new ProgramComponent_Id("");

	public ProgramComponent_Id(String value) {
		super(value);
	}

	public ProgramComponent_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "PROG_COM_ID";
	}

	@Override
	public String getEntityName() {
		return "programComponent";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<ProgramComponent> getEntityInterface() {
		return ProgramComponent.class;
	}
}
