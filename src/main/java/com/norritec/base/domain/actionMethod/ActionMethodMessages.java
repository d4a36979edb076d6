/*
 * Holds the action method message category and the number of the message for a role shared by
 * several action methods.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class ActionMethodMessages extends AbstractMessageRepository {
	static public final int MESSAGE_CATEGORY = 11030;
	static public final int ROLE_REFERENCED_BY_MULTIPLE_ACTION_METHOD = 11001;
	
	public ActionMethodMessages() {
		super(MESSAGE_CATEGORY);
	}
	
	
}
