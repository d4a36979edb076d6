/*
 * Lookup whose values name kinds of system event. It has one equality test for each criteria or
 * processing event, each checked against SystemEventLookup.constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SystemEventLookup_Gen extends AbstractRootLookup implements SystemEventLookup {

	@Deprecated
    protected SystemEventLookup getLookup() {
		return this;
	}

	/**
	 * The field name is DBI_ALG_ENTITY_FLG rather than one built from the class name. The trailing
	 * spaces are part of the returned string.
	 */
	public String fieldName() {
		return "DBI_ALG_ENTITY_FLG            ";
	}

	/**
	 * Criteria tests and processing tests check separate constants, so isArchiveCriteria and
	 * isArchiveProcessing do not depend on each other.
	 */
	public boolean isCompareCriteria() {
		return equals(SystemEventLookup.constants.COMPARE_CRITERIA);
	}

	public boolean isArchiveCriteria() {
		return equals(SystemEventLookup.constants.ARCHIVE_CRITERIA);
	}

	public boolean isPurgeCriteria() {
		return equals(SystemEventLookup.constants.PURGE_CRITERIA);
	}

	public boolean isPurgeProcessing() {
		return equals(SystemEventLookup.constants.PURGE_PROCESSING);
	}

	public boolean isArchiveProcessing() {
		return equals(SystemEventLookup.constants.ARCHIVE_PROCESSING);
	}

	public boolean isSyncProcessing() {
		return equals(SystemEventLookup.constants.SYNC_PROCESSING);
	}

	public boolean isSyncCriteria() {
		return equals(SystemEventLookup.constants.SYNC_CRITERIA);
	}

	public boolean isArchiveCopyProcessing() {
		return equals(SystemEventLookup.constants.ARCHIVE_COPY_PROCESSING);
	}

	public boolean isApplyChangesProcessing() {
		return equals(SystemEventLookup.constants.APPLY_CHANGES_PROCESSING);
	}

}
