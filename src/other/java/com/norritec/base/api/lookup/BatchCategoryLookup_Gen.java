/*
 * Implements all nine category tests, each as an equality check against one field of the shared
 * constants, and reports the padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BatchCategoryLookup_Gen extends AbstractRootLookup implements BatchCategoryLookup {
	/**
	 * Returns the instance itself, typed as the category lookup.
	 */
	@Deprecated
	protected BatchCategoryLookup getLookup() {
		return this;
	}
	
	/**
	 * The name is padded with trailing blanks to 30 characters.
	 */
	public String fieldName() {
		return "F1_BATCH_CTGY_FLG             ";
	}
	
	/**
	 * If initialize() has not yet run, the constant is null and this compares against null.
	 */
	public boolean isIlm() {
		return this.equals(constants.ILM);
	}
	
	public boolean isReferentialIntegrity() {
		return this.equals(constants.REFERENTIAL_INTEGRITY);
	}
	
	public boolean isProcessReady() {
		return this.equals(constants.PROCESS_READY);
	}
	
	public boolean isAdHoc() {
		return this.equals(constants.AD_HOC);
	}
	
	public boolean isToDoEntry() {
		return this.equals(constants.TO_DO_ENTRY);
	}
	
	public boolean isObjectValidation() {
		return this.equals(constants.OBJECT_VALIDATION);
	}
	
	public boolean isExtract() {
		return this.equals(constants.EXTRACT);
	}
	
	public boolean isMonitor() {
		return this.equals(constants.MONITOR);
	}
	
	public boolean isConversion() {
		return this.equals(constants.CONVERSION);
	}
	
}
