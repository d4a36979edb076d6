/*
 * Places the data access user entity under AbstractBusinessEntity and gives it a typed
 * self-reference through thisEntity. The id, expire date, DTO and owning-list methods here are
 * placeholders that fail when called.
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for DataAccessUser. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class DataAccessUser_Gen extends AbstractBusinessEntity<DataAccessUser> {

	/**
	 * The cast succeeds only when the concrete subclass implements DataAccessUser.
	 */
	protected DataAccessUser thisEntity() {
		return (DataAccessUser) this;
	}

	/**
	 * Each placeholder throws instead of returning null, so a subclass that misses an override
	 * fails at the first call rather than passing on a null id or date.
	 */
	public DataAccessUser_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.datatypes.Date getExpireDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overload resolution happens at compile time: an argument declared as DataAccessUser_DTO
	 * picks this method, while one declared as DataTransferObject<DataAccessUser> picks the other
	 * setDTO.
	 */
	public void setDTO(DataAccessUser_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DataAccessUser_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<DataAccessUser> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<DataAccessUser>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
