/*
 * Declares the full set of step-type lookup values and the checks an implementation must answer
 * about a step type. Each named value is a field of the shared Constants object. The field stays
 * null until initialize() asks LookupHelper.getLookupInstance for the instance matching this
 * interface's class and a four-character code. The interface declares one is* check per constant,
 * plus isSchemaBasedInvocation and allowsPromptRows; neither of those two has a constant here, so
 * implementations must work out those answers some other way.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StepTypeLookup extends Lookup {
	/**
	 * Shared by all users of the interface; the reference is final, but the 37 fields inside are
	 * set later by initialize().
	 */
	public static final StepTypeLookup.Constants constants = new StepTypeLookup.Constants();

	boolean isSetFocusToAField();

	boolean isPressAButton();

	boolean isTerminate();

	boolean isPromptUser();

	boolean isEditData();

	boolean isInvokeBusinessObject();

	boolean isPerformScript();

	boolean isGenerateBusinessServiceEditMap();

	boolean isInputData();

	boolean isInvokeServiceScript();

	boolean isInvokeBusinessService();

	boolean isTransferControl();

	boolean isDeclareServiceScript();

	boolean isConditionalBranch();

	boolean isDisplayText();

	boolean isGotoAStep();

	boolean isHeight();

	boolean isGenerateDataAreaEditMap();

	boolean isDeclareBusinessObject();

	boolean isDeclareBusinessService();

	boolean isGroovyImports();

	boolean isMoveData();

	boolean isDeclareMap();

	boolean isForLoop();

	boolean isNavigateToAPage();

	boolean isDeclareDataArea();

	boolean isDefaultVariable();

	boolean isLabel();

	boolean isNavigateAndRefreshDashboard();

	boolean isGroovyLibraryInterface();

	boolean isInvokeFunction();

	boolean isDeclareBusinessObjectWithBoGroup();

	boolean isGenerateBusinessObjectEditMap();

	boolean isGroovyMembers();

	boolean isMathematicalOperation();

	boolean isGenerateServiceScriptEditMap();

	boolean isInvokeMap();

	/**
	 * No Constants field matches this check, so it cannot be answered by comparing against a
	 * single shared value the way the other is* checks are.
	 */
	boolean isSchemaBasedInvocation();

	/**
	 * Unlike the is* methods, this names no single value and no constant backs it, so an
	 * implementation decides which step types return true.
	 */
	boolean allowsPromptRows();

	/**
	 * Holds one public, mutable field per named step type; any code can reassign them, and they
	 * stay null until initialize() runs.
	 */
	static class Constants {
		public StepTypeLookup SET_FOCUS_TO_A_FIELD;
		public StepTypeLookup PRESS_A_BUTTON;
		public StepTypeLookup TERMINATE;
		public StepTypeLookup PROMPT_USER;
		public StepTypeLookup EDIT_DATA;
		public StepTypeLookup INVOKE_BUSINESS_OBJECT;
		public StepTypeLookup PERFORM_SCRIPT;
		public StepTypeLookup GENERATE_BUSINESS_SERVICE_EDIT_MAP;
		public StepTypeLookup INPUT_DATA;
		public StepTypeLookup INVOKE_SERVICE_SCRIPT;
		public StepTypeLookup INVOKE_BUSINESS_SERVICE;
		public StepTypeLookup TRANSFER_CONTROL;
		public StepTypeLookup DECLARE_SERVICE_SCRIPT;
		public StepTypeLookup CONDITIONAL_BRANCH;
		public StepTypeLookup DISPLAY_TEXT;
		public StepTypeLookup GOTO_A_STEP;
		public StepTypeLookup HEIGHT;
		public StepTypeLookup GENERATE_DATA_AREA_EDIT_MAP;
		public StepTypeLookup DECLARE_BUSINESS_OBJECT;
		public StepTypeLookup DECLARE_BUSINESS_SERVICE;
		public StepTypeLookup GROOVY_IMPORTS;
		public StepTypeLookup MOVE_DATA;
		public StepTypeLookup DECLARE_MAP;
		public StepTypeLookup FOR_LOOP;
		public StepTypeLookup NAVIGATE_TO_A_PAGE;
		public StepTypeLookup DECLARE_DATA_AREA;
		public StepTypeLookup DEFAULT_VARIABLE;
		public StepTypeLookup LABEL;
		public StepTypeLookup NAVIGATE_AND_REFRESH_DASHBOARD;
		public StepTypeLookup GROOVY_LIBRARY_INTERFACE;
		public StepTypeLookup INVOKE_FUNCTION;
		public StepTypeLookup DECLARE_BUSINESS_OBJECT_WITH_BO_GROUP;
		public StepTypeLookup GENERATE_BUSINESS_OBJECT_EDIT_MAP;
		public StepTypeLookup GROOVY_MEMBERS;
		public StepTypeLookup MATHEMATICAL_OPERATION;
		public StepTypeLookup GENERATE_SERVICE_SCRIPT_EDIT_MAP;
		public StepTypeLookup INVOKE_MAP;

		/**
		 * Assigns all 37 fields in one pass and reads none of them, so the order of the lines does
		 * not matter to this method. Calling it again reassigns each field with the result of a
		 * fresh call.
		 */
		public void initialize() {
			// Codes shorter than four characters are padded with trailing spaces, as here and for
			// INP, IF, FOR and NAV; the spaces are part of the String passed in.
			SET_FOCUS_TO_A_FIELD = LookupHelper.getLookupInstance(StepTypeLookup.class, "FCS ");
			PRESS_A_BUTTON = LookupHelper.getLookupInstance(StepTypeLookup.class, "PRES");
			TERMINATE = LookupHelper.getLookupInstance(StepTypeLookup.class, "TERM");
			PROMPT_USER = LookupHelper.getLookupInstance(StepTypeLookup.class, "PRMT");
			EDIT_DATA = LookupHelper.getLookupInstance(StepTypeLookup.class, "EDDT");
			INVOKE_BUSINESS_OBJECT = LookupHelper.getLookupInstance(StepTypeLookup.class, "INBO");
			PERFORM_SCRIPT = LookupHelper.getLookupInstance(StepTypeLookup.class, "PSCR");
			GENERATE_BUSINESS_SERVICE_EDIT_MAP = LookupHelper.getLookupInstance(StepTypeLookup.class, "GBSM");
			INPUT_DATA = LookupHelper.getLookupInstance(StepTypeLookup.class, "INP ");
			INVOKE_SERVICE_SCRIPT = LookupHelper.getLookupInstance(StepTypeLookup.class, "INSC");
			INVOKE_BUSINESS_SERVICE = LookupHelper.getLookupInstance(StepTypeLookup.class, "INBS");
			TRANSFER_CONTROL = LookupHelper.getLookupInstance(StepTypeLookup.class, "XCTL");
			DECLARE_SERVICE_SCRIPT = LookupHelper.getLookupInstance(StepTypeLookup.class, "DCSS");
			// Two letters plus two spaces, so the code still has four characters.
			CONDITIONAL_BRANCH = LookupHelper.getLookupInstance(StepTypeLookup.class, "IF  ");
			DISPLAY_TEXT = LookupHelper.getLookupInstance(StepTypeLookup.class, "DISP");
			GOTO_A_STEP = LookupHelper.getLookupInstance(StepTypeLookup.class, "GOTO");
			HEIGHT = LookupHelper.getLookupInstance(StepTypeLookup.class, "HGHT");
			GENERATE_DATA_AREA_EDIT_MAP = LookupHelper.getLookupInstance(StepTypeLookup.class, "GDAM");
			DECLARE_BUSINESS_OBJECT = LookupHelper.getLookupInstance(StepTypeLookup.class, "DCBO");
			DECLARE_BUSINESS_SERVICE = LookupHelper.getLookupInstance(StepTypeLookup.class, "DCBS");
			GROOVY_IMPORTS = LookupHelper.getLookupInstance(StepTypeLookup.class, "GVIM");
			MOVE_DATA = LookupHelper.getLookupInstance(StepTypeLookup.class, "MOVE");
			DECLARE_MAP = LookupHelper.getLookupInstance(StepTypeLookup.class, "DCUM");
			FOR_LOOP = LookupHelper.getLookupInstance(StepTypeLookup.class, "FOR ");
			NAVIGATE_TO_A_PAGE = LookupHelper.getLookupInstance(StepTypeLookup.class, "NAV ");
			DECLARE_DATA_AREA = LookupHelper.getLookupInstance(StepTypeLookup.class, "DCDA");
			DEFAULT_VARIABLE = LookupHelper.getLookupInstance(StepTypeLookup.class, "DFVR");
			LABEL = LookupHelper.getLookupInstance(StepTypeLookup.class, "LABL");
			NAVIGATE_AND_REFRESH_DASHBOARD = LookupHelper.getLookupInstance(StepTypeLookup.class, "NVRD");
			GROOVY_LIBRARY_INTERFACE = LookupHelper.getLookupInstance(StepTypeLookup.class, "GLIF");
			INVOKE_FUNCTION = LookupHelper.getLookupInstance(StepTypeLookup.class, "FUNC");
			// Has a code separate from DECLARE_BUSINESS_OBJECT above, so the two are distinct
			// constants and each has its own is* check in the interface.
			DECLARE_BUSINESS_OBJECT_WITH_BO_GROUP = LookupHelper.getLookupInstance(StepTypeLookup.class, "DCBG");
			GENERATE_BUSINESS_OBJECT_EDIT_MAP = LookupHelper.getLookupInstance(StepTypeLookup.class, "GBEM");
			GROOVY_MEMBERS = LookupHelper.getLookupInstance(StepTypeLookup.class, "GVYM");
			MATHEMATICAL_OPERATION = LookupHelper.getLookupInstance(StepTypeLookup.class, "MATH");
			GENERATE_SERVICE_SCRIPT_EDIT_MAP = LookupHelper.getLookupInstance(StepTypeLookup.class, "GSSM");
			// INVOKE_MAP is the last field set; the interface still declares
			// isSchemaBasedInvocation after isInvokeMap, with no field to assign for it.
			INVOKE_MAP = LookupHelper.getLookupInstance(StepTypeLookup.class, "INMP");
		}
	}
}
