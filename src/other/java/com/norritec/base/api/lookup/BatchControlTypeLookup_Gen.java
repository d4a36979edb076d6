/*
 * Answers isTimed and isNotTimed by equality with the shared constants and reports the padded
 * field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BatchControlTypeLookup_Gen extends AbstractRootLookup implements BatchControlTypeLookup {
	@Deprecated
	protected BatchControlTypeLookup getLookup() {
		return this;
	}
	
	public String fieldName() {
		return "F1_BATCH_CTRL_TYPE_FLG        ";
	}
	
	public boolean isTimed() {
		return this.equals(constants.TIMED);
	}
	
	public boolean isNotTimed() {
		return this.equals(constants.NOT_TIMED);
	}
	
}
