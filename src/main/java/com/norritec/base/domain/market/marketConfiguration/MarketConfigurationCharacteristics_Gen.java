/*
 * Keeps the list of characteristics owned by one market configuration. Each add path builds the
 * child's composite id from the owner's id plus a characteristic type id and a sequence, sets it
 * on the DTO, creates the entity and adds it through safeAdd. Removing by id loads the entity
 * first and then goes through safeRemove, while newChildDTO asks the current session for an empty
 * DTO.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class MarketConfigurationCharacteristics_Gen extends AbstractEntityList<MarketConfigurationCharacteristic> 
	implements MarketConfigurationCharacteristics {

	  public MarketConfigurationCharacteristics_Gen(BusinessEntity owner, Set<MarketConfigurationCharacteristic> theSet) {
	    super(owner, theSet);
	  }

	public MarketConfiguration getOwner() {
		return (MarketConfiguration) getAbstractOwner();
	}

    public MarketConfigurationCharacteristic add(MarketConfigurationCharacteristic_DTO childDTO, 
    	CharacteristicType_Id characteristicTypeId, 
    	BigInteger sequence){
      // The market configuration part always comes from the owner. For example, owner id M, type T
      // and sequence 1 give the child id (M, T, 1), whatever market configuration the DTO's own id
      // held.
      MarketConfigurationCharacteristic_Id childId = new MarketConfigurationCharacteristic_Id(getOwner().getId() ,characteristicTypeId,sequence);
      childDTO.setId(childId);
      MarketConfigurationCharacteristic child = childDTO.newEntity();
      add(child);
      return child;
    }

  @SuppressWarnings("unchecked")
  public MarketConfigurationCharacteristic add(DataTransferObject dto) {
    MarketConfigurationCharacteristic_DTO childDTO = (MarketConfigurationCharacteristic_DTO)dto;
    MarketConfigurationCharacteristic_Id passedChildId = childDTO.getId();
    // A DTO without an id passes null for both type and sequence, so the child id is built with
    // null parts.
    return add(childDTO, (passedChildId == null ? null : passedChildId.getCharacteristicTypeId()),(passedChildId == null ? null : passedChildId.getSequence()));
  }

  
	public boolean add(MarketConfigurationCharacteristic child) {
		return safeAdd(child);
	}

	public boolean remove(MarketConfigurationCharacteristic child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(MarketConfigurationCharacteristic_Id childId) {
		 // The entity is loaded from its id before removal. By the interface contract, the result
		 // is false when that entity is not in the list.
		 return remove(childId.getEntity());
	}

	public boolean remove(EntityId anId) {
      return remove((MarketConfigurationCharacteristic)anId.getEntity());
	}
	
	public MarketConfigurationCharacteristic_DTO newChildDTO() {
	   return (MarketConfigurationCharacteristic_DTO)SessionHolder.getSession().createDTO(MarketConfigurationCharacteristic.class);
	}

}
