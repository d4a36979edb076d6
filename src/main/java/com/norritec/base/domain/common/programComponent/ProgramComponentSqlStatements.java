/*
 * Typed list of the SQL metadata children of one program component; each child's key is the
 * owner's id, a statement name and a statement type lookup.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.SimpleEntityList;

/**
 * The SqlMetaData children of one ProgramComponent.
 */
public interface ProgramComponentSqlStatements extends SimpleEntityList<SqlMetaData> {

	ProgramComponent getOwner();

	SqlMetaData_DTO newChildDTO();

	SqlMetaData add(SqlMetaData_DTO dto, String sqlStatementName, com.norritec.base.api.lookup.StatementTypeLookup statementType);

	boolean add(SqlMetaData entity);

	boolean remove(SqlMetaData entity);

	boolean remove(SqlMetaData_Id anId);
}
