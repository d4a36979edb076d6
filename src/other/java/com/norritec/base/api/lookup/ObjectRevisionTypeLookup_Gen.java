/*
 * Abstract base for revision type lookups. It tests for the check-in, single fix, release, deleted
 * and auto-backup values, each by equality with a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class ObjectRevisionTypeLookup_Gen extends AbstractRootLookup implements ObjectRevisionTypeLookup {

	@Deprecated
	protected ObjectRevisionTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_REV_TYPE_FLG               ";
	}

	public boolean isCheckIn() {
		return equals(constants.CHECK_IN);
	}

	public boolean isSingleFix() {
		return equals(constants.SINGLE_FIX);
	}

	public boolean isRelease() {
		return equals(constants.RELEASE);
	}

	public boolean isDeleted() {
		return equals(constants.DELETED);
	}

	/**
	 * ObjectRevisionTypeLookup_Impl builds locksOtherUserChanges on this test, so changing this
	 * test also changes that behaviour.
	 */
	public boolean isAutoBackup() {
		return equals(constants.AUTO_BACKUP);
	}

}
