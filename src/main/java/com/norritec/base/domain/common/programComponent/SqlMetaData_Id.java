/*
 * Identifies a sqlMetaData row by the owning program component's id, a SQL statement name and a
 * statement type lookup. Instances are built from a component, from its id, or from a map keyed by
 * column names. The map path rebuilds the component id from PROG_COM_ID alone and turns the
 * STMT_TYPE_FLG value into a StatementTypeLookup through LookupHelper. toMap writes the three
 * columns in constructorFields order, and getProgramComponent loads the component from its id on
 * first use.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of sqlMetaData: programComponent, sqlStatementName, statementType.
 */
public class SqlMetaData_Id extends EntityCompositeId<SqlMetaData> {

	/**
	 * Shared by all instances and ordered PROG_COM_ID, SQL_STMT_NAME, STMT_TYPE_FLG, the same
	 * order toMap uses.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("PROG_COM_ID");
		constructorFields.add("SQL_STMT_NAME");
		constructorFields.add("STMT_TYPE_FLG");
	}

	/**
	 * Cache only; being transient, a deserialized id fetches the entity again from
	 * _programComponentId.
	 */
	private transient ProgramComponent _programComponent;
	private ProgramComponent_Id _programComponentId;
	private String _sqlStatementName;
	private com.norritec.base.api.lookup.StatementTypeLookup _statementType;

	public SqlMetaData_Id(ProgramComponent programComponent, String sqlStatementName, com.norritec.base.api.lookup.StatementTypeLookup statementType) {
		setProgramComponent(programComponent);
		setSqlStatementName(sqlStatementName);
		setStatementType(statementType);
	}

	public SqlMetaData_Id(ProgramComponent_Id programComponentId, String sqlStatementName, com.norritec.base.api.lookup.StatementTypeLookup statementType) {
		setProgramComponentId(programComponentId);
		setSqlStatementName(sqlStatementName);
		setStatementType(statementType);
	}

	public SqlMetaData_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("PROG_COM_ID", valuePairs.get("PROG_COM_ID"));
		setProgramComponentId(new ProgramComponent_Id(subMap));
		setSqlStatementName((String) valuePairs.get("SQL_STMT_NAME"));
		// The map entry must be a Lookup or null, or the cast throws;
		// LookupHelper.getLookupInstance then produces the StatementTypeLookup that is stored.
		setStatementType(LookupHelper.getLookupInstance(com.norritec.base.api.lookup.StatementTypeLookup.class, (Lookup) valuePairs.get("STMT_TYPE_FLG")));
	}

	private SqlMetaData_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A null component id is written as the PROG_COM_ID value from ProgramComponent_Id.NULL's
		// map.
		subMap = (_programComponentId != null) ? _programComponentId.toMap() : ProgramComponent_Id.NULL.toMap();
		map.put("PROG_COM_ID", subMap.get("PROG_COM_ID"));
		map.put("SQL_STMT_NAME", _sqlStatementName);
		// The lookup object itself, not a code, goes into the map; reading it back runs it through
		// the Lookup cast and LookupHelper.
		map.put("STMT_TYPE_FLG", _statementType);
		return map;
	}

	public ProgramComponent getProgramComponent() {
		// Fetches and caches the entity only when none is held and an id exists.
		if (_programComponent == null && _programComponentId != null) {
			_programComponent = _programComponentId.getEntity();
		}
		return _programComponent;
	}

	private void setProgramComponent(ProgramComponent aValue) {
		_programComponent = aValue;
		_programComponentId = (aValue == null) ? null : aValue.getId();
	}

	public ProgramComponent_Id getProgramComponentId() {
		return _programComponentId;
	}

	private void setProgramComponentId(ProgramComponent_Id anId) {
		_programComponentId = anId;
	}

	public String getSqlStatementName() {
		return _sqlStatementName;
	}

	private void setSqlStatementName(String value) {
		_sqlStatementName = value;
	}

	public com.norritec.base.api.lookup.StatementTypeLookup getStatementType() {
		return _statementType;
	}

	private void setStatementType(com.norritec.base.api.lookup.StatementTypeLookup value) {
		_statementType = value;
	}

	@Override
	public String getEntityName() {
		return "sqlMetaData";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"programComponentId"};
	}

	@Override
	public String[] getSimpleProperties() {
		// The statement name and type are the plain key parts; the component id is listed as
		// many-to-one.
		return new String[] {"sqlStatementName", "statementType"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<SqlMetaData> getEntityInterface() {
		return SqlMetaData.class;
	}
}
