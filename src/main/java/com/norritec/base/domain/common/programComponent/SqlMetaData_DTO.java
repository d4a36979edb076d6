/*
 * Carries a sqlMetaData's version between a service and the entity. getId narrows the base id to
 * SqlMetaData_Id, and newEntity asks the base class to build the entity.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the sqlMetaData values between a service and the entity.
 */
public class SqlMetaData_DTO extends AbstractDataTransferObject<SqlMetaData> implements Versioned {

	/**
	 * Zero until setVersion is called.
	 */
	private long version;

	@Override
	public String entityName() {
		return "sqlMetaData";
	}

	@Override
	public SqlMetaData_Id getId() {
		return (SqlMetaData_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public SqlMetaData newEntity() {
		return abstractNewEntity();
	}
}
