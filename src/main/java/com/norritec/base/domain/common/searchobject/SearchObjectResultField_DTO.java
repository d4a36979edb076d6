/*
 * Holds a result field's editable values, here only the version number, and turns them into an
 * entity through the base class. The id is stored by the base class and read back typed as
 * SearchObjectResultField_Id.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the searchObjectResultField values between a service and the entity.
 */
public class SearchObjectResultField_DTO extends AbstractDataTransferObject<SearchObjectResultField> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "searchObjectResultField";
	}

	@Override
	public SearchObjectResultField_Id getId() {
		return (SearchObjectResultField_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public SearchObjectResultField newEntity() {
		return abstractNewEntity();
	}
}
