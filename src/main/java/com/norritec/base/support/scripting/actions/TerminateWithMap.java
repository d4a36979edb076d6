package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import java.math.BigInteger;
import java.util.Map;

/**
 * "terminate with map &lt;map&gt; using &lt;group&gt;;" ends the script and shows the map, filled from
 * the group, to the user. The map is shown by a script running in the browser; a server-side run
 * ends the script the way a plain terminate does.
 */
public class TerminateWithMap extends Terminate {

	private final AST mapAST;
	private final AST usingAST;

	/**
	 * @param isMapVariable true when the map is named by a variable; the map token's type says
	 *        the same, and is what the text form goes by.
	 */
	public TerminateWithMap(AST mapAST, boolean isMapVariable, AST usingAST) {
		super();
		this.mapAST = mapAST;
		this.usingAST = usingAST;
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		String statement = "terminate with map " + argumentText(mapAST) + " using " + argumentText(usingAST) + ";";
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
				statement), indentLevel);
	}

	/**
	 * A variable is written as $name, a literal as it stands, and an expression in double quotes.
	 */
	private static String argumentText(AST argument) {
		if (argument.getType() == 19) {
			return "$" + argument.getText();
		}
		return InvokeMap.groupText(argument);
	}
}
