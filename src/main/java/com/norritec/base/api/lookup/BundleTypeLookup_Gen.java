/*
 * Abstract base that answers the import and export checks by equality against the shared constants
 * and names the field; a concrete subclass completes it.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class BundleTypeLookup_Gen extends
        AbstractComponentLookup<BundleTypeLookup> {

	@Override
	public String fieldName() {
		return "BNDL_TYPE_FLG                 ";
	}

	public boolean isImport() {
		return getLookup().equals(BundleTypeLookup.constants.IMPORT);
	}

	public boolean isExport() {
		return getLookup().equals(BundleTypeLookup.constants.EXPORT);
	}

}
