/*
 * Lets code ask which copy position a lookup instance holds, and reports the COPY_POS_FLG field
 * name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the copy position: after or before.
 */

public class CopyPositionLookup_Gen extends AbstractRootLookup implements CopyPositionLookup {

	@Deprecated
	protected CopyPositionLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "COPY_POS_FLG                  ";
	}

	/**
	 * True only when this instance equals the AFTER constant. isBefore works the same way against
	 * BEFORE.
	 */
	public boolean isAfter() {
		return this.equals(CopyPositionLookup.constants.AFTER);
	}

	public boolean isBefore() {
		return this.equals(CopyPositionLookup.constants.BEFORE);
	}
}
