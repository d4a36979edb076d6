package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * "generateBOEditMap", "generateBSEditMap", "generateSSEditMap" and "generateDAEditMap": shows the
 * user a map generated from the schema of the named business object, business service, service
 * script or data area, filled from the group, in the given area of the browser. Only a script run
 * in the browser can show a map; a server-side run of the step is an error.
 */
public class GenerateMap extends DynamicallyNamedAction {

	private static Logger logger = LoggerFactory.getLogger(GenerateMap.class);

	/** The statement keyword for each schema type. */
	private static final Map<String, String> KEYWORDS = new HashMap<String, String>();

	static {
		KEYWORDS.put("F1BO", "generateBOEditMap");
		KEYWORDS.put("F1BS", "generateBSEditMap");
		KEYWORDS.put("F1SC", "generateSSEditMap");
		KEYWORDS.put("F1DA", "generateDAEditMap");
	}

	private final AST usingGroupAST;
	private final boolean hasUsingClause;
	private final String schemaType;
	private final AST targetAreaAST;

	/**
	 * @param schemaType F1BO, F1BS, F1SC or F1DA: the kind of schema the map is generated from.
	 */
	public GenerateMap(AST schemaNameAST, AST usingGroupAST, boolean hasUsingClause, String schemaType,
			AST targetAreaAST) {
		super(schemaNameAST);
		this.usingGroupAST = usingGroupAST;
		this.hasUsingClause = hasUsingClause;
		this.schemaType = schemaType;
		this.targetAreaAST = targetAreaAST;
	}

	@Override
	protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
		throw AdvancedLoggerUtility.raisedException(logger, "The map of " + deriveSourceObjectName(executionContext)
				+ " can only be shown by a script running in the browser, not on the server");
	}

	@Override
	protected boolean shouldLogAfterResults() {
		return false;
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		StringBuilder statement = new StringBuilder(KEYWORDS.get(schemaType)).append(" ").append(getSourceNameToken());
		if (hasUsingClause) {
			statement.append(" using ").append(InvokeMap.groupText(usingGroupAST));
		}
		if (targetAreaAST != null) {
			statement.append(" target ").append(targetAreaAST.getText());
		}
		statement.append(";");
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
				statement.toString()), indentLevel);
	}
}
