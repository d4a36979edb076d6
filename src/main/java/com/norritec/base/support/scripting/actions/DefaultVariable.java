package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.support.scripting.InvocationContext;

import java.math.BigInteger;
import java.util.Map;

/**
 * "default $name as 'value';" gives a temporary variable a value when it has none yet; a variable
 * that is already set keeps its value. Without "as", the default is the empty string.
 */
public class DefaultVariable extends Action {

	private final String variableName;

	/**
	 * The default as written, quotes included; null when the statement has no "as" part.
	 */
	private final String valueLiteral;

	public DefaultVariable(AST variableNameAST, AST valueAST) {
		this.variableName = variableNameAST.getText();
		this.valueLiteral = valueAST == null ? null : valueAST.getText();
	}

	/**
	 * The default value: the literal without its quotes, or "" when none is given.
	 */
	private String getDefaultValue() {
		if (valueLiteral == null) {
			return "";
		}
		return valueLiteral.substring(1, valueLiteral.length() - 1);
	}

	@Override
	protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
		if (executionContext.getVariableValue(variableName) == null) {
			executionContext.setLocalVariable(variableName, getDefaultValue());
		}
		return defaultNextExecutionNode;
	}

	@Override
	protected boolean shouldLogAfterResults() {
		return false;
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		String statement = "default $" + variableName + (valueLiteral == null ? "" : " as " + valueLiteral) + ";";
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
				statement), indentLevel);
	}

	@Override
	public String getDestFieldName() {
		return variableName;
	}
}
