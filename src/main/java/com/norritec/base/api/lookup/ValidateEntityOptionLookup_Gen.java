/*
 * Tells whether a lookup value asks for validation rules only or schema validation only by
 * comparing getLookup() with the two shared ValidateEntityOptionLookup constants filled by
 * Constants.initialize().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ValidateEntityOptionLookup_Gen extends AbstractComponentLookup<ValidateEntityOptionLookup> {

	

	public String fieldName() {
		return "VAL_ENT_OPT_FLG               ";
	}

	
	public boolean isValidationRulesOnly() {
		return getLookup().equals(ValidateEntityOptionLookup.constants.VALIDATION_RULES_ONLY);
	}
	public boolean isSchemaValidationOnly() {
		return getLookup().equals(ValidateEntityOptionLookup.constants.SCHEMA_VALIDATION_ONLY);
	}

}
