/*
 * Lookup for the on-event field with four tests: message executed ok, all events, system error and
 * application error. Each test compares this instance with one shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class OnEventLookup_Gen extends AbstractRootLookup implements OnEventLookup {
	@Deprecated
	protected OnEventLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "ON_EVENT_FLG                  ";
	}

	public boolean isMessageExecutedOk() {
		return equals(constants.MESSAGE_EXECUTED_OK);
	}

	public boolean isAllEvents() {
		return equals(constants.ALL_EVENTS);
	}

	public boolean isSystemError() {
		return equals(constants.SYSTEM_ERROR);
	}

	public boolean isApplicationError() {
		return equals(constants.APPLICATION_ERROR);
	}

}
