/*
 * Declares the step-type lookup contract: thirty-five is-methods, each named after a kind of step,
 * plus allowsPromptRows and one shared Constants holder. The holder has thirty-four public fields.
 * Each starts out null and is filled only when initialize runs, through
 * LookupHelper.getLookupInstance with this interface and a four-character code. Until that call,
 * every field read from the holder is null, so code that needs a step-type constant depends on
 * initialize having run first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Extends Lookup, so every step-type value is also a general lookup value, and the is-methods let
 * callers branch on the kind of step without comparing codes themselves.
 */
public interface StepTypeLookup extends Lookup {

  /**
   * Created once with the interface and shared by every user. Being final fixes only this
   * reference; the holder's fields stay writable and remain null until initialize is called.
   */
  public static final Constants constants= new Constants();

  public boolean isInvokeMap();

  public boolean isDeclareDataArea();

  public boolean isGenerateDataAreaEditMap();

  public boolean isDeclareServiceScript();

  public boolean isGenerateBusinessServiceEditMap();

  public boolean isPressAButton();

  public boolean isTerminate();

  public boolean isPerformScript();

  public boolean isGotoAStep();

  public boolean isForLoop();

  public boolean isGenerateBusinessObjectEditMap();

  public boolean isInvokeBusinessService();

  public boolean isLabel();

  public boolean isInvokeBusinessObject();

  public boolean isNavigateToAPage();

  public boolean isHeight();

  public boolean isDefaultVariable();

  public boolean isInvokeServiceScript();

  public boolean isDeclareBusinessObjectWithBoGroup();

  public boolean isEditData();

  public boolean isNavigateAndRefreshDashboard();

  public boolean isDeclareBusinessObject();

  public boolean isDisplayText();

  public boolean isGenerateServiceScriptEditMap();

  public boolean isConditionalBranch();

  public boolean isPromptUser();

  public boolean isMathematicalOperation();

  public boolean isDeclareBusinessService();

  public boolean isDeclareMap();

  public boolean isInvokeFunction();

  public boolean isInputData();

  public boolean isMoveData();

  public boolean isTransferControl();

  public boolean isSetFocusToAField();

  public boolean isSchemaBasedInvocation();

  /**
   * Unlike the other methods it is not named after one kind of step, so its rule is left to each
   * implementation.
   */
  public boolean allowsPromptRows();

  /**
   * A plain mutable holder of thirty-four public, non-final fields of the interface's own type,
   * one per kind of step. The constructor assigns nothing, so reading a field before initialize
   * gives null.
   */
  public static class Constants {

    /**
     * Like every field below, this one is written only by initialize, from the code given beside
     * its name there.
     */
    public StepTypeLookup INVOKE_MAP;

    public StepTypeLookup DECLARE_DATA_AREA;

    public StepTypeLookup GENERATE_DATA_AREA_EDIT_MAP;

    public StepTypeLookup DECLARE_SERVICE_SCRIPT;

    public StepTypeLookup GENERATE_BUSINESS_SERVICE_EDIT_MAP;

    public StepTypeLookup PRESS_A_BUTTON;

    public StepTypeLookup TERMINATE;

    public StepTypeLookup PERFORM_SCRIPT;

    public StepTypeLookup GOTO_A_STEP;

    public StepTypeLookup FOR_LOOP;

    public StepTypeLookup GENERATE_BUSINESS_OBJECT_EDIT_MAP;

    public StepTypeLookup INVOKE_BUSINESS_SERVICE;

    public StepTypeLookup LABEL;

    public StepTypeLookup INVOKE_BUSINESS_OBJECT;

    public StepTypeLookup NAVIGATE_TO_A_PAGE;

    public StepTypeLookup HEIGHT;

    public StepTypeLookup DEFAULT_VARIABLE;

    public StepTypeLookup INVOKE_SERVICE_SCRIPT;

    public StepTypeLookup DECLARE_BUSINESS_OBJECT_WITH_BO_GROUP;

    public StepTypeLookup EDIT_DATA;

    public StepTypeLookup NAVIGATE_AND_REFRESH_DASHBOARD;

    public StepTypeLookup DECLARE_BUSINESS_OBJECT;

    public StepTypeLookup DISPLAY_TEXT;

    public StepTypeLookup GENERATE_SERVICE_SCRIPT_EDIT_MAP;

    public StepTypeLookup CONDITIONAL_BRANCH;

    public StepTypeLookup PROMPT_USER;

    public StepTypeLookup MATHEMATICAL_OPERATION;

    public StepTypeLookup DECLARE_BUSINESS_SERVICE;

    public StepTypeLookup DECLARE_MAP;

    public StepTypeLookup INVOKE_FUNCTION;

    public StepTypeLookup INPUT_DATA;

    public StepTypeLookup MOVE_DATA;

    public StepTypeLookup TRANSFER_CONTROL;

    public StepTypeLookup SET_FOCUS_TO_A_FIELD;

