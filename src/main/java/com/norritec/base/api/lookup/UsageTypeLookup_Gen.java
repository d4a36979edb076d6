/*
 * Tells which usage type a lookup value holds by comparing getLookup() with the six shared
 * UsageTypeLookup constants. Constants.initialize() sets each of them from a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UsageTypeLookup_Gen extends AbstractComponentLookup<UsageTypeLookup> {

	

	public String fieldName() {
		return "VISIBILITY_FLG                ";
	}

	
	public boolean isNotificationUploadType() {
		return getLookup().equals(UsageTypeLookup.constants.NOTIFICATION_UPLOAD_TYPE);
	}
	public boolean isFkReference() {
		return getLookup().equals(UsageTypeLookup.constants.FK_REFERENCE);
	}
	public boolean isGoTo() {
		return getLookup().equals(UsageTypeLookup.constants.GO_TO);
	}
	public boolean isMenu() {
		return getLookup().equals(UsageTypeLookup.constants.MENU);
	}
	/**
	 * FAVORITES comes from the code "FAV ", padded with a space to four characters like the other
	 * codes.
	 */
	public boolean isFavorites() {
		return getLookup().equals(UsageTypeLookup.constants.FAVORITES);
	}
	public boolean isScript() {
		return getLookup().equals(UsageTypeLookup.constants.SCRIPT);
	}

}
