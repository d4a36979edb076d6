/*
 * Base class for the SQL statement entity in which every accessor, DTO method and collection
 * getter throws UnsupportedOperationException. A working instance therefore needs a subclass that
 * supplies real bodies; MigrationObjectSql_Per declares most of them. Only thisEntity does real
 * work: it casts the instance to the MigrationObjectSql interface.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.DmlStatementTypeLookup;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class MigrationObjectSql_Gen extends AbstractBusinessEntity<MigrationObjectSql> {
	/**
	 * The cast succeeds only when the runtime class implements MigrationObjectSql; otherwise
	 * ClassCastException is thrown here.
	 */
	protected MigrationObjectSql thisEntity() {
		return (MigrationObjectSql) this;
	}

	public MigrationObjectSql_Id getId() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public DmlStatementTypeLookup getStatementType() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getSqlStatementText() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue1() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue3() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue5() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue2() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue4() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the related Table entity, whereas the DTO holds only that table's id.
	 */
	public Table getTable() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * There are two setDTO overloads, this one taking the specific DTO type and a later one taking
	 * the generic DataTransferObject. Java picks between them by the argument's static type, so a
	 * subclass that overrides only one still throws for calls resolved to the other.
	 */
	public void setDTO(MigrationObjectSql_DTO lowestDto) {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public MigrationObjectSql_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The clob and primary-key children are returned as list wrapper types rather than raw sets.
	 */
	public MigrationObjectSqlClobs getClobs() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public MigrationObjectSqlPrimaryKeys getPrimaryKeys() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<MigrationObjectSql> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Lists of parent entities that contain this one; MigrationObjectSql_Per derives them from the
	 * composite id.
	 */
	public List<SimpleEntityList<MigrationObjectSql>> getOwningLists() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
}
