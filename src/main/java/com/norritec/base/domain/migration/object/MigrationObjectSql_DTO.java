/*
 * Carries the values of one migration SQL statement record between layers: statement type,
 * statement text, five primary-key value strings, a table reference held only as an id, and a
 * version number. The text setters pass each value through modifyVarCharString with the field name
 * and a limit before storing it. The lookup, id and version setters store the value as given.
 * fetchTable turns the stored id into a Table on demand, and newEntity hands the DTO to the base
 * class to build an entity.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.DmlStatementTypeLookup;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MigrationObjectSql_DTO extends AbstractDataTransferObject<MigrationObjectSql>
	implements Versioned {
	/**
	 * Version number required by Versioned; MigrationObjectSql_Per copies its version in here and
	 * later passes this value to touchVersion.
	 */
	private long version;

	/**
	 * Text fields start as empty strings rather than null; the statement type starts as whatever
	 * LookupHelper returns for the empty code.
	 */
	private DmlStatementTypeLookup statementType = LookupHelper.getLookupInstance(DmlStatementTypeLookup.class, "");
	private String sqlStatementText = "";
	private String primaryKeyValue1 = "";
	private String primaryKeyValue3 = "";
	private String primaryKeyValue5 = "";
	private String primaryKeyValue2 = "";
	private String primaryKeyValue4 = "";
	/**
	 * Only the id of the related table is held, so the DTO never carries the Table itself; it is
	 * null until set.
	 */
	private Table_Id tableId;

	public String entityName() {
		return "migrationObjectSql";
	}

	public MigrationObjectSql_Id getId() {
		// Casts the id held by the base class, so an id of another type stored there throws
		// ClassCastException.
		return (MigrationObjectSql_Id) getAbstractId();
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public DmlStatementTypeLookup getStatementType() {
		return this.statementType;
	}

	public void setStatementType(DmlStatementTypeLookup value) {
		this.statementType = value;
	}

	public String getSqlStatementText() {
		return this.sqlStatementText;
	}

	public void setSqlStatementText(String value) {
		// The statement text is given a limit of 4000; each primary-key value below gets 254.
		this.sqlStatementText = modifyVarCharString("sqlStatementText", value, 4000);
	}

	public String getPrimaryKeyValue1() {
		return this.primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 254);
	}

	public String getPrimaryKeyValue3() {
		return this.primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value, 254);
	}

	public String getPrimaryKeyValue5() {
		return this.primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value, 254);
	}

	public String getPrimaryKeyValue2() {
		return this.primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value, 254);
	}

	public String getPrimaryKeyValue4() {
		return this.primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value, 254);
	}

	public Table_Id getTableId() {
		return this.tableId;
	}

	public void setTableId(Table_Id theValue) {
		this.tableId = theValue;
	}

	public Table fetchTable() {
		Table_Id id = this.getTableId();
		// A null id and an id whose isNull() is true both give null, so callers need only one null
		// check.
		if ((id != null) && !id.isNull()) {
			return id.getEntity();
		}
		else {
			return null;
		}
	}

	public MigrationObjectSql newEntity() {
		return abstractNewEntity();
	}
}
