package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * 
 * @generated
 */
public abstract class StepTypeLookup_Gen extends AbstractComponentLookup<StepTypeLookup> {
    
    /**
     * 
     * @generated
     */
    public StepTypeLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "STEP_TYPE_FLG                 ";
    }
    
    /**
     * True if the value of this lookup is SET_FOCUS_TO_A_FIELD
     * @generated
     */
    public boolean isSetFocusToAField() {
        return this.getLookup().equals(StepTypeLookup.constants.SET_FOCUS_TO_A_FIELD);
    }
    
    /**
     * True if the value of this lookup is PRESS_A_BUTTON
     * @generated
     */
    public boolean isPressAButton() {
        return this.getLookup().equals(StepTypeLookup.constants.PRESS_A_BUTTON);
    }
    
    /**
     * True if the value of this lookup is TERMINATE
     * @generated
     */
    public boolean isTerminate() {
        return this.getLookup().equals(StepTypeLookup.constants.TERMINATE);
    }
    
    /**
     * True if the value of this lookup is PROMPT_USER
     * @generated
     */
    public boolean isPromptUser() {
        return this.getLookup().equals(StepTypeLookup.constants.PROMPT_USER);
    }
    
    /**
     * True if the value of this lookup is EDIT_DATA
     * @generated
     */
    public boolean isEditData() {
        return this.getLookup().equals(StepTypeLookup.constants.EDIT_DATA);
    }
    
    /**
     * True if the value of this lookup is INVOKE_BUSINESS_OBJECT
     * @generated
     */
    public boolean isInvokeBusinessObject() {
        return this.getLookup().equals(StepTypeLookup.constants.INVOKE_BUSINESS_OBJECT);
    }
    
    /**
     * True if the value of this lookup is PERFORM_SCRIPT
     * @generated
     */
    public boolean isPerformScript() {
        return this.getLookup().equals(StepTypeLookup.constants.PERFORM_SCRIPT);
    }
    
    /**
     * True if the value of this lookup is GENERATE_BUSINESS_SERVICE_EDIT_MAP
     * @generated
     */
    public boolean isGenerateBusinessServiceEditMap() {
        return this.getLookup().equals(StepTypeLookup.constants.GENERATE_BUSINESS_SERVICE_EDIT_MAP);
    }
    
    /**
     * True if the value of this lookup is INPUT_DATA
     * @generated
     */
    public boolean isInputData() {
        return this.getLookup().equals(StepTypeLookup.constants.INPUT_DATA);
    }
    
    /**
     * True if the value of this lookup is INVOKE_SERVICE_SCRIPT
     * @generated
     */
    public boolean isInvokeServiceScript() {
        return this.getLookup().equals(StepTypeLookup.constants.INVOKE_SERVICE_SCRIPT);
    }
    
    /**
     * True if the value of this lookup is INVOKE_BUSINESS_SERVICE
     * @generated
     */
    public boolean isInvokeBusinessService() {
        return this.getLookup().equals(StepTypeLookup.constants.INVOKE_BUSINESS_SERVICE);
    }
    
    /**
     * True if the value of this lookup is TRANSFER_CONTROL
     * @generated
     */
    public boolean isTransferControl() {
        return this.getLookup().equals(StepTypeLookup.constants.TRANSFER_CONTROL);
    }
    
    /**
     * True if the value of this lookup is DECLARE_SERVICE_SCRIPT
     * @generated
     */
    public boolean isDeclareServiceScript() {
        return this.getLookup().equals(StepTypeLookup.constants.DECLARE_SERVICE_SCRIPT);
    }
    
    /**
     * True if the value of this lookup is CONDITIONAL_BRANCH
     * @generated
     */
    public boolean isConditionalBranch() {
        return this.getLookup().equals(StepTypeLookup.constants.CONDITIONAL_BRANCH);
    }
    
    /**
     * True if the value of this lookup is DISPLAY_TEXT
     * @generated
     */
    public boolean isDisplayText() {
        return this.getLookup().equals(StepTypeLookup.constants.DISPLAY_TEXT);
    }
    
    /**
     * True if the value of this lookup is GOTO_A_STEP
     * @generated
     */
    public boolean isGotoAStep() {
        return this.getLookup().equals(StepTypeLookup.constants.GOTO_A_STEP);
    }
    
    /**
     * True if the value of this lookup is HEIGHT
     * @generated
     */
    public boolean isHeight() {
        return this.getLookup().equals(StepTypeLookup.constants.HEIGHT);
    }
    
    /**
     * True if the value of this lookup is GENERATE_DATA_AREA_EDIT_MAP
     * @generated
     */
    public boolean isGenerateDataAreaEditMap() {
        return this.getLookup().equals(StepTypeLookup.constants.GENERATE_DATA_AREA_EDIT_MAP);
    }
    
    /**
     * True if the value of this lookup is DECLARE_BUSINESS_OBJECT
     * @generated
     */
    public boolean isDeclareBusinessObject() {
        return this.getLookup().equals(StepTypeLookup.constants.DECLARE_BUSINESS_OBJECT);
    }
    
    /**
     * True if the value of this lookup is DECLARE_BUSINESS_SERVICE
     * @generated
     */
    public boolean isDeclareBusinessService() {
        return this.getLookup().equals(StepTypeLookup.constants.DECLARE_BUSINESS_SERVICE);
    }
    
    /**
     * True if the value of this lookup is GROOVY_IMPORTS
     * @generated
     */
    public boolean isGroovyImports() {
        return this.getLookup().equals(StepTypeLookup.constants.GROOVY_IMPORTS);
    }
    
    /**
     * True if the value of this lookup is MOVE_DATA
     * @generated
     */
    public boolean isMoveData() {
        return this.getLookup().equals(StepTypeLookup.constants.MOVE_DATA);
    }
    
    /**
     * True if the value of this lookup is DECLARE_MAP
     * @generated
     */
    public boolean isDeclareMap() {
        return this.getLookup().equals(StepTypeLookup.constants.DECLARE_MAP);
    }
    
    /**
     * True if the value of this lookup is FOR_LOOP
     * @generated
     */
    public boolean isForLoop() {
        return this.getLookup().equals(StepTypeLookup.constants.FOR_LOOP);
    }
    
    /**
     * True if the value of this lookup is NAVIGATE_TO_A_PAGE
     * @generated
     */
    public boolean isNavigateToAPage() {
        return this.getLookup().equals(StepTypeLookup.constants.NAVIGATE_TO_A_PAGE);
    }
    
    /**
     * True if the value of this lookup is DECLARE_DATA_AREA
     * @generated
     */
    public boolean isDeclareDataArea() {
        return this.getLookup().equals(StepTypeLookup.constants.DECLARE_DATA_AREA);
    }
    
    /**
     * True if the value of this lookup is DEFAULT_VARIABLE
     * @generated
     */
    public boolean isDefaultVariable() {
        return this.getLookup().equals(StepTypeLookup.constants.DEFAULT_VARIABLE);
    }
    
    /**
     * True if the value of this lookup is LABEL
     * @generated
     */
    public boolean isLabel() {
        return this.getLookup().equals(StepTypeLookup.constants.LABEL);
    }
    
    /**
     * True if the value of this lookup is NAVIGATE_AND_REFRESH_DASHBOARD
     * @generated
     */
    public boolean isNavigateAndRefreshDashboard() {
        return this.getLookup().equals(StepTypeLookup.constants.NAVIGATE_AND_REFRESH_DASHBOARD);
    }
    
    /**
     * True if the value of this lookup is GROOVY_LIBRARY_INTERFACE
     * @generated
     */
    public boolean isGroovyLibraryInterface() {
        return this.getLookup().equals(StepTypeLookup.constants.GROOVY_LIBRARY_INTERFACE);
    }
    
    /**
     * True if the value of this lookup is INVOKE_FUNCTION
     * @generated
     */
    public boolean isInvokeFunction() {
        return this.getLookup().equals(StepTypeLookup.constants.INVOKE_FUNCTION);
    }
    
    /**
     * True if the value of this lookup is DECLARE_BUSINESS_OBJECT_WITH_BO_GROUP
     * @generated
     */
    public boolean isDeclareBusinessObjectWithBoGroup() {
        return this.getLookup().equals(StepTypeLookup.constants.DECLARE_BUSINESS_OBJECT_WITH_BO_GROUP);
    }
    
    /**
     * True if the value of this lookup is GENERATE_BUSINESS_OBJECT_EDIT_MAP
     * @generated
     */
    public boolean isGenerateBusinessObjectEditMap() {
        return this.getLookup().equals(StepTypeLookup.constants.GENERATE_BUSINESS_OBJECT_EDIT_MAP);
    }
    
    /**
     * True if the value of this lookup is GROOVY_MEMBERS
     * @generated
     */
    public boolean isGroovyMembers() {
        return this.getLookup().equals(StepTypeLookup.constants.GROOVY_MEMBERS);
    }
    
    /**
     * True if the value of this lookup is MATHEMATICAL_OPERATION
     * @generated
     */
    public boolean isMathematicalOperation() {
        return this.getLookup().equals(StepTypeLookup.constants.MATHEMATICAL_OPERATION);
    }
    
    /**
     * True if the value of this lookup is GENERATE_SERVICE_SCRIPT_EDIT_MAP
     * @generated
     */
    public boolean isGenerateServiceScriptEditMap() {
        return this.getLookup().equals(StepTypeLookup.constants.GENERATE_SERVICE_SCRIPT_EDIT_MAP);
    }
    
    /**
     * True if the value of this lookup is INVOKE_MAP
     * @generated
     */
    public boolean isInvokeMap() {
        return this.getLookup().equals(StepTypeLookup.constants.INVOKE_MAP);
    }
    
}
