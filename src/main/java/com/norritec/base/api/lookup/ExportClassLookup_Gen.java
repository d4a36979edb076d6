package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class ExportClassLookup_Gen extends AbstractComponentLookup<ExportClassLookup> {

	/**
	 * Constructs a F1 Data Export Classification Flag instance.
	 */
	public ExportClassLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field F1 Data Export Classification Flag.
	 */
	@Override
	public String fieldName() {
		return "F1_DATA_EXPORT_CLS_FLG        ";
	}

	public boolean isSpecializedExport() {
		return getLookup().equals(ExportClassLookup.constants.SPECIALIZED_EXPORT);
	}

	public boolean isGeneralizedExport() {
		return getLookup().equals(ExportClassLookup.constants.GENERALIZED_EXPORT);
	}

}
