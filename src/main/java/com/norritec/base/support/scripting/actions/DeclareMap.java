package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.scripting.DataAreas;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.XMLUtils;

import java.math.BigInteger;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * "declareMap <name> as '<data area>';" declares a data area holding an instance of the UI map's schema. An existing data area of the same name is
 * replaced by an empty one. The name is a constant ('X'), a variable ($x) or an expression ("x")
 * evaluated when the step runs.
 */
public class DeclareMap extends DynamicallyNamedAction {

	private final String dataAreaNameLiteral;

	public DeclareMap(AST dataAreaNameAST, AST schemaNameAST, boolean isSchemaNameVariable) {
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
	 * The metadata of the named UI map.
	 */
	protected SchemaMD getSchemaMD(String schemaName) {
		return AbstractSchemaInfoCache.getRequiredSchemaInfo(new Schema_Id(schemaName, SchemaTypeLookup.constants.UI_MAP)).getSchemaMD();
	}

	@Override
	protected boolean shouldLogAfterResults() {
		return false;
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		return Action.writeTextLine(Action.prependLineLabel(isStatementDisabled(), getLineLabel(newSequenceMapping),
				"declareMap " + getSourceNameToken() + " as " + dataAreaNameLiteral + ";"), indentLevel);
	}

	@Override
	public String getDestFieldName() {
		return getDataAreaName();
	}
}
