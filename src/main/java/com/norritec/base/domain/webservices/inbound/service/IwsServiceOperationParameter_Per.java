/*
 * Persistent entity for one parameter of an inbound web service operation, holding its
 * customization owner, parameter type and schema XPath, with the owning operation and an external
 * reference making up its composite id. Getters check freshness before reading, while setters
 * assign without checks. getDTO copies the state out into a new DTO, and setAbstractDTOValues
 * copies a DTO back in, returning a snapshot of the earlier values when an existing record
 * changes. getOwningLists ties the parameter to its operation's parameter list.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OperationParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Iws Service Parameter
 */
public class IwsServiceOperationParameter_Per extends IwsServiceOperationParameter_Impl implements IwsServiceOperationParameter,FrameworkBusinessEntity<IwsServiceOperationParameter> {
	private CustomizationOwnerLookup customizationOwner;
	
	private OperationParameterTypeLookup operationParameterType;
	
	private String parameterSchemaXpath;
	
	/**
	 * Required zero-arg constructor.
	 */
	public IwsServiceOperationParameter_Per() {
		super();
		// Records freshness information for this instance, which the verifyFreshState calls in the
		// getters and in getDTO check against.
		this.storePersistentFreshnessInfo(this);
	}
	
	@Override
	public IwsServiceOperationParameter_Id getId(){
		// The superclass stores the id untyped, so this cast relies on it having been set as an
		// IwsServiceOperationParameter_Id.
		return (IwsServiceOperationParameter_Id) this.getPrivateId();
	}
	
	public void setId(IwsServiceOperationParameter_Id newId){
		super.setPrivateId(newId);
	}
	
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		this.verifyFreshState();
		return this.customizationOwner;
	}
	
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}
	
	@Override
	public OperationParameterTypeLookup getOperationParameterType() {
		this.verifyFreshState();
		return this.operationParameterType;
	}
	
	public void setOperationParameterType(OperationParameterTypeLookup value) {
		this.operationParameterType = value;
	}
	
	@Override
	public String getParameterSchemaXpath() {
		this.verifyFreshState();
		return this.parameterSchemaXpath;
	}
	
	public void setParameterSchemaXpath(String value) {
		this.parameterSchemaXpath = value;
	}
	
	@Override
	public void setDTO(DataTransferObject<IwsServiceOperationParameter> dto){
		this.setDTOEtc(dto);
	}
	
	@Override
	public IwsServiceOperationParameter_DTO getDTO() {
		this.verifyFreshState();
		// A new DTO is built on each call, so reassigning fields on the returned DTO does not
		// change this entity.
		IwsServiceOperationParameter_DTO dto = new IwsServiceOperationParameter_DTO();
		dto.setId(this.getId());
		dto.setCustomizationOwner(this.customizationOwner);
		dto.setOperationParameterType(this.operationParameterType);
		dto.setParameterSchemaXpath(this.parameterSchemaXpath);
		// The version travels with the DTO so that setAbstractDTOValues can hand it to
		// touchVersion when the DTO comes back.
		dto.setVersion(this.getVersion());
		return dto;
	}
	
	public String entityName() {
		return "iwsServiceOperationParameter";
	}
	
	public IwsServiceOperation fetchIdIwsServiceOperation() {
		// If setAbstractDTOValues has cleared the id to null, getId returns null and this call
		// fails.
		return this.getId().getIwsServiceOperation();
	}
	
	public String fetchIdParameterExternalReference() {
		return this.getId().getParameterExternalReference();
	}
	
	public final java.util.List<SimpleEntityList<IwsServiceOperationParameter>> getOwningLists() {
	    java.util.List<SimpleEntityList<IwsServiceOperationParameter>> owners = new java.util.ArrayList<SimpleEntityList<IwsServiceOperationParameter>>();
	    // The list holds at most one entry, the operation's parameter list, and stays empty when
	    // the id names no operation.
	    IwsServiceOperation myIwsServiceOperation = 
	        this.getId().getIwsServiceOperation();
	    if(myIwsServiceOperation != null){
	        owners.add(
	            myIwsServiceOperation.getOperationParameters());
	    }
	    return owners;
	  }
	
	@Override
	public com.norritec.base.api.DataTransferObject<IwsServiceOperationParameter> setAbstractDTOValues(DataTransferObject<IwsServiceOperationParameter> newDto){
		IwsServiceOperationParameter_DTO  oldDTO = null;
		IwsServiceOperationParameter_DTO dto = (IwsServiceOperationParameter_DTO)newDto;
	    com.norritec.base.api.datatypes.Id id = this.getPrivateId();
	    // A null id, or one whose isNull is true, marks the record as new, and new records have no
	    // prior state to snapshot.
	    boolean beingAdded = (id == null || id.isNull());
	    
	    verifyFreshState();
	    FrameworkSession frameworkSession = (FrameworkSession) getSession();
	    // The old values are captured before any field is overwritten, and only for existing
	    // records with change handling on; in every other case null is returned.
	    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
	    	oldDTO = getDTO();
	    }
	
	    com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
	    
	    this.privateSetAbstractDTOValuesMiddle(beingAdded, IwsServiceOperationParameter_Id.NULL, dto, persistenceStrategy);
	
	    com.norritec.base.api.datatypes.Id proposedId = dto.getId();
	    // Fields are copied from the DTO only when the persistence strategy asks for it. Otherwise
	    // this entity's own fields stay as they were.
	    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	      
	      // set the internal target
	      id = proposedId == null ? null : proposedId.isNull() ? null : proposedId;
	      this.setPrivateId(id);
	      // Set values for attributes and pseudo-elements
	      this.customizationOwner = dto.getCustomizationOwner();
	      this.operationParameterType = dto.getOperationParameterType();
	      this.parameterSchemaXpath = dto.getParameterSchemaXpath();
	      this.touchVersion(dto.getVersion());
	    }
	    return oldDTO;
	  }
}
