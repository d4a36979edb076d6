package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class ExtractLookup_Gen extends AbstractComponentLookup<ExtractLookup> {

	/**
	 * Constructs a Extract instance.
	 */
	public ExtractLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field Extract.
	 */
	@Override
	public String fieldName() {
		return "EXTRACT_FLG                   ";
	}

	public boolean isNotToBeExtracted() {
		return getLookup().equals(ExtractLookup.constants.NOT_TO_BE_EXTRACTED);
	}

	public boolean isCanbeExtracted() {
		return getLookup().equals(ExtractLookup.constants.CANBE_EXTRACTED);
	}

}
