package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Update, Insert, or Delete.     
 */
public class DmlStatementTypeLookup_Gen extends AbstractRootLookup implements DmlStatementTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DmlStatementTypeLookup getLookup() {
		// Returns this instance, since the lookup object is its own lookup value.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// Blank-padded to 30 characters, so the trailing spaces are part of the returned name.
		return "DML_STMT_TYPE_FLG             ";
	}

	/**
	 * Returns true if this lookup is "Update". Update
	 */
	public boolean isUpdate() {
		// Each method checks exactly one statement type, and none checks more than one.
		return equals(DmlStatementTypeLookup.constants.UPDATE);
	}

	/**
	 * Returns true if this lookup is "Insert". Insert 
	 */
	public boolean isInsert() {
		return equals(DmlStatementTypeLookup.constants.INSERT);
	}

	/**
	 * Returns true if this lookup is "Delete". Delete
	 */
	public boolean isDelete() {
		return equals(DmlStatementTypeLookup.constants.DELETE);
	}
}
