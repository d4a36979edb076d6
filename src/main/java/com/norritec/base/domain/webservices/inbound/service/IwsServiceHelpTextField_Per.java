/*
 * Holds the persistent state of one IWS service help text field, keyed by a composite id of the
 * owning service and a text name. Getters and getDTO call verifyFreshState first; setters do not.
 * setAbstractDTOValues copies a DTO into the entity and getDTO copies its state back out. The
 * referenced field entity is loaded lazily and cached until the field id changes.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class IwsServiceHelpTextField_Per extends IwsServiceHelpTextField_Impl implements IwsServiceHelpTextField, 
	FrameworkBusinessEntity<IwsServiceHelpTextField> {

	private String iwsHelpText;
	private String exampleText;
	private CustomizationOwnerLookup customizationOwner;
	private Field_Id fieldId;

	/**
	 * Cache of the entity behind fieldId. fetchField fills it and setFieldId clears it.
	 */
	private Field _opt_field;

	public IwsServiceHelpTextField_Per()
	{
		// Records freshness info for this instance when it is built, which the getters later check
		// through verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	public IwsServiceHelpTextField_Id getId(){
		return (IwsServiceHelpTextField_Id) getPrivateId();
	}

	public void setId(IwsServiceHelpTextField_Id newId) {
		setPrivateId(newId);
	}

	public String getIwsHelpText(){
		verifyFreshState();
		return iwsHelpText;
	}

	public void setIwsHelpText(String value) {
		iwsHelpText = value;
	}

	public String getExampleText(){
		verifyFreshState();
		return exampleText;
	}

	public void setExampleText(String value) {
		exampleText = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner(){
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public Field_Id getFieldId(){
		verifyFreshState();
		return fieldId;
	}

	public void setFieldId(Field_Id newId) {
		// A null id and an id whose isNull() is true are both stored as null, so fetchField then
		// returns null.
		if ((newId == null) || (newId.isNull()))
		{
			fieldId = null;
		}
		else
		{
			fieldId = (Field_Id)newId;
		}
		// Clears the cache so the next fetchField loads the entity for the new id, not the old
		// one.
		_opt_field = null;
	}

	public Field fetchField() {
		verifyFreshState();
		// Loads the entity at most once per field id. With no field id nothing is loaded and null
		// is returned.
		if (_opt_field == null && fieldId != null)
		{
			_opt_field = fieldId.getEntity();
		}
		return _opt_field;
	}	

	public void setDTO( DataTransferObject<IwsServiceHelpTextField> dto ) {
		setDTOEtc( dto );
	}

	public IwsServiceHelpTextField_DTO getDTO() {
		verifyFreshState();
		IwsServiceHelpTextField_DTO dto = new IwsServiceHelpTextField_DTO();

		dto.setId(getId());
		dto.setIwsHelpText(iwsHelpText);
		dto.setExampleText(exampleText);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setFieldId(getFieldId());
		return dto;
	}


    public String entityName() {

        return "iwsServiceHelpTextField";
    }

	
	public IwsService fetchIdIwsName()
	{
		// Both parts of the composite id are read through getId(), so an id must already be set.
		return getId().getIwsName();
	}
	
	public String fetchIdTextName()
	{
		return getId().getTextName();
	}
	
	
	
	
	/**
	 * Returns the owning entity lists this help text field belongs to:
	 * the help text fields list of its parent IwsService, if there is one.
	 */
	public final List<SimpleEntityList<IwsServiceHelpTextField>> getOwningLists() {
	    
	    List<SimpleEntityList<IwsServiceHelpTextField>> owners = new ArrayList<SimpleEntityList<IwsServiceHelpTextField>>();
	    // The list stays empty when the id holds no parent service; otherwise it holds one entry,
	    // the parent's help text fields.
	    IwsService myIwsService = getId().getIwsName();
	    if (myIwsService != null) {
	        owners.add(myIwsService.getHelpTextFields());
	    }
	    
	    return owners;
	}	
	
	
	
	
	/**
	 * Sets the entity values from the given DTO and returns the previous DTO
	 * when the entity is being updated with change handling enabled.
	 */
	@Override
    public DataTransferObject<IwsServiceHelpTextField> setAbstractDTOValues( DataTransferObject<IwsServiceHelpTextField> newDto ) {
		
		IwsServiceHelpTextField_DTO dto = (IwsServiceHelpTextField_DTO) newDto;
		
		//set a flag to identify this is for an ADD or UPDATE
		Id id = getPrivateId();
		// The entity counts as being added when it has no id yet or its id is null-valued.
		boolean beingAdded = (id == null || id.isNull());

        verifyFreshState(); 
        IwsServiceHelpTextField_DTO oldDTO = null;
        
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The old values are captured only on an update with change handling on, and before any
        // field below is overwritten; otherwise the method returns null.
        if (!(beingAdded || frameworkSession.isChangeHandlingDisabled()))
        {
        	oldDTO = getDTO();
        } 
		
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        
		privateSetAbstractDTOValuesMiddle(beingAdded, IwsServiceHelpTextField_Id.NULL, dto, persistenceStrategy);
				
		// ask the persistence strategy whether the internal values should be set from the DTO
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			
			Id proposedId = dto.getId(); 
	
			// if the id is null or sparse then this is an add -- so set the id.
			if (proposedId == null || proposedId.isNull()) {
				// A DTO without a usable id leaves the entity with a null id.
				id = null;
			} else {
				id = proposedId;
			}		
		
			setPrivateId( id );		
			iwsHelpText = dto.getIwsHelpText();
			exampleText = dto.getExampleText();
			customizationOwner = dto.getCustomizationOwner();
			// Goes through setFieldId so a null-valued id becomes null and the cached field is
			// reset.
			setFieldId(dto.getFieldId());
			touchVersion( dto.getVersion() );
	
		}
	        
        return oldDTO;
    }	

	
	

}
