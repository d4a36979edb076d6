package com.norritec.base.domain.migration.object;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Hibernate-side key of an SQL statement of a migration object: the migration object id
 * (MIGR_OBJ_ID) and the statement sequence (STMT_SEQ).
 */
public class MigrationObjectSql_POJO_Id extends HibernatePOJOCompositeId {

	private String _migrationObjectId;
	private BigInteger _statementSequence;

	public String getMigrationObjectId() {
		return _migrationObjectId;
	}

	protected void setMigrationObjectId(String value) {
		_migrationObjectId = value;
	}

	public BigInteger getStatementSequence() {
		return _statementSequence;
	}

	protected void setStatementSequence(BigInteger value) {
		_statementSequence = value;
	}

	@Override
	public String getEntityName() {
		return "migrationObjectSql";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"migrationObjectId", "statementSequence"};
	}
}
