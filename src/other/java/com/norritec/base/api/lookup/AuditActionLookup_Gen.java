/*
 * Answers the three audit-action tests by comparing the instance with the shared constants, and
 * reports a field name and a field size.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class AuditActionLookup_Gen extends AbstractRootLookup implements AuditActionLookup {
	@Deprecated
	protected AuditActionLookup getLookup() {
		return this;
	}
	
	/**
	 * Reported by getFieldSize.
	 */
	private static final int FIELD_SIZE = 2;
	
	/**
	 * The name is padded with trailing blanks to 30 characters, so an exact string match needs the
	 * same padding.
	 */
	public String fieldName() {
		return "AUDIT_ACTION_FLG              ";
	}
	
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	public boolean isChangeRow() {
		return this.equals(constants.CHANGE_ROW);
	}
	
	public boolean isDeleteRow() {
		return this.equals(constants.DELETE_ROW);
	}
	
	public boolean isAddRow() {
		return this.equals(constants.ADD_ROW);
	}
	
}
