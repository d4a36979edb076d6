package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.domain.common.script.ScriptTreeVisitor;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.ScriptStepReporter;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Locale;
import java.util.Map;

/**
 * The structured version of the traditional if statement, which includes a logical expression to be evaluated.
 */
public class StructuredIf extends StructuredAction {

	/**
	 * Logging destination.
	 */
	@SuppressWarnings("hiding")
	private static Logger logger = LoggerFactory.getLogger(StructuredIf.class);

	/**
	 * The conditional for comparison.
	 */
	private final XPathExpression conditionalXPath;

	/**
	 * The action to take if the conditional is true.
	 */
	private final AST ifTrueBlock;

	/**
	 * The action to take if the conditional is false.
	 */
	private AST ifFalseBlock = null;

	/**
	 * The AST of the conditional expression.
	 */

	private AST conditionAST = null;

	public StructuredIf(AST conditional, AST ifTrueBlock) {
		conditionAST = conditional;
		// The condition is compiled once here. The raw AST is kept separately for
		// getCrieteriaAFieldName.
		conditionalXPath = ParseContext.compileXPath(conditional);
		this.ifTrueBlock = ifTrueBlock;
	}

	/**
	 * Sets the operation to execute if the condition is false.
	 * 
	 * @param falseBlock
	 *            the AST for a block of statements to execute if the conditional is false.
	 */
	public void setFalseBlock(AST falseBlock) {
		ifFalseBlock = falseBlock;
	}

	/**
	 * Evaluates the conditional and executes the matching statement block, reporting the step afterwards.
	 * 
	 * @param executionContext
	 *            The context in which the action is executed.
	 * @param defaultNextExecutionNode
	 *            The position of this action in the AST after execution.
	 * @return The AST node represents the action to be executed next
	 */
	protected final AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
		// Evaluated outside the try, so a failing or non-boolean condition propagates before any
		// block runs and without the step reporter being called.
		boolean conditional = evaluateConditional(executionContext, conditionalXPath);
		Exception ex = null;
		try {
			AST overrideNextExecutionNode = null;
			if (conditional) {
				overrideNextExecutionNode = executeStatementBlock(executionContext, ifTrueBlock);
			}
			else if (ifFalseBlock != null) {
				overrideNextExecutionNode = executeStatementBlock(executionContext, ifFalseBlock);
			}
			// A null node from the block means execution continues at the default node. Any
			// non-null node takes precedence over the default.
			if (overrideNextExecutionNode == null) {
				return defaultNextExecutionNode;
			}
			else {
				return overrideNextExecutionNode;
			}
		}
		catch (Exception e) {
			ex = e;
			// Rethrown unchanged after being recorded, so the finally block can pass the failure
			// to the reporter along with the evaluated condition.
			throw e;
		}
		finally {
			ScriptStepReporter reporter = executionContext.getStepReporter();
			if (reporter != null) {
				reporter.executedStructuredIf(this, executionContext, conditionalXPath.getText(), conditional, ex);
			}
		}
	}

	/**
	 * Evaluates the conditional expression of an if-statement.
	 * 
	 * @param executionContext
	 *            the context in which the expression is evaluated.
	 * @param conditionalXPath
	 *            an expression that should resolve to a single boolean value.
	 * @return the value of the expression (true or false).
	 */
	public static boolean evaluateConditional(InvocationContext executionContext, XPathExpression conditionalXPath) {
		boolean conditional;
		String result = executionContext.evaluateSingleResult(conditionalXPath);
		// Blank or null counts as false. Uppercasing with a fixed English locale keeps the match
		// independent of the default locale, so "true", "True" and "TRUE" all match.
		String uppercaseResult = StringUtilities.isBlankOrNull(result) ? null : result.toUpperCase(Locale.ENGLISH);
		if (uppercaseResult == null || "FALSE".equals(uppercaseResult)) {
			conditional = false;
		}
		else if ("TRUE".equals(uppercaseResult)) {
			conditional = true;
		}
		else {
			// Any other value, such as "1" or "yes", is an error rather than being read as true or
			// false.
			throw AdvancedLoggerUtility.raisedException(logger, "Unexpected result for conditional expression ("
					+ conditionalXPath + ") returning value: " + result);
		}
		return conditional;
	}

	/**
	 * Renders this structured action as text, which should be a valid simplified Cobol program.
	 * 
	 * @param indentLevel
	 *            The current level of indentation. Level 0 is no indentation.
	 * @param newSequenceMapping
	 *            if the script's original values have been re-written, this mapping shows
	 *            how the original values map onto the normalized values.
	 */
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		String result = Action.writeTextLine(
				Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
						"if (" + conditionalXPath.getScriptText() + ")"), indentLevel);
		result += "\n"
				+ Action.writeTextLine(getStatementBlockAsText(ifTrueBlock, newSequenceMapping), indentLevel + 1);
		if (ifFalseBlock != null) {
			result += "\n" + "else";
			result += "\n"
					+ Action.writeTextLine(getStatementBlockAsText(ifFalseBlock, newSequenceMapping), indentLevel + 1);
		}
		result += "\n" + Action.writeTextLine("end-if;", indentLevel);
		return result;
	}

	/* Return false - we don't wish to log results after executing this */
	protected boolean shouldLogAfterResults() {
		return false;
	}

	public String getCrieteriaAFieldName() {

		// Returns the text of the condition's root AST node only.
		return conditionAST.getText();
	}

	public boolean hasElse() {
		return ifFalseBlock != null;
	}

	public long getFalseSortSequenceOffset() {
		// No offset is applied; the value is always zero.
		return 0;

	}

	@Override
	public Action getFirstChild() {
		return super.getFirstChild(ifTrueBlock);
	}

	public void accept(ScriptTreeVisitor visitor) {
		visitor.visitIfAction(this);
	}

	public Action getFirstElseAction() {
		return super.getFirstChild(ifFalseBlock);
	}
}
