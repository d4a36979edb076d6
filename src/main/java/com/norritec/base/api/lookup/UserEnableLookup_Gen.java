/*
 * Tells whether a lookup value is the disable or the enable user constant by comparing getLookup()
 * with the two shared UserEnableLookup constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UserEnableLookup_Gen extends AbstractComponentLookup<UserEnableLookup> {

	

	public String fieldName() {
		return "USER_ENABLE_FLG               ";
	}

	
	public boolean isDisableUser() {
		return getLookup().equals(UserEnableLookup.constants.DISABLE_USER);
	}
	public boolean isEnableUser() {
		return getLookup().equals(UserEnableLookup.constants.ENABLE_USER);
	}

}
