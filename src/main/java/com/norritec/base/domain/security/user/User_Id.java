package com.norritec.base.domain.security.user;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a user: the USER_ID column of SC_USER.
 */
public class User_Id extends StringId<User> {

	/**
	 * User ids hold at most 8 characters. User_POJO_Id uses the same size.
	 */
	public final static int FIELD_SIZE = 8;
	/**
	 * Shared null-valued id, built from an empty user id.
	 */
	public final static User_Id NULL = new User_Id("");

	public User_Id(String userId) {
		super(userId);
	}

	public User_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "USER_ID";
	}

	@Override
	public String getEntityName() {
		return "user";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<User> getEntityInterface() {
		return User.class;
	}
}
