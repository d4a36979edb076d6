/*
 * Supplies the USER_ID column name, the 8-character size and the entity name that
 * HibernatePOJOStringId uses to describe a user key held as a plain string.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Same 8-character USER_ID key as User_Id, which getSimpleIdClassName names.
 */
public class User_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Must match User_Id.FIELD_SIZE, since both classes describe the same column.
	 */
	public final static int FIELD_SIZE = 8;

	public User_POJO_Id(String userId) {
		super(userId);
	}

	public String getFieldName() {
		return "USER_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "user";
	}

	@Override
	public String getSimpleIdClassName() {
		return "User_Id";
	}
}
