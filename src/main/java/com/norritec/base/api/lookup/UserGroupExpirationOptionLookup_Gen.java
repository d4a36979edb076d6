/*
 * Tells whether a lookup value is the exclude-expired or the only-expired option by comparing
 * getLookup() with the two shared UserGroupExpirationOptionLookup constants set in
 * Constants.initialize().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UserGroupExpirationOptionLookup_Gen extends AbstractComponentLookup<UserGroupExpirationOptionLookup> {

	

	public String fieldName() {
		return "F1_UGP_EXP_OPT_FLG            ";
	}

	
	public boolean isExcludeExpired() {
		return getLookup().equals(UserGroupExpirationOptionLookup.constants.EXCLUDE_EXPIRED);
	}
	public boolean isOnlyExpired() {
		return getLookup().equals(UserGroupExpirationOptionLookup.constants.ONLY_EXPIRED);
	}

}
