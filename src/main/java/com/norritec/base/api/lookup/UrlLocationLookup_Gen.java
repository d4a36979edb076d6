/*
 * Tells which URL location a lookup value holds by comparing getLookup() with the five shared
 * UrlLocationLookup constants. Constants.initialize() fills those constants, and they stay null
 * until it runs, so each check compares against null before then.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UrlLocationLookup_Gen extends AbstractComponentLookup<UrlLocationLookup> {

	

	public String fieldName() {
		return "URL_LOC_FLG                   ";
	}

	
	public boolean isSystem() {
		return getLookup().equals(UrlLocationLookup.constants.SYSTEM);
	}
	public boolean isExternal() {
		return getLookup().equals(UrlLocationLookup.constants.EXTERNAL);
	}
	public boolean isOverrideExternal() {
		return getLookup().equals(UrlLocationLookup.constants.OVERRIDE_EXTERNAL);
	}
	public boolean isOverrideSystem() {
		return getLookup().equals(UrlLocationLookup.constants.OVERRIDE_SYSTEM);
	}
	public boolean isHelp() {
		return getLookup().equals(UrlLocationLookup.constants.HELP);
	}

}
