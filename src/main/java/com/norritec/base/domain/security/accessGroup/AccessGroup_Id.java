/*
 * Typed string key for access groups: the StringId base takes the code from a constructor and
 * calls back these overrides for its column, entity name, width and user type.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of an access group: the ACCESS_GRP_CD column of CI_ACC_GRP.
 */
public class AccessGroup_Id extends StringId<AccessGroup> {

	/**
	 * Access group codes hold at most 12 characters.
	 */
	public final static int FIELD_SIZE = 12;
	/**
	 * Empty-code id used as the null key, for example when a composite key with no access group
	 * part is turned into a map.
	 */
	public final static AccessGroup_Id NULL = new AccessGroup_Id("");

	public AccessGroup_Id(String accessGroupCode) {
		super(accessGroupCode);
	}

	public AccessGroup_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "ACCESS_GRP_CD";
	}

	@Override
	public String getEntityName() {
		return "accessGroup";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<AccessGroup> getEntityInterface() {
		return AccessGroup.class;
	}
}
