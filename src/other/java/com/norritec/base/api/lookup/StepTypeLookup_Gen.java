/*
 * Abstract base holding one equality test for each step type value of the STEP_TYPE_FLG field.
 * Each isX method compares this instance with one constant from StepTypeLookup.constants through
 * equals. StepTypeLookup_Impl combines several of these tests into grouped checks. Because the
 * class is abstract, callers work with a concrete subclass such as StepTypeLookup_Impl.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class StepTypeLookup_Gen extends AbstractRootLookup implements StepTypeLookup {

	/**
	 * Returns this same instance typed as StepTypeLookup, so no new object is made.
	 */
	@Deprecated
    protected StepTypeLookup getLookup() {
		return this;
	}

	/**
	 * The name carries trailing spaces to a fixed width, so an exact comparison with the bare text
	 * STEP_TYPE_FLG is false.
	 */
	public String fieldName() {
		return "STEP_TYPE_FLG                 ";
	}

	/**
	 * Used by both isSchemaBasedInvocation and allowsPromptRows, so a change here shifts both
	 * grouped checks.
	 */
	public boolean isInvokeMap() {
		return equals(StepTypeLookup.constants.INVOKE_MAP);
	}

	/**
	 * Neither grouped check in StepTypeLookup_Impl uses the declare tests or the generate edit map
	 * tests.
	 */
	public boolean isDeclareDataArea() {
		return equals(StepTypeLookup.constants.DECLARE_DATA_AREA);
	}

	public boolean isGenerateDataAreaEditMap() {
		return equals(StepTypeLookup.constants.GENERATE_DATA_AREA_EDIT_MAP);
	}

	public boolean isDeclareServiceScript() {
		return equals(StepTypeLookup.constants.DECLARE_SERVICE_SCRIPT);
	}

	public boolean isGenerateBusinessServiceEditMap() {
		return equals(StepTypeLookup.constants.GENERATE_BUSINESS_SERVICE_EDIT_MAP);
	}

	public boolean isPressAButton() {
		return equals(StepTypeLookup.constants.PRESS_A_BUTTON);
	}

	public boolean isTerminate() {
		return equals(StepTypeLookup.constants.TERMINATE);
	}

	public boolean isPerformScript() {
		return equals(StepTypeLookup.constants.PERFORM_SCRIPT);
	}

	public boolean isGotoAStep() {
		return equals(StepTypeLookup.constants.GOTO_A_STEP);
	}

	public boolean isForLoop() {
		return equals(StepTypeLookup.constants.FOR_LOOP);
	}

	public boolean isGenerateBusinessObjectEditMap() {
		return equals(StepTypeLookup.constants.GENERATE_BUSINESS_OBJECT_EDIT_MAP);
	}

	/**
	 * One of the four tests behind isSchemaBasedInvocation.
	 */
	public boolean isInvokeBusinessService() {
		return equals(StepTypeLookup.constants.INVOKE_BUSINESS_SERVICE);
	}

	public boolean isLabel() {
		return equals(StepTypeLookup.constants.LABEL);
	}

	/**
	 * Also feeds isSchemaBasedInvocation.
	 */
	public boolean isInvokeBusinessObject() {
		return equals(StepTypeLookup.constants.INVOKE_BUSINESS_OBJECT);
	}

	public boolean isNavigateToAPage() {
		return equals(StepTypeLookup.constants.NAVIGATE_TO_A_PAGE);
	}

	public boolean isHeight() {
		return equals(StepTypeLookup.constants.HEIGHT);
	}

	public boolean isDefaultVariable() {
		return equals(StepTypeLookup.constants.DEFAULT_VARIABLE);
	}

	/**
	 * Also feeds isSchemaBasedInvocation.
	 */
	public boolean isInvokeServiceScript() {
		return equals(StepTypeLookup.constants.INVOKE_SERVICE_SCRIPT);
	}

	public boolean isDeclareBusinessObjectWithBoGroup() {
		return equals(StepTypeLookup.constants.DECLARE_BUSINESS_OBJECT_WITH_BO_GROUP);
	}

	public boolean isEditData() {
		return equals(StepTypeLookup.constants.EDIT_DATA);
	}

	public boolean isNavigateAndRefreshDashboard() {
		return equals(StepTypeLookup.constants.NAVIGATE_AND_REFRESH_DASHBOARD);
	}

	public boolean isDeclareBusinessObject() {
		return equals(StepTypeLookup.constants.DECLARE_BUSINESS_OBJECT);
	}

	public boolean isDisplayText() {
		return equals(StepTypeLookup.constants.DISPLAY_TEXT);
	}

	public boolean isGenerateServiceScriptEditMap() {
		return equals(StepTypeLookup.constants.GENERATE_SERVICE_SCRIPT_EDIT_MAP);
	}

	public boolean isConditionalBranch() {
		return equals(StepTypeLookup.constants.CONDITIONAL_BRANCH);
	}

	/**
	 * One of the four tests behind allowsPromptRows.
	 */
	public boolean isPromptUser() {
		return equals(StepTypeLookup.constants.PROMPT_USER);
	}

	public boolean isMathematicalOperation() {
		return equals(StepTypeLookup.constants.MATHEMATICAL_OPERATION);
	}

	public boolean isDeclareBusinessService() {
		return equals(StepTypeLookup.constants.DECLARE_BUSINESS_SERVICE);
	}

	public boolean isDeclareMap() {
		return equals(StepTypeLookup.constants.DECLARE_MAP);
	}

	public boolean isInvokeFunction() {
		return equals(StepTypeLookup.constants.INVOKE_FUNCTION);
	}

	/**
	 * Also feeds allowsPromptRows.
	 */
	public boolean isInputData() {
		return equals(StepTypeLookup.constants.INPUT_DATA);
	}

	public boolean isMoveData() {
		return equals(StepTypeLookup.constants.MOVE_DATA);
	}

	public boolean isTransferControl() {
		return equals(StepTypeLookup.constants.TRANSFER_CONTROL);
	}

	/**
	 * Also feeds allowsPromptRows.
	 */
	public boolean isSetFocusToAField() {
		return equals(StepTypeLookup.constants.SET_FOCUS_TO_A_FIELD);
	}

}
