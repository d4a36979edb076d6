/*
 * Compares getLookup() with the shared NO or YES constant to answer each check, and supplies the
 * space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BulkImportLookup_Gen extends
        AbstractComponentLookup<BulkImportLookup> {

	@Override
	public String fieldName() {
		return "BULK_IMPORT_FLG               ";
	}

	public boolean isNo() {
		return getLookup().equals(BulkImportLookup.constants.NO);
	}

	public boolean isYes() {
		return getLookup().equals(BulkImportLookup.constants.YES);
	}

}
