/*
 * Hibernate POJO string key for userGroup. Every override returns a constant: the column name,
 * size, entity name and simple id class name.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Same 8-character USR_GRP_ID key as UserGroup_Id, which getSimpleIdClassName names.
 */
public class UserGroup_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Kept equal to UserGroup_Id.FIELD_SIZE, so both keys accept the same 8 characters.
	 */
	public final static int FIELD_SIZE = 8;

	public UserGroup_POJO_Id(String userGroupId) {
		super(userGroupId);
	}

	public String getFieldName() {
		return "USR_GRP_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "userGroup";
	}

	@Override
	public String getSimpleIdClassName() {
		return "UserGroup_Id";
	}
}
