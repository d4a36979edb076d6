/*
 * Combines the single-value step tests of StepTypeLookup_Gen into grouped checks over several step
 * types.
 */
package com.norritec.base.api.lookup;

public class StepTypeLookup_Impl extends StepTypeLookup_Gen {

    /**
     * True for any of the four invocation step types. An INVOKE_MAP step also passes
     * allowsPromptRows.
     */
    public boolean isSchemaBasedInvocation() {
        return isInvokeBusinessObject() || isInvokeBusinessService() || isInvokeServiceScript() || isInvokeMap();
    }
    
    public boolean allowsPromptRows() {
        return isInputData() || isInvokeMap() || isSetFocusToAField() || isPromptUser(); 
    }

}
