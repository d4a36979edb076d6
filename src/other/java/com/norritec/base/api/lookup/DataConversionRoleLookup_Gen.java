/*
 * Reports the DATA_CNV_ROLE_FLG field name and tests which of four conversion-role constants this
 * instance equals. getLookup returns the object itself, and every predicate is a plain equals
 * check.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the data conversion role of an entity.
 */

public class DataConversionRoleLookup_Gen extends AbstractRootLookup implements DataConversionRoleLookup {

	@Deprecated
	protected DataConversionRoleLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "DATA_CNV_ROLE_FLG             ";
	}

	public boolean isNoConversionTables() {
		return this.equals(DataConversionRoleLookup.constants.NO_CONVERSION_TABLES);
	}

	public boolean isConversionTables() {
		return this.equals(DataConversionRoleLookup.constants.CONVERSION_TABLES);
	}

	public boolean isReferenceView() {
		return this.equals(DataConversionRoleLookup.constants.REFERENCE_VIEW);
	}

	/**
	 * Tests the constant named CONVERSION_TABLE_SWITH_KEY_GEN, spelled as it stands in the
	 * interface.
	 */
	public boolean isConversionTableSwithKeyGen() {
		return this.equals(DataConversionRoleLookup.constants.CONVERSION_TABLE_SWITH_KEY_GEN);
	}
}
