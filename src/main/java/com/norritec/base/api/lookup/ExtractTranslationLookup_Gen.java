package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class ExtractTranslationLookup_Gen extends AbstractComponentLookup<ExtractTranslationLookup> {

	/**
	 * Constructs a Extract Translation instance.
	 */
	public ExtractTranslationLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field Extract Translation.
	 */
	@Override
	public String fieldName() {
		return "F1_EXTRACT_TRANSLATION_FLG    ";
	}

	public boolean isNo() {
		return getLookup().equals(ExtractTranslationLookup.constants.NO);
	}

	public boolean isYes() {
		return getLookup().equals(ExtractTranslationLookup.constants.YES);
	}

}
