package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import java.math.BigInteger;
import java.util.Map;

/**
 * "declareBOWithBOGroup <name> as '<data area>';" declares a data area for the business object
 * like declareBO does; the business object group (the BO and its status) is part of that same
 * schema, so the data area is built the same way.
 */
public class DeclareBOWithBOGroup extends DeclareBO {

	public DeclareBOWithBOGroup(AST dataAreaNameAST, AST schemaNameAST, boolean isSchemaNameVariable) {
		super(dataAreaNameAST, schemaNameAST, isSchemaNameVariable);
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
				"declareBOWithBOGroup " + getSourceNameToken() + " as '" + getDataAreaName() + "';"), indentLevel);
	}
}
