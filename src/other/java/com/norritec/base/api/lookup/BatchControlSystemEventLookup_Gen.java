/*
 * Abstract base whose single test compares the instance with the shared constant; the concrete
 * subclass is BatchControlSystemEventLookup_Impl.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

abstract public class BatchControlSystemEventLookup_Gen extends AbstractRootLookup implements BatchControlSystemEventLookup {
	@Deprecated
	protected BatchControlSystemEventLookup getLookup() {
		return this;
	}
	
	public String fieldName() {
		return "F1_BATCH_CTRL_SEVT_FLG        ";
	}
	
	public boolean isGetLevelOfService() {
		return this.equals(constants.GET_LEVEL_OF_SERVICE);
	}
	
}