    /**
     * Assigns all thirty-four fields in declaration order, asking LookupHelper.getLookupInstance
     * for the StepTypeLookup instance bound to each code. Calling it again reassigns every field
     * with whatever the helper returns at that time.
     */
    public void initialize() {
      // Set default values to constants:
      INVOKE_MAP= LookupHelper.getLookupInstance(StepTypeLookup.class, "INMP");
      DECLARE_DATA_AREA= LookupHelper.getLookupInstance(StepTypeLookup.class, "DCDA");
      GENERATE_DATA_AREA_EDIT_MAP= LookupHelper.getLookupInstance(StepTypeLookup.class, "GDAM");
      DECLARE_SERVICE_SCRIPT= LookupHelper.getLookupInstance(StepTypeLookup.class, "DCSS");
      GENERATE_BUSINESS_SERVICE_EDIT_MAP= LookupHelper.getLookupInstance(StepTypeLookup.class, "GBSM");
      PRESS_A_BUTTON= LookupHelper.getLookupInstance(StepTypeLookup.class, "PRES");
      TERMINATE= LookupHelper.getLookupInstance(StepTypeLookup.class, "TERM");
      PERFORM_SCRIPT= LookupHelper.getLookupInstance(StepTypeLookup.class, "PSCR");
      GOTO_A_STEP= LookupHelper.getLookupInstance(StepTypeLookup.class, "GOTO");
      // Codes are four characters wide. This one ends in a trailing space, as do those for
      // NAVIGATE_TO_A_PAGE, INPUT_DATA and SET_FOCUS_TO_A_FIELD, so the spaces are part of the
      // code passed to the helper.
      FOR_LOOP= LookupHelper.getLookupInstance(StepTypeLookup.class, "FOR ");
      // The assignment only wraps onto the next line; it works exactly like the single-line ones.
      GENERATE_BUSINESS_OBJECT_EDIT_MAP=
          LookupHelper.getLookupInstance(StepTypeLookup.class, "GBEM");
      INVOKE_BUSINESS_SERVICE= LookupHelper.getLookupInstance(StepTypeLookup.class, "INBS");
      LABEL= LookupHelper.getLookupInstance(StepTypeLookup.class, "LABL");
      INVOKE_BUSINESS_OBJECT= LookupHelper.getLookupInstance(StepTypeLookup.class, "INBO");
      NAVIGATE_TO_A_PAGE= LookupHelper.getLookupInstance(StepTypeLookup.class, "NAV ");
      HEIGHT= LookupHelper.getLookupInstance(StepTypeLookup.class, "HGHT");
      DEFAULT_VARIABLE= LookupHelper.getLookupInstance(StepTypeLookup.class, "DFVR");
      INVOKE_SERVICE_SCRIPT= LookupHelper.getLookupInstance(StepTypeLookup.class, "INSC");
      DECLARE_BUSINESS_OBJECT_WITH_BO_GROUP=
          LookupHelper.getLookupInstance(StepTypeLookup.class, "DCBG");
      EDIT_DATA= LookupHelper.getLookupInstance(StepTypeLookup.class, "EDDT");
      NAVIGATE_AND_REFRESH_DASHBOARD=
          LookupHelper.getLookupInstance(StepTypeLookup.class, "NVRD");
      DECLARE_BUSINESS_OBJECT= LookupHelper.getLookupInstance(StepTypeLookup.class, "DCBO");
      DISPLAY_TEXT= LookupHelper.getLookupInstance(StepTypeLookup.class, "DISP");
      GENERATE_SERVICE_SCRIPT_EDIT_MAP=
          LookupHelper.getLookupInstance(StepTypeLookup.class, "GSSM");
      // Two trailing spaces bring this code to the same four-character width as the rest.
      CONDITIONAL_BRANCH= LookupHelper.getLookupInstance(StepTypeLookup.class, "IF  ");
      PROMPT_USER= LookupHelper.getLookupInstance(StepTypeLookup.class, "PRMT");
      MATHEMATICAL_OPERATION= LookupHelper.getLookupInstance(StepTypeLookup.class, "MATH");
      DECLARE_BUSINESS_SERVICE= LookupHelper.getLookupInstance(StepTypeLookup.class, "DCBS");
      DECLARE_MAP= LookupHelper.getLookupInstance(StepTypeLookup.class, "DCUM");
      INVOKE_FUNCTION= LookupHelper.getLookupInstance(StepTypeLookup.class, "FUNC");
      INPUT_DATA= LookupHelper.getLookupInstance(StepTypeLookup.class, "INP ");
      MOVE_DATA= LookupHelper.getLookupInstance(StepTypeLookup.class, "MOVE");
      TRANSFER_CONTROL= LookupHelper.getLookupInstance(StepTypeLookup.class, "XCTL");
      // Last of the assignments; once it finishes, no field of the holder has been left unwritten
      // by this call.
      SET_FOCUS_TO_A_FIELD= LookupHelper.getLookupInstance(StepTypeLookup.class, "FCS ");
    }

  }
}
