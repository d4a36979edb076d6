package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.domain.common.script.ScriptTreeVisitor;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.ScriptStepReporter;
import com.norritec.base.support.scripting.XPathExpression;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Corresponds to the for statement in a data area edit script.
 */
public class For extends StructuredAction {
    private final String hostVariableName; 
    private final XPathExpression loopXPath; 
    private final AST statementBlock;
    private boolean isEvaluateVar = false;
    private boolean isEvaluateXPath = false;
    private boolean isExpressiontTempVar = false; // true when the loop expression is a temporary variable ($...)

    public For(AST hostVariableAST, AST loopExp, AST statementBlock) {
        hostVariableName = hostVariableAST.getText();
        this.loopXPath = ParseContext.compileXPath(loopExp);
        this.statementBlock = statementBlock;
        // A loop expression starting with "$" names a temporary variable rather than an XPath;
        // setEvaluate reads this flag to decide which evaluate flag to set.
        if (loopExp.getText().startsWith("$")) {
            this.isExpressiontTempVar = true;
        }
    }

    /**
     * Binds the host variable to each value of the loop expression in turn and runs the statement
     * block. A null result runs zero iterations. A collection runs once per element. Any other
     * value runs exactly once.
     */
    protected final AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
        Object fromResult;
        fromResult = executionContext.evaluateExpression(loopXPath);
        
        // These are declared outside the try so the finally block can report iterations done and
        // expected on every exit path. On a normal return they match; on a goto or an exception, i
        // is less than size.
        int i = 0;
        int size = 0;
        Exception ex = null;
        try {
            if (fromResult == null) {
                // if a null, assume a zero-length iteration and continue
                return defaultNextExecutionNode;
            }
            
            if (fromResult instanceof Collection) {
                Collection fromCollection = (Collection) fromResult;
                
                // Size is captured before iterating, so the reporter sees the planned count even
                // when the loop exits early.
                size = fromCollection.size();
                
                for (Object aHostValue : fromCollection) {
                    AST overrideNextExecutionNode = performOneIteration(executionContext, aHostValue);
                    ++i;
                    
                    // goto has the ability to override the flow of execution, including altering the flow of execution in the
                    // context of a loop that this action is in the context of (as long as the goto location is a label
                    // higher up in the statment tree (within the context of this loop.
                    if (overrideNextExecutionNode != null) {
                        return overrideNextExecutionNode;
                    }
                }
            } else {
                // A single non-collection value is treated as a one-element loop.
                size = 1;
                AST overrideNextExecutionNode = performOneIteration(executionContext, fromResult);
                ++i;
                if (overrideNextExecutionNode != null) {
                    return overrideNextExecutionNode;
                }
            }
            
            return defaultNextExecutionNode;
        } catch (Exception e) {
            ex = e;
            // Rethrown unchanged; it is captured only so the reporter in the finally block can
            // record the failure.
            throw e;
        } finally {
            ScriptStepReporter reporter = executionContext.getStepReporter();
            if (reporter != null) {
                reporter.executedForLoop(this, executionContext, loopXPath.getText(), i, size, ex);
            }
        }
    }

    /**
     * Performs one iteration of the execution, including setting up the new host variable with the value for this iteration.
     * 
     * @param executionContext ExecutionContext
     * @param aHostValue Object
     * @return AST
     */
    private AST performOneIteration(InvocationContext executionContext, Object aHostValue) {
        AST overrideNextExecutionNode;
        executionContext.setLocalVariable(hostVariableName, aHostValue);
        overrideNextExecutionNode = executeStatementBlock(executionContext, statementBlock);
        return overrideNextExecutionNode;
    }

    public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
        // The "$" is always added here, so asText writes the host variable as $name followed by
        // the loop expression's script text.
        String ifLine = "for ($" + hostVariableName + " in " + loopXPath.getScriptText() + ")";
        
        String result;
        
        result = Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping), ifLine), indentLevel);

        result = result + "\n" + Action.writeTextLine(getStatementBlockAsText(statementBlock, newSequenceMapping), indentLevel + 1);

        result = result + "\n" + Action.writeTextLine("end-for;", indentLevel);
        return result;
    }

    public void setEvaluate(boolean isEvaluate) {
        // Both flags are cleared first so that at most one is ever set. A temp-variable expression
        // sets isEvaluateVar, and any other expression sets isEvaluateXPath.
        isEvaluateVar = false;
        isEvaluateXPath = false;
        if (isEvaluate) {
            if (isExpressiontTempVar) {
                isEvaluateVar = true;
            } else {
                isEvaluateXPath = true;
            }
        }
    }

    public boolean isEvaluateVar() {
        return isEvaluateVar;
    }

    public boolean isEvaluateXPath() {
        return isEvaluateXPath;
    }
    
    protected boolean shouldLogAfterResults() {
        return false;
    }

    /**
     * Visitor accept method.
     * 
     * @param visitor ScriptTreeVisitor
     */
    public void accept(ScriptTreeVisitor visitor) {
        visitor.visitForAction(this);
    }

    /**
     * @return the host variable name
     */
    public String getDestFieldName() {
    	return hostVariableName;
    }

    public String getSourceFieldName() {
    	String fieldName = this.loopXPath.getScriptText();
		// Every single and double quote is removed, not only the outer ones. For example,
		// x[@t='A'] becomes x[@t=A].
		fieldName = fieldName.replaceAll("'","");
		fieldName = fieldName.replaceAll("\"","");
    	return fieldName;
    }
}
