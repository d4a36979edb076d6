/*
 * Declares the list of help text fields owned by one IwsService, with a DTO factory and add and
 * remove operations.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;

public interface IwsServiceHelpTextFields extends SimpleEntityList<IwsServiceHelpTextField> {
	public IwsService getOwner();
	public IwsServiceHelpTextField_DTO newChildDTO();
	/**
	 * Builds the child from the DTO, using textName as the text-name part of its id.
	 */
	public IwsServiceHelpTextField add(IwsServiceHelpTextField_DTO childDTO, String textName);
	public boolean add(IwsServiceHelpTextField child);
	public boolean remove(IwsServiceHelpTextField child);
	public boolean remove(IwsServiceHelpTextField_Id childId);
}
