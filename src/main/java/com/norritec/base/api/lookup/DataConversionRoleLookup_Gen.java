/*
 * Returns the padded data conversion role field name and provides four checks, each an equals test
 * of the current value against one DataConversionRoleLookup constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DataConversionRoleLookup_Gen extends AbstractComponentLookup<DataConversionRoleLookup> {
	public String fieldName() {
		return "DATA_CNV_ROLE_FLG             ";
	}

	public boolean isConversionTableSwithKeyGen() {
		// Compares with CONVERSION_TABLE_SWITH_KEY_GEN, the constant resolved from code CNVK in
		// initialize().
		return getLookup().equals(DataConversionRoleLookup.constants.CONVERSION_TABLE_SWITH_KEY_GEN);
	}

	public boolean isNoConversionTables() {
		return getLookup().equals(DataConversionRoleLookup.constants.NO_CONVERSION_TABLES);
	}

	public boolean isConversionTables() {
		return getLookup().equals(DataConversionRoleLookup.constants.CONVERSION_TABLES);
	}

	public boolean isReferenceView() {
		return getLookup().equals(DataConversionRoleLookup.constants.REFERENCE_VIEW);
	}

}
