/*
 * Plain mutable bean that mirrors the SQL statement record using raw persistence types: a
 * composite id object, the statement type as a HibernatePOJOLookup, the statement text and five
 * key strings, the related table as a Table_POJO, and two child sets. Each accessor simply reads
 * or writes its field, with no length limit, validation or freshness check, unlike the DTO and the
 * persistent entity.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.domain.database.table.Table_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class MigrationObjectSql_POJO {
	private MigrationObjectSql_POJO_Id id;

	@SuppressWarnings("rawtypes")
	private HibernatePOJOLookup statementType;
	private String sqlStatementText;
	private String primaryKeyValue1;
	private String primaryKeyValue3;
	private String primaryKeyValue5;
	private String primaryKeyValue2;
	private String primaryKeyValue4;

	private Table_POJO table;

	@SuppressWarnings("rawtypes")
	private Set clobs = new HashSet();

	@SuppressWarnings("rawtypes")
	private Set primaryKeys = new HashSet();

	/**
	 * Version number; because the field is public it can also be read or written without the
	 * accessors.
	 */
	public long version;

	public MigrationObjectSql_POJO_Id getId() {
		return this.id;
	}

	public void setId(MigrationObjectSql_POJO_Id newId) {
		this.id = newId;
	}

	@SuppressWarnings("rawtypes")
	public HibernatePOJOLookup getStatementType() {
		return this.statementType;
	}

	@SuppressWarnings("rawtypes")
	public void setStatementType(HibernatePOJOLookup value) {
		this.statementType = value;
	}

	public String getSqlStatementText() {
		return this.sqlStatementText;
	}

	public void setSqlStatementText(String value) {
		this.sqlStatementText = value;
	}

	public String getPrimaryKeyValue1() {
		return this.primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = value;
	}

	public String getPrimaryKeyValue3() {
		return this.primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = value;
	}

	public String getPrimaryKeyValue5() {
		return this.primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = value;
	}

	public String getPrimaryKeyValue2() {
		return this.primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = value;
	}

	public String getPrimaryKeyValue4() {
		return this.primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = value;
	}

	public Table_POJO getTable() {
		return this.table;
	}

	public void setTable(Table_POJO theValue) {
		this.table = theValue;
	}

	@SuppressWarnings("rawtypes")
	public Set getClobs() {
		return this.clobs;
	}

	@SuppressWarnings("rawtypes")
	public void setClobs(Set newSet) {
		this.clobs = newSet;
	}

	@SuppressWarnings("rawtypes")
	public Set getPrimaryKeys() {
		return this.primaryKeys;
	}

	@SuppressWarnings("rawtypes")
	public void setPrimaryKeys(Set newSet) {
		this.primaryKeys = newSet;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String toString() {
		// Requires id to be set; with a null id, the call on it throws NullPointerException.
		return "Entity: " + this.id.toString();
	}
}
