package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.InvocationContext;

import java.math.BigInteger;
import java.util.Map;

/**
 * A label step: it only names a place in the script (its text describes what follows) and does
 * nothing when run.
 */
public class Label extends Action {

	/**
	 * The label text as written, quotes included; null for a bare "label;".
	 */
	private final String labelText;

	public Label(AST value) {
		this.labelText = value == null ? null : value.getText();
	}

	@Override
	protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
		return defaultNextExecutionNode;
	}

	@Override
	protected boolean shouldLogAfterResults() {
		return false;
	}

	/**
	 * The step as script text, such as "10: label 'Validate the account';", the step's own text
	 * being the label.
	 */
	public static String asText(ScriptStep step, int indentLevel) {
		String text = step.getDTO().getLanguageText();
		String literal = text == null ? null : "'" + text.replace("\\", "\\\\").replace("'", "\\'") + "'";
		return asText(Action.isStatementDisabled(step), literal, step.getSortSequence().toString(), indentLevel);
	}

	private static String asText(boolean isStatementDisabled, String labelText, String lineLabel, int indentLevel) {
		String statement = labelText == null ? "label;" : "label " + labelText + ";";
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled, lineLabel, statement), indentLevel);
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		return asText(isStatementDisabled(), labelText, getLineLabel(newSequenceMapping), indentLevel);
	}
}
