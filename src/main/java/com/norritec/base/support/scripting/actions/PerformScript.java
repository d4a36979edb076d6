package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.domain.common.script.ScriptTreeVisitor;

import java.math.BigInteger;
import java.util.Map;

/**
 * Runs the script named by the argument as a sub-script. The step acts in the user's browser, so running it on the server does nothing.
 */
public class PerformScript extends SingleArgumentAction {

	public PerformScript(AST argumentAst) {
		super(argumentAst);
	}

	/**
	 * The statement as script text, such as "performScript 'X';"; a variable argument is written as
	 * $name and an expression in double quotes.
	 */
	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		AST argument = getArgumentAst();
		String argumentText;
		if (isVariable()) {
			argumentText = "$" + argument.getText();
		} else if (isLiteral()) {
			argumentText = argument.getText();
		} else {
			argumentText = "\"" + argument.getText() + "\"";
		}
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
				"performScript " + argumentText + ";"), indentLevel);
	}

	/**
	 * Nothing of this step is visited: it names a target but reads and writes no data.
	 */
	@Override
	public void accept(ScriptTreeVisitor treeVisitor) {
	}
}
