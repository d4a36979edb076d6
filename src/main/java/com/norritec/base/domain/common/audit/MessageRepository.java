package com.norritec.base.domain.common.audit;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the audit queries. Each factory method maps one rule to a numbered message of the
 * common category.
 */
public class MessageRepository extends CommonMessages {

	public static final int CREATION_DATE_TIME_NOT_SPECIFIED = 25501;
	public static final int TABLE_NAME_NOT_SPECIFIED = 25502;
	public static final int USER_NOT_SPECIFIED = 25503;

	private static MessageRepository instance;

	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * The start or the end of the creation range is missing.
	 */
	public static ServerMessage creationDateTimeNotSpecified() {
		return getInstance().getMessage(CREATION_DATE_TIME_NOT_SPECIFIED);
	}

	/**
	 * No audit table was given, or none defined with that name.
	 */
	public static ServerMessage tableNameNotSpecified() {
		return getInstance().getMessage(TABLE_NAME_NOT_SPECIFIED);
	}

	/**
	 * No user was given.
	 */
	public static ServerMessage userNotSpecified() {
		return getInstance().getMessage(USER_NOT_SPECIFIED);
	}
}
