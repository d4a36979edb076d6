/*
 * Entity-list implementation over a set, owned by a Field. add(DTO) stamps the child DTO with an
 * id derived from the owner, creates the entity and adds it through safeAdd. Removal by id first
 * resolves the entity, then goes through safeRemove. newChildDTO asks the current session for a
 * blank DTO.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class FieldFieldAdditionalAttributes_Gen extends AbstractEntityList<FieldAdditionalAttribute> implements FieldFieldAdditionalAttributes {
    
	public FieldFieldAdditionalAttributes_Gen(BusinessEntity owner, Set<FieldAdditionalAttribute> theSet) { 
        super(owner, theSet); 
    }

    
    public Field getOwner() {
        return (Field) getAbstractOwner();
    }   
    
    public FieldAdditionalAttribute add(FieldAdditionalAttribute_DTO childDTO) {
        // The new id carries only the owner's Field id, so each child created here gets a key made
        // of that one value.
        FieldAdditionalAttribute_Id childId = new  FieldAdditionalAttribute_Id(getOwner().getId());
        // The id must be set before newEntity, because the parent is reached through the DTO's id,
        // as FieldAdditionalAttribute_CHandler.prepareToAdd does.
        childDTO.setId(childId);
        FieldAdditionalAttribute child = childDTO.newEntity();
        add(child);
        return child;
    }
    
    public FieldAdditionalAttribute add(DataTransferObject dto) {
        // Any DTO type other than FieldAdditionalAttribute_DTO fails this cast with a
        // ClassCastException.
        FieldAdditionalAttribute_DTO childDTO = (FieldAdditionalAttribute_DTO) dto;
        return add(childDTO);
     }
    
    
    public boolean add(FieldAdditionalAttribute child) {
        return safeAdd(child);
    }
    
    public boolean remove(FieldAdditionalAttribute child) {
        return safeRemove(child);
    }
    
    public boolean remove(FieldAdditionalAttribute_Id childId) {
        // Looks the child entity up from its id, then removes it through the entity overload.
        return remove(childId.getEntity());
    }
    
    public boolean remove(EntityId anId) {
        return remove((FieldAdditionalAttribute) anId.getEntity());
    }
    
    
    public FieldAdditionalAttribute_DTO newChildDTO() {
        // The DTO comes from the session's factory, not a constructor, and is cast to the concrete
        // type.
        return (FieldAdditionalAttribute_DTO) SessionHolder.getSession().createDTO(FieldAdditionalAttribute.class);
    }
        
    
}
