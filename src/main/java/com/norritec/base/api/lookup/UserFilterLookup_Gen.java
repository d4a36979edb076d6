/*
 * Tells which user filter a lookup value holds by comparing getLookup() with the four shared
 * UserFilterLookup constants set in Constants.initialize().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UserFilterLookup_Gen extends AbstractComponentLookup<UserFilterLookup> {

	

	/**
	 * The trailing spaces are part of the returned name, so a trimmed comparison and an exact one
	 * give different results.
	 */
	public String fieldName() {
		return "TD_USER_FILTER_FLG            ";
	}

	
	public boolean isCompletedByUser() {
		return getLookup().equals(UserFilterLookup.constants.COMPLETED_BY_USER);
	}
	public boolean isAssignedToUser() {
		return getLookup().equals(UserFilterLookup.constants.ASSIGNED_TO_USER);
	}
	public boolean isNotApplicable() {
		return getLookup().equals(UserFilterLookup.constants.NOT_APPLICABLE);
	}
	public boolean isCreatedByUser() {
		return getLookup().equals(UserFilterLookup.constants.CREATED_BY_USER);
	}

}
