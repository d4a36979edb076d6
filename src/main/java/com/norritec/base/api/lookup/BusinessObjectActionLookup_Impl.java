/*
 * Completes the abstract business object action lookup with three conversions built on its
 * inherited is-tests. asCanonicalAction folds variant actions into ADD or UPDATE. toAccessMode
 * first canonicalizes and then maps the result to an access mode. toCommandString and toAccessMode
 * throw a logged exception for any value they do not list.
 */
package com.norritec.base.api.lookup;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class BusinessObjectActionLookup_Impl extends BusinessObjectActionLookup_Gen {
	private static final Logger logger = LoggerFactory.getLogger(BusinessObjectActionLookup_Impl.class);

	/**
	 * FAST_ADD becomes ADD; FAST_UPDATE and REPLACE become UPDATE; every other value, such as
	 * DELETE or READ, is returned unchanged.
	 */
	public BusinessObjectActionLookup asCanonicalAction(){
		if (isAdd() || isFastAdd()) { 
			return BusinessObjectActionLookup.constants.ADD;
		} else if (isUpdate() || isFastUpdate() || isReplace()) {
			return BusinessObjectActionLookup.constants.UPDATE;
		} else {
			return this;
		}
	}
	
	/**
	 * Each of the eight listed actions gets its own string, so FAST_UPDATE gives "fastUpdate", not
	 * "update".
	 */
	public String toCommandString() {
		if (isAdd()) {
			return "add";
		} else if (isUpdate()) {
			return "update";
		} else if (isReplace()) {
			return "replace";
		} else if (isDelete()) {
			return "delete";
		} else if (isRead()) {
			return "read";
		} else if (isReadWithoutVersion()) {
			return "readWithoutVersion";
		} else if (isFastAdd()) {
			return "fastAdd";
		} else if (isFastUpdate()) {
			return "fastUpdate";
		} else {
			// raised logs through this class's logger and returns the exception, which is then
			// thrown here.
			throw LoggedException.raised(logger, "Unsupported value of " + BusinessObjectActionLookup.class.getName() + " (" + this + ")");
		}
	}
	
	/**
	 * Example: REPLACE canonicalizes to UPDATE and gives CHANGE. READ_WITHOUT_VERSION stays
	 * unchanged, matches no branch and reaches the throw.
	 */
	public AccessModeLookup toAccessMode() {
		BusinessObjectActionLookup canonical = this.asCanonicalAction();
		if (canonical.isAdd()) {
			return AccessModeLookup.constants.ADD;
		} else if (canonical.isUpdate()) {
			return AccessModeLookup.constants.CHANGE;
		} else if (canonical.isDelete()) {
			return AccessModeLookup.constants.DELETE;
		} else if (canonical.isRead()) {
			return AccessModeLookup.constants.INQUIRE;
		} else {
			// The message names the original value, not its canonical form.
			throw LoggedException.raised(logger, "Unsupported value of " + BusinessObjectActionLookup.class.getName() + " (" + this + ")");
		}	
	}
}
