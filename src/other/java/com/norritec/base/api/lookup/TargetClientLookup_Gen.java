/*
 * Lookup for the target client field with tests for the MQ and JMS constants. Each test checks
 * this value through equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TargetClientLookup_Gen extends AbstractRootLookup implements TargetClientLookup {

	@Deprecated
    protected TargetClientLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TARGET_CLIENT_FLG             ";
	}

	public boolean isMq() {
		return equals(TargetClientLookup.constants.MQ);
	}

	public boolean isJms() {
		return equals(TargetClientLookup.constants.JMS);
	}

}
