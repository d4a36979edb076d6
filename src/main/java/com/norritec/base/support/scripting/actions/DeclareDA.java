package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.support.schema.DataAreaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.scripting.DataAreas;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.XMLUtils;

import java.math.BigInteger;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * "declareDA <name> as '<data area>';" declares a data area holding an instance of the data area schema. An existing data area of the same name is
 * replaced by an empty one. The name is a constant ('X'), a variable ($x) or an expression ("x")
 * evaluated when the step runs.
 */
public class DeclareDA extends DynamicallyNamedAction {

	private final String dataAreaNameLiteral;

	public DeclareDA(AST dataAreaNameAST, AST schemaNameAST, boolean isSchemaNameVariable) {
		super(schemaNameAST);
		this.dataAreaNameLiteral = dataAreaNameAST.getText();
	}

	/**
	 * The data area name without its quotes.
	 */
	public String getDataAreaName() {
		return dataAreaNameLiteral.substring(1, dataAreaNameLiteral.length() - 1);
	}

	@Override
	protected AST privateInvoke(InvocationContext executionContext, AST defaultNextExecutionNode) {
		String schemaName = deriveSourceObjectName(executionContext).trim();
		String dataAreaName = getDataAreaName();
		DataAreas dataAreas = executionContext.getDataAreas();
		Element existing = XMLUtils.element(dataAreas.getRootElement(), dataAreaName);
		if (existing != null) {
			XMLUtils.remove(existing);
		}
		dataAreas.addDataArea(dataAreaName, getSchemaMD(schemaName));
		return defaultNextExecutionNode;
	}

	/**
	 * The metadata of the named data area schema.
	 */
	protected SchemaMD getSchemaMD(String schemaName) {
		return DataAreaInfoCache.getRequiredDataAreaInfo(schemaName).getSchemaMD();
	}

	@Override
	protected boolean shouldLogAfterResults() {
		return false;
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
				"declareDA " + getSourceNameToken() + " as " + dataAreaNameLiteral + ";"), indentLevel);
	}

	@Override
	public String getDestFieldName() {
		return getDataAreaName();
	}
}
