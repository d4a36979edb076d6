/*
 * Keeps the SQL metadata children of one program component in the owner's set via
 * AbstractEntityList. A child's key combines the owner's id with a statement name and a statement
 * type, so the same name under two types gives two distinct keys.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the SqlMetaData children of one ProgramComponent, over the owner's raw set.
 */
public class ProgramComponentSqlStatements_Gen extends AbstractEntityList<SqlMetaData> implements ProgramComponentSqlStatements {

	public ProgramComponentSqlStatements_Gen(BusinessEntity owner, Set<SqlMetaData> theSet) {
		super(owner, theSet);
	}

	public ProgramComponent getOwner() {
		return (ProgramComponent) super.getAbstractOwner();
	}

	public SqlMetaData add(SqlMetaData_DTO childDTO, String sqlStatementName, com.norritec.base.api.lookup.StatementTypeLookup statementType) {
		// Whatever id the DTO held is replaced, with the owner part taken from getOwner.
		childDTO.setId(new SqlMetaData_Id(getOwner().getId(), sqlStatementName, statementType));
		SqlMetaData child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public SqlMetaData add(DataTransferObject dto) {
		SqlMetaData_DTO childDTO = (SqlMetaData_DTO) dto;
		SqlMetaData_Id passedChildId = childDTO.getId();
		// Name and type are read from the DTO's existing id; without one, both are passed as null.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSqlStatementName(), passedChildId == null ? null : passedChildId.getStatementType());
	}

	@Override
	public boolean add(SqlMetaData child) {
		// Adding goes through safeAdd of AbstractEntityList and returns its result.
		return safeAdd(child);
	}

	@Override
	public boolean remove(SqlMetaData child) {
		return safeRemove(child);
	}

	public boolean remove(SqlMetaData_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((SqlMetaData) anId.getEntity());
	}

	public SqlMetaData_DTO newChildDTO() {
		return (SqlMetaData_DTO) SessionHolder.getSession().createDTO(SqlMetaData.class);
	}
}
