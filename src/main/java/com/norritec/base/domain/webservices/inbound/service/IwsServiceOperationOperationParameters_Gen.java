/*
 * Keeps the parameters owned by one service operation: new children are built from DTOs keyed by
 * the owner's id plus an external reference, then added through the base list. The owner held by
 * the base class is cast to IwsServiceOperation. Removal by either kind of id looks up the entity
 * first and ends in safeRemove.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class IwsServiceOperationOperationParameters_Gen extends AbstractEntityList<IwsServiceOperationParameter>
		implements IwsServiceOperationOperationParameters {
	
	public IwsServiceOperationOperationParameters_Gen(BusinessEntity owner, Set<IwsServiceOperationParameter> theSet) {
		super (owner, theSet);
	}

	@Override
	public IwsServiceOperation getOwner() {
		return (IwsServiceOperation) this.getAbstractOwner();
	}
    
	@Override
	public IwsServiceOperationParameter add(IwsServiceOperationParameter_DTO childDTO, 
			String parameterExternalReference) {
		IwsServiceOperationParameter_Id childId =new IwsServiceOperationParameter_Id(getOwner().getId(),
				parameterExternalReference);
	 	
		// Replaces any id the DTO already carried, so the reference argument alone decides the
		// child's key.
		childDTO.setId(childId);
		IwsServiceOperationParameter child = childDTO.newEntity(); 
		add(child);
		return child;
	}

    /**
     * Untyped variant; the DTO must be an IwsServiceOperationParameter_DTO.
     */
    @Override
    public IwsServiceOperationParameter add(DataTransferObject dto) {
            IwsServiceOperationParameter_DTO childDTO = (IwsServiceOperationParameter_DTO)dto;
            IwsServiceOperationParameter_Id passedChildId = childDTO.getId();
            // A DTO with no id passes a null reference, and the new child is still keyed under the
            // owner's id.
            return add(childDTO, passedChildId == null ? null : passedChildId.getParameterExternalReference());
    }

    @Override
    public boolean add(IwsServiceOperationParameter child) {
            return safeAdd(child);
    }

    @Override
    public boolean remove(IwsServiceOperationParameter child) {
    	return safeRemove (child);
    }

    @Override
    public boolean remove(IwsServiceOperationParameter_Id childId){
    	return remove(childId.getEntity());
    } 

    @Override
    public boolean remove(EntityId anId){
    	return this.remove((IwsServiceOperationParameter)anId.getEntity());
    }

    @Override
    public IwsServiceOperationParameter_DTO newChildDTO(){
    	// Creates an empty parameter DTO through the current session.
    	return (IwsServiceOperationParameter_DTO)SessionHolder.getSession().createDTO(IwsServiceOperationParameter.class);
    }
}
