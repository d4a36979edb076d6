/*
 * Lookup for the phone type field with tests for the fax and SMS values only. Each test is an
 * equality check against a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class PhoneTypeLookup_Gen extends AbstractRootLookup implements PhoneTypeLookup {
	@Deprecated
	protected PhoneTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PHONE_TYPE_FLG                ";
	}

	public boolean isFax() {
		return equals(constants.FAX);
	}

	public boolean isSms() {
		return equals(constants.SMS);
	}

}
