package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.domain.common.script.ScriptTreeVisitor;

import java.math.BigInteger;
import java.util.Map;

/**
 * Ends this script and continues with the script named by the argument. The step acts in the user's browser, so running it on the server does nothing.
 */
public class TransferControl extends SingleArgumentAction {

	public TransferControl(AST argumentAst) {
		super(argumentAst);
	}

	/**
	 * The statement as script text, such as "transferControl 'X';"; a variable argument is written as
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
				"transferControl " + argumentText + ";"), indentLevel);
	}

	/**
	 * Nothing of this step is visited: it names a target but reads and writes no data.
	 */
	@Override
	public void accept(ScriptTreeVisitor treeVisitor) {
	}
}
