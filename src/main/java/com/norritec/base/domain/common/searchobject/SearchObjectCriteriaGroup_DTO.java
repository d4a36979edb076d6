/*
 * Holds only a version of its own; the key is kept by the base class, and getId casts it to
 * SearchObjectCriteriaGroup_Id, so an id of another type there throws ClassCastException.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the searchObjectCriteriaGroup values between a service and the entity.
 */
public class SearchObjectCriteriaGroup_DTO extends AbstractDataTransferObject<SearchObjectCriteriaGroup> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "searchObjectCriteriaGroup";
	}

	@Override
	public SearchObjectCriteriaGroup_Id getId() {
		return (SearchObjectCriteriaGroup_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public SearchObjectCriteriaGroup newEntity() {
		// abstractNewEntity in the base class creates the entity.
		return abstractNewEntity();
	}
}
