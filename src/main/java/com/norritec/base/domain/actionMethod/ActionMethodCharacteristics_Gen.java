package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ActionMethodCharacteristics_Gen extends AbstractEntityList<ActionMethodCharacteristic> implements ActionMethodCharacteristics {
	/*
	 * This constructor should not be called (or used) directly.  The 
	 * constructor is public solely so as to allow the framework to
	 * reflectively create objects of this type.
	 */
	public ActionMethodCharacteristics_Gen(BusinessEntity owningEntity, Set<ActionMethodCharacteristic> theSet) {
		super(owningEntity, theSet);
	}
	
	/*
	 * This method can be used to get the entity that is responsible for the entity list. 
	 */
	@Override
	public ActionMethod getOwner() {
		return (ActionMethod) getAbstractOwner();
	}
	
	/*
	 * This method allows for adding an entity to the collection.
	 */
	@Override
	public ActionMethodCharacteristic add(final ActionMethodCharacteristic_DTO childDTO, final CharacteristicType_Id characteristicTypeId, final BigInteger sequence) {
		// The child id combines the owner's id with the given characteristic type and sequence, so
		// any id already set on the DTO is replaced here.
		final ActionMethodCharacteristic_Id childId = new ActionMethodCharacteristic_Id(getOwner().getId(),characteristicTypeId, sequence);				
		childDTO.setId(childId);
		// newEntity is called only after setId, so the new entity carries this composite id.
		final ActionMethodCharacteristic child = childDTO.newEntity();
		// Goes through add(ActionMethodCharacteristic), which hands the child to safeAdd.
		add(child);				
		return child;
	}
	
	/*
	 * This method allows for adding an entity to the collection.
	 */
	@Override
	public ActionMethodCharacteristic add(final DataTransferObject dto) {
		// Throws ClassCastException if the DTO is not an ActionMethodCharacteristic_DTO.
		final ActionMethodCharacteristic_DTO childDTO = (ActionMethodCharacteristic_DTO) dto;
		final ActionMethodCharacteristic_Id passedChildId = childDTO.getId();
		
		// A DTO with no id passes null for both characteristic type and sequence; the owner part
		// of the id still comes from getOwner().
		return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());
	}
	
	/*
	 * This method allows for adding an entity to the collection.
	 */
	@Override
	public boolean add(ActionMethodCharacteristic child) {
		return safeAdd(child);
	}
	
	/*
	 * This method allows for removing an entity from the collection.
	 */
	@Override
	public boolean remove(ActionMethodCharacteristic child) {
		return safeRemove(child);
	}
	
	/*
	 * This method allows for removing an entity from the collection.
	 */
	@Override
	public boolean remove(ActionMethodCharacteristic_Id childId) {
		return remove(childId.getEntity());
	}
	
	/*
	 * This method allows for removing an entity from the collection.
	 */
	@Override
	public boolean remove(EntityId anId) {
		// Throws ClassCastException if the id resolves to an entity of another type.
		return remove((ActionMethodCharacteristic) anId.getEntity());
	}
	
	/*
	 * This method allows for the creation of a DTO for adding an entity to 
	 * the collection.  The intent is to support callers using a method like:
	 * <pre>
	 * ActionMethodCharacteristic_DTO newDto = myEntity.getXXXXs().newChildDTO();
	 * newDto.setAValue(someValue);
	 * ActionMethodCharacteristic newChild = myEntity.getXXXXs().add(newDto, characteristicTypeId, sequence); 
	 * </pre>
	 */
	@Override
	public ActionMethodCharacteristic_DTO newChildDTO() {
		return (ActionMethodCharacteristic_DTO)SessionHolder.getSession().createDTO(ActionMethodCharacteristic.class);
	}
}
