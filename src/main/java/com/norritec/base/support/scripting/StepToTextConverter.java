/*
 * Turns a single ScriptStep into text by asking its step type lookup which kind it is and
 * delegating to that action class's static asText. The static convert builds a throwaway instance
 * holding the step and calls the private convert, which tests the type predicates in a fixed
 * order.
 */
package com.norritec.base.support.scripting;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.actions.ConditionalBranch;
import com.norritec.base.support.scripting.actions.EditData;
import com.norritec.base.support.scripting.actions.GoTo;
import com.norritec.base.support.scripting.actions.GroovyImportsStep;
import com.norritec.base.support.scripting.actions.GroovyInterfaceStep;
import com.norritec.base.support.scripting.actions.GroovyMembersStep;
import com.norritec.base.support.scripting.actions.InvokeBO;
import com.norritec.base.support.scripting.actions.InvokeBS;
import com.norritec.base.support.scripting.actions.InvokeSS;
import com.norritec.base.support.scripting.actions.Label;
import com.norritec.base.support.scripting.actions.Move;
import com.norritec.base.support.scripting.actions.Terminate;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Converts a script step into its text representation.
 */
public final class StepToTextConverter {

    /**
     * Used only to raise the exception for unsupported step types.
     */
    private static Logger logger = LoggerFactory.getLogger(StepToTextConverter.class);

    /**
     * Fixed at construction; a null step makes convert fail with a NullPointerException at
     * getStepType.
     */
    private final ScriptStep step;

    private StepToTextConverter(ScriptStep step) {
        this.step = step;
    }

    /**
     * A new converter is built for each call, so conversions share no state.
     */
    public static String convert(ScriptStep step) {
        StepToTextConverter newMe = new StepToTextConverter(step);
        return newMe.convert();
    }

    /**
     * Converts the step according to its step type; unsupported step types raise an exception.
     */
    private String convert() {
        // Predicates are tested from top to bottom and the first true one wins; every branch
        // passes 0 as the second argument to asText.
        final StepTypeLookup stepType = step.getStepType();
        if (stepType.isEditData()) {
            return EditData.asText(step, 0);
        } else if (stepType.isGroovyMembers()) {
            return GroovyMembersStep.asText(step, 0);
        } else if (stepType.isGroovyLibraryInterface()) {
            return GroovyInterfaceStep.asText(step, 0);
        } else if (stepType.isGotoAStep()) {
            return GoTo.asText(step, 0);
        } else if (stepType.isTerminate()) {
            return Terminate.asText(step, 0);
        } else if (stepType.isLabel()) {
            return Label.asText(step, 0);
        } else if (stepType.isConditionalBranch()) {
            return ConditionalBranch.asText(step, 0);
        } else if (stepType.isMoveData()) {
            return Move.asText(step, 0);
        } else if (stepType.isInvokeBusinessObject()) {
            return InvokeBO.asText(step, 0);
        } else if (stepType.isInvokeBusinessService()) {
            return InvokeBS.asText(step, 0);
        } else if (stepType.isInvokeServiceScript()) {
            return InvokeSS.asText(step, 0);
        } else if (stepType.isGroovyImports()) {
            return GroovyImportsStep.asText(step, 0);
        } else {
            // Any type for which every predicate above is false ends here; the message carries its
            // lookup value, and the exception from AdvancedLoggerUtility is thrown instead of text
            // being returned.
            throw AdvancedLoggerUtility.raisedException(logger, "Step type " + stepType.getLookupValue() + " not supported for server-based scripts.");
        }
    }

}
