package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Map;

/**
 * "invokeMap &lt;map&gt; [using &lt;group&gt;] [target page|popup|bpa];" shows a UI map to the user,
 * filled from the group, in the given area of the browser. Only a script run in the browser can
 * show a map; a server-side run of the step is an error.
 */
public class InvokeMap extends DynamicallyNamedAction {

	private static Logger logger = LoggerFactory.getLogger(InvokeMap.class);

	private final AST usingGroupAST;
	private final boolean hasUsingClause;
	private final AST targetAreaAST;

	public InvokeMap(AST mapNameAST, AST usingGroupAST, boolean hasUsingClause, AST targetAreaAST) {
		super(mapNameAST);
		this.usingGroupAST = usingGroupAST;
		this.hasUsingClause = hasUsingClause;
		this.targetAreaAST = targetAreaAST;
	}

	@Override
	protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
		throw AdvancedLoggerUtility.raisedException(logger, "UI map " + deriveSourceObjectName(executionContext)
				+ " can only be shown by a script running in the browser, not on the server");
	}

	@Override
	protected boolean shouldLogAfterResults() {
		return false;
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		StringBuilder statement = new StringBuilder("invokeMap ").append(getSourceNameToken());
		if (hasUsingClause) {
			statement.append(" using ").append(groupText(usingGroupAST));
		}
		if (targetAreaAST != null) {
			statement.append(" target ").append(targetAreaAST.getText());
		}
		statement.append(";");
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
				statement.toString()), indentLevel);
	}

	/**
	 * A literal group is written as it stands; any other in double quotes.
	 */
	static String groupText(AST groupAST) {
		return groupAST.getType() == 53 ? groupAST.getText() : "\"" + groupAST.getText() + "\"";
	}
}
