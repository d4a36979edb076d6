/*
 * Names its key column INSTALL_OPT_ID, the same key InstallationProduct_Id copies into the map it
 * passes to the map constructor and reads back from toMap.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (2) characters.
 */
public class Installation_Id extends StringId<Installation> {

	/**
	 * InstallationProduct_Id falls back to this value's map when it has no installation id.
	 */
	public static final Installation_Id NULL = new Installation_Id("");

	public static final int FIELD_SIZE = 2;

	public Installation_Id(String installation) {

		super(installation);
	}

	public Installation_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "INSTALL_OPT_ID";
	}

	@Override
	public String getEntityName() {

		return "installation";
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
	public Class<Installation> getEntityInterface() {

		return Installation.class;
	}
}
