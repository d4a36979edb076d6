/*
 * Base of the link entity in which every accessor fails with UnsupportedOperationException by
 * default. The persistent subclass _Per, reached through _Impl, replaces getId, getDTO, the
 * DataTransferObject form of setDTO and getOwningLists.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class F1DeployTypeMessageCategory_Gen extends AbstractBusinessEntity <F1DeployTypeMessageCategory> {
	
	/**
	 * Gives base-class code a typed view of itself; the cast succeeds only for subclasses that
	 * also implement the entity interface, as _Per does.
	 */
	protected F1DeployTypeMessageCategory thisEntity() {
		return (F1DeployTypeMessageCategory)this ;
	}

	public F1DeployTypeMessageCategory_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	} 

	public void setDTO(F1DeployTypeMessageCategory_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public F1DeployTypeMessageCategory_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	} 

	@Override
	public void setDTO(DataTransferObject<F1DeployTypeMessageCategory> aDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
    public List<SimpleEntityList<F1DeployTypeMessageCategory>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
