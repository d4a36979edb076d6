/*
 * Key holder for the same two parts as EtlMappingControl_Id, filled through protected setters. No
 * constructor sets them, so both parts stay null until a setter is called.
 */
package com.norritec.base.domain.etlMappingControl;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * Hibernate-side key of an ETL mapping control: target table and target column.
 */
public class EtlMappingControl_POJO_Id extends HibernatePOJOCompositeId {

	private String _targetTable;
	private String _targetColumn;

	public String getTargetTable() {
		return _targetTable;
	}

	protected void setTargetTable(String value) {
		_targetTable = value;
	}

	public String getTargetColumn() {
		return _targetColumn;
	}

	protected void setTargetColumn(String value) {
		_targetColumn = value;
	}

	@Override
	public String getEntityName() {
		return "etlMappingControl";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {};
	}

	@Override
	public String[] getSimpleProperties() {
		// These names match the getTargetTable and getTargetColumn getters.
		return new String[] {"targetTable", "targetColumn"};
	}
}
