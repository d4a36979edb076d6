/*
 * Tells which of twenty-five variable types a lookup value holds: each is method compares
 * getLookup() with one field of the shared VariableTypeLookup.constants object. Those fields are
 * filled by Constants.initialize(), which fetches each instance from LookupHelper by class and
 * four-character code, so the checks depend on that call having run. The class adds no state of
 * its own and only supplies the field name and the comparisons.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class VariableTypeLookup_Gen extends AbstractComponentLookup<VariableTypeLookup> {

	

	/**
	 * The returned name keeps its trailing spaces, so code that compares it must match them.
	 */
	public String fieldName() {
		return "VAR_TYPE_FLG                  ";
	}

	
	public boolean isCopybook() {
		return getLookup().equals(VariableTypeLookup.constants.COPYBOOK);
	}
	public boolean isForeignKeyReference() {
		return getLookup().equals(VariableTypeLookup.constants.FOREIGN_KEY_REFERENCE);
	}
	public boolean isRowProgram() {
		return getLookup().equals(VariableTypeLookup.constants.ROW_PROGRAM);
	}
	public boolean isLookupField() {
		return getLookup().equals(VariableTypeLookup.constants.LOOKUP_FIELD);
	}
	public boolean isListProgram() {
		return getLookup().equals(VariableTypeLookup.constants.LIST_PROGRAM);
	}
	public boolean isSharedVariable() {
		return getLookup().equals(VariableTypeLookup.constants.SHARED_VARIABLE);
	}
	public boolean isBoolean() {
		return getLookup().equals(VariableTypeLookup.constants.BOOLEAN);
	}
	/**
	 * TABLE uses the code "TBL ", padded with a space to four characters, and SERVICE, FIELD and
	 * IMAGE follow the same pattern.
	 */
	public boolean isTable() {
		return getLookup().equals(VariableTypeLookup.constants.TABLE);
	}
	public boolean isPageProgram() {
		return getLookup().equals(VariableTypeLookup.constants.PAGE_PROGRAM);
	}
	/**
	 * WHAT_IS_THIS is bound to the code "FBLS", and the method name follows the constant name, not
	 * the code.
	 */
	public boolean isWhatIsThis() {
		return getLookup().equals(VariableTypeLookup.constants.WHAT_IS_THIS);
	}
	public boolean isLookupProgram() {
		return getLookup().equals(VariableTypeLookup.constants.LOOKUP_PROGRAM);
	}
	public boolean isNavigationKey() {
		return getLookup().equals(VariableTypeLookup.constants.NAVIGATION_KEY);
	}
	public boolean isFieldFromBuffer() {
		return getLookup().equals(VariableTypeLookup.constants.FIELD_FROM_BUFFER);
	}
	/**
	 * Tests only for the LOOKUP constant, code "LKUP", not whether the value is a lookup in
	 * general.
	 */
	public boolean isLookup() {
		return getLookup().equals(VariableTypeLookup.constants.LOOKUP);
	}
	public boolean isService() {
		return getLookup().equals(VariableTypeLookup.constants.SERVICE);
	}
	public boolean isNumber() {
		return getLookup().equals(VariableTypeLookup.constants.NUMBER);
	}
	public boolean isMenu() {
		return getLookup().equals(VariableTypeLookup.constants.MENU);
	}
	public boolean isCobolConstant() {
		return getLookup().equals(VariableTypeLookup.constants.COBOL_CONSTANT);
	}
	public boolean isNavigationOption() {
		return getLookup().equals(VariableTypeLookup.constants.NAVIGATION_OPTION);
	}
	public boolean isJavaScriptFile() {
		return getLookup().equals(VariableTypeLookup.constants.JAVA_SCRIPT_FILE);
	}
	public boolean isField() {
		return getLookup().equals(VariableTypeLookup.constants.FIELD);
	}
	public boolean isLastFourCharacters() {
		return getLookup().equals(VariableTypeLookup.constants.LAST_FOUR_CHARACTERS);
	}
	public boolean isString() {
		return getLookup().equals(VariableTypeLookup.constants.STRING);
	}
	public boolean isImage() {
		return getLookup().equals(VariableTypeLookup.constants.IMAGE);
	}
	public boolean isLastFiveCharacters() {
		return getLookup().equals(VariableTypeLookup.constants.LAST_FIVE_CHARACTERS);
	}

}
