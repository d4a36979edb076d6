/*
 * Represents a jump step in a parsed script. The constructor keeps the target label's text from
 * the parse tree. At run time the parse context turns that label into the node to continue at. The
 * step can also be written back as script text, either from a stored ScriptStep or from the parsed
 * action after renumbering.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.InvocationContext;

import java.math.BigInteger;
import java.util.Map;

/**
 * Continues execution at the statement with the target line label.
 */
public class GoTo extends Action {

	private final String targetLabel;

	public GoTo(AST targetLineLblAST) {
		this.targetLabel = targetLineLblAST.getText();
	}

	public String getTargetLabel() {
		return targetLabel;
	}

	@Override
	protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
		// The default next node is ignored, and whatever node the parse context prepares for the
		// label is returned as the next node to run.
		return getParseContext().prepareJumpToLineLable(targetLabel);
	}

	@Override
	protected boolean shouldLogAfterResults() {
		return false;
	}

	/**
	 * The step as script text, such as "10: goto 50;".
	 */
	public static String asText(ScriptStep step, int indentLevel) {
		// The target written here is the next script step's string form, and the step's sort
		// sequence is its own line label.
		return asText(Action.isStatementDisabled(step), step.getNextScriptStep().toString(),
				step.getSortSequence().toString(), indentLevel);
	}

	private static String asText(boolean isStatementDisabled, String target, String lineLabel, int indentLevel) {
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled, lineLabel, "goto " + target + ";"),
				indentLevel);
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		// The target label and the step's own label both go through newSequenceMapping, so one
		// renumbering pass updates both ends of the jump.
		return asText(isStatementDisabled(), getReferenceLineLable(targetLabel, newSequenceMapping),
				getLineLabel(newSequenceMapping), indentLevel);
	}
}
