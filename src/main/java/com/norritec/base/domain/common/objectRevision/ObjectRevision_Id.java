/*
 * Models the single-string key of an object revision, read from and written to the REV_ID column
 * and limited to FIELD_SIZE characters.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of objectRevision, stored in REV_ID (at most FIELD_SIZE characters).
 */
public class ObjectRevision_Id extends StringId<ObjectRevision> {

	public static final int FIELD_SIZE = 14;

	/**
	 * A shared id with an empty value; ObjectRevisionLog_Id.toMap reads its map when no revision
	 * id is set.
	 */
	public static final ObjectRevision_Id NULL = new ObjectRevision_Id("");

	public ObjectRevision_Id(String value) {
		super(value);
	}

	public ObjectRevision_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "REV_ID";
	}

	@Override
	public String getEntityName() {
		return "objectRevision";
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
	public Class<ObjectRevision> getEntityInterface() {
		return ObjectRevision.class;
	}
}
