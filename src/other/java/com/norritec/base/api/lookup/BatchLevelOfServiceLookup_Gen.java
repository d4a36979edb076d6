/*
 * Abstract base answering the four level tests by equality with the shared constants;
 * BatchLevelOfServiceLookup_Impl makes it concrete.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

abstract public class BatchLevelOfServiceLookup_Gen extends AbstractRootLookup implements BatchLevelOfServiceLookup {
	@Deprecated
	protected BatchLevelOfServiceLookup getLookup() {
		return this;
	}
	
	/**
	 * The name is padded with one trailing blank to 30 characters.
	 */
	public String fieldName() {
		return "F1_BATCH_LEVEL_OF_SERVICE_FLG ";
	}
	
	public boolean isDisabled() {
		return this.equals(constants.DISABLED);
	}
	
	public boolean isNormal() {
		return this.equals(constants.NORMAL);
	}
	
	public boolean isError() {
		return this.equals(constants.ERROR);
	}
	
	public boolean isWarning() {
		return this.equals(constants.WARNING);
	}
	
}
