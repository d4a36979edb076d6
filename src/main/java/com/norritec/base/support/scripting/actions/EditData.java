package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.InvocationContext;

import java.math.BigInteger;
import java.util.Map;

/**
 * An edit data step: a block of script statements written as text in one step.
 */
public class EditData extends StructuredAction {

	private final AST statementBlock;

	public EditData(AST statementBlock) {
		this.statementBlock = statementBlock;
	}

	/**
	 * Runs the block. A jump out of the block is where execution continues.
	 */
	@Override
	protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
		AST overrideNextExecutionNode = executeStatementBlock(executionContext, statementBlock);
		return overrideNextExecutionNode == null ? defaultNextExecutionNode : overrideNextExecutionNode;
	}

	@Override
	protected boolean shouldLogAfterResults() {
		return false;
	}

	@Override
	public Action getFirstChild() {
		return getFirstChild(statementBlock);
	}

	/**
	 * The text of the block's statements, with line labels renumbered as the mapping says.
	 */
	public String getStatementBlockAsText(Map<BigInteger, BigInteger> newSequenceMapping) {
		return getStatementBlockAsText(statementBlock, newSequenceMapping);
	}

	/**
	 * The step as script text: "edit data", the step's text indented, then "end-edit;".
	 */
	public static String asText(ScriptStep step, int indentLevel) {
		return asText(Action.isStatementDisabled(step), step.getEditDataArea(), step.getSortSequence().toString(),
				indentLevel);
	}

	private static String asText(boolean isStatementDisabled, String blockText, String lineLabel, int indentLevel) {
		String result = Action.writeTextLine(Action.prependLineLabel(isStatementDisabled, lineLabel, "edit data"),
				indentLevel);
		result = result + "\n" + Action.writeTextLine(blockText, indentLevel + 1);
		result = result + "\n" + Action.writeTextLine("end-edit;", indentLevel);
		return result;
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		return asText(isStatementDisabled(), getStatementBlockAsText(newSequenceMapping),
				getLineLabel(newSequenceMapping), indentLevel);
	}
}
