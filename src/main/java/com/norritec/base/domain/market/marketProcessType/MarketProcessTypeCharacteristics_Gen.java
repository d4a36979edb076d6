/*
 * Entity list of the characteristics owned by one market process type. The add paths finish in
 * safeAdd and the remove paths in safeRemove. Both DTO-based adds first build the child's key from
 * the owner's id, the given characteristic type id and the sequence, and then create the entity
 * from the DTO.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Implementation for the internal interface for the entity list for generic
 * entity "Market Process Type Characteristic".
 */
public class MarketProcessTypeCharacteristics_Gen extends
	AbstractEntityList<MarketProcessTypeCharacteristic>
	implements MarketProcessTypeCharacteristics
{

	public MarketProcessTypeCharacteristics_Gen(BusinessEntity owner,
		Set<MarketProcessTypeCharacteristic> theSet)
	{
		super(owner, theSet);
	}

	public MarketProcessType getOwner()
	{
		return (MarketProcessType) getAbstractOwner();
	}

	
	
  public MarketProcessTypeCharacteristic add(
    MarketProcessTypeCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence)
  {
    // The market process type part always comes from this list's owner and replaces any id the DTO
    // carried. For example, a DTO keyed to another process type with sequence 3 is re-keyed to the
    // owner with sequence 3.
    MarketProcessTypeCharacteristic_Id childId = new MarketProcessTypeCharacteristic_Id(
      this.getOwner().getId(), characteristicTypeId, sequence
    );

    childDTO.setId(childId);
    MarketProcessTypeCharacteristic child = childDTO.newEntity();

    this.add(child);
    return child;
  }

  /**
   * Keeps the characteristic type and sequence from the DTO's own id, or passes null for both when
   * the DTO has no id.
   */
  public MarketProcessTypeCharacteristic add(DataTransferObject dto)
  {
    MarketProcessTypeCharacteristic_DTO childDTO= (MarketProcessTypeCharacteristic_DTO)dto;

    MarketProcessTypeCharacteristic_Id passedChildId = (MarketProcessTypeCharacteristic_Id)childDTO.getId();

    return add(
      childDTO, 
      (passedChildId == null ? null : passedChildId.getCharacteristicTypeId()), 
      (passedChildId == null ? null : passedChildId.getSequence())
    );
  }

	@Override public boolean add(MarketProcessTypeCharacteristic child)
	{
		return safeAdd(child);
	}

	@Override public boolean remove(MarketProcessTypeCharacteristic child)
	{
		return safeRemove(child);
	}

	/**
	 * Resolves the id to its entity first, so removal goes through the same safeRemove path as
	 * removing by entity.
	 */
	@Override public boolean remove(MarketProcessTypeCharacteristic_Id childId)
	{
		return remove(childId.getEntity());
	}

	@Override public boolean remove(EntityId anId)
	{
		return remove((MarketProcessTypeCharacteristic) anId.getEntity());
	}

	/**
	 * Asks the current session to create a DTO of this entity type rather than constructing one
	 * directly.
	 */
	public MarketProcessTypeCharacteristic_DTO newChildDTO()
	{
		return (MarketProcessTypeCharacteristic_DTO) SessionHolder.getSession().createDTO(
			MarketProcessTypeCharacteristic.class);
	}
}
