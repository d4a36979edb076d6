/*
 * Abstract base answering isExport and isImport by equality with the shared constants;
 * BundleTypeLookup_Impl makes it concrete.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

abstract public class BundleTypeLookup_Gen extends AbstractRootLookup implements BundleTypeLookup {
	@Deprecated
	protected BundleTypeLookup getLookup() {
		return this;
	}
	
	public String fieldName() {
		return "BNDL_TYPE_FLG                 ";
	}
	
	public boolean isExport() {
		return this.equals(constants.EXPORT);
	}
	
	public boolean isImport() {
		return this.equals(constants.IMPORT);
	}
	
}
