/*
 * Identifies a user group by its string key and tells the StringId base the field name, entity
 * name, size limit, persistence type and entity interface it works with.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a user group: the USR_GRP_ID column of SC_USER_GROUP.
 */
public class UserGroup_Id extends StringId<UserGroup> {

	/**
	 * User group ids hold at most 8 characters.
	 */
	public final static int FIELD_SIZE = 8;
	/**
	 * One shared instance, built from the empty string when the class loads.
	 */
	public final static UserGroup_Id NULL = new UserGroup_Id("");

	public UserGroup_Id(String userGroupId) {
		super(userGroupId);
	}

	/**
	 * Reading the key out of the map is left to the StringId base constructor.
	 */
	public UserGroup_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "USR_GRP_ID";
	}

	@Override
	public String getEntityName() {
		return "userGroup";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		// The type class the base uses to persist this key.
		return StringIdType.class;
	}

	public Class<UserGroup> getEntityInterface() {
		return UserGroup.class;
	}
}
