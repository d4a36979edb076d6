/*
 * Declares callbacks for reporting executed script steps of several kinds; each receives the step,
 * its InvocationContext, details for that kind such as an evaluated expression and its boolean
 * result, and an Exception.
 */
package com.norritec.base.support.scripting;

import com.norritec.base.support.scripting.actions.Action;
import com.norritec.base.support.scripting.actions.ConditionalBranch;
import com.norritec.base.support.scripting.actions.For;
import com.norritec.base.support.scripting.actions.InvokeGroovyMethod;
import com.norritec.base.support.scripting.actions.Move;
import com.norritec.base.support.scripting.actions.StructuredIf;

public interface ScriptStepReporter {
    void executedForLoop(For step, InvocationContext context, String blockCode, int numIterations, int numSubScriptSteps, Exception exception);
    void executedMove(Move step, InvocationContext context, Move.FromInfo fromInfo, Move.ToResult toInfo, Exception exception);
    void executedGroovy(InvokeGroovyMethod step, InvocationContext context, String methodName, Exception exception);
    void executedStructuredIf(StructuredIf step, InvocationContext context, String expression, boolean result, Exception exception);
    void executedConditional(ConditionalBranch step, InvocationContext context, String expression, boolean result, Exception exception);
    /**
     * Takes a duration and a threshold as doubles alongside the step; the interface fixes no unit
     * for either.
     */
    void longRunningStep(Action step, InvocationContext context, double duration, double threshold, Exception exception);
}
