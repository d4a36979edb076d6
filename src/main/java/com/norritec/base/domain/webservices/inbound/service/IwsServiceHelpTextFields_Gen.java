package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class IwsServiceHelpTextFields_Gen extends
		AbstractEntityList<IwsServiceHelpTextField> implements IwsServiceHelpTextFields{
	
	public IwsServiceHelpTextFields_Gen(BusinessEntity owner, Set<IwsServiceHelpTextField> theSet){
		super(owner, theSet);
	}
	
	/**
	 * 
	 * Gets the owner IwsService Object
	 * 
	 * @return IwsService
	 */
	public IwsService getOwner(){
		return (IwsService) getAbstractOwner();
	}

	/**
	 * 
	 * Adds the help text field.
	 * The id of the given DTO is set from the owner's id and the given text name,
	 * a new entity is created from the DTO, added to this list and returned.
	 * 
	 * @param childDTO - the data of the new child
	 * @param textName - the text name part of the child's id
	 * @return IwsServiceHelpTextField
	 */
	
	@Override
	public IwsServiceHelpTextField add(IwsServiceHelpTextField_DTO childDTO, String textName) {
		// Overwrites any id already on childDTO; textName is null when add(DataTransferObject)
		// gets a DTO with no id.
		IwsServiceHelpTextField_Id childId = new IwsServiceHelpTextField_Id(getOwner().getId(),textName);
		childDTO.setId(childId);
		// The boolean from add(child) is not checked, so the new child is returned whether or not
		// it was added.
		IwsServiceHelpTextField child = childDTO.newEntity();
		this.add(child);
		return child;
	}
	
	/**
	 * 
	 * Adds the help text field.  
	 * 
	 * @param dto - an IwsServiceHelpTextField_DTO which identifies the data associated with the new child. 
	 * @return IwsServiceHelpTextField
	 */
	@Override
	public IwsServiceHelpTextField add(DataTransferObject dto) {
		IwsServiceHelpTextField_DTO childDTO = (IwsServiceHelpTextField_DTO) dto;
		IwsServiceHelpTextField_Id passedChildId = childDTO.getId();
		// Only the text name of a passed id is kept; its service part is replaced by this list's
		// owner.
		return this.add(childDTO, passedChildId == null ? null : passedChildId.getTextName());
	}
	
	public boolean add(IwsServiceHelpTextField child) {
		return safeAdd(child);
	}

	
	public boolean remove(IwsServiceHelpTextField child) {
		return safeRemove(child);
	}

	public boolean remove(IwsServiceHelpTextField_Id childId) {
		// The entity is looked up by id first; the result is that of safeRemove on it.
		return remove(childId.getEntity());
	}

	
	@Override
	public boolean remove(EntityId anId) {
		return remove( (IwsServiceHelpTextField)anId.getEntity() );
	}

	/**
	 * 
	 * Creates a new child DTO IwsServiceHelpTextField_DTO.
	 * 
	 */
	
	@Override
	public IwsServiceHelpTextField_DTO newChildDTO() {
		// Created through the session from SessionHolder, so a session must be available there.
		return (IwsServiceHelpTextField_DTO) (SessionHolder.getSession().createDTO(IwsServiceHelpTextField.class));
	}


}
