/*
 * Abstract base for the business object action lookup, giving eight is-tests, each an equality
 * check against one shared constant. BusinessObjectActionLookup_Impl builds its canonicalization,
 * command-string and access-mode mappings on these tests.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

abstract public class BusinessObjectActionLookup_Gen extends AbstractRootLookup implements BusinessObjectActionLookup {
	/**
	 * Returns the instance itself, typed as the action lookup.
	 */
	@Deprecated
	protected BusinessObjectActionLookup getLookup() {
		return this;
	}
	
	public String fieldName() {
		return "BO_ACTION_FLG                 ";
	}
	
	public boolean isRead() {
		return this.equals(constants.READ);
	}
	
	public boolean isReplace() {
		return this.equals(constants.REPLACE);
	}
	
	public boolean isDelete() {
		return this.equals(constants.DELETE);
	}
	
	public boolean isReadWithoutVersion() {
		return this.equals(constants.READ_WITHOUT_VERSION);
	}
	
	/**
	 * FAST_ADD is its own constant; only asCanonicalAction in the subclass treats it as ADD.
	 */
	public boolean isFastAdd() {
		return this.equals(constants.FAST_ADD);
	}
	
	public boolean isFastUpdate() {
		return this.equals(constants.FAST_UPDATE);
	}
	
	public boolean isUpdate() {
		return this.equals(constants.UPDATE);
	}
	
	public boolean isAdd() {
		return this.equals(constants.ADD);
	}
	
}
