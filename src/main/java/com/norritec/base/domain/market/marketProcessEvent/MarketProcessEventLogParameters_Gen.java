package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * List of owned children for parent Entity - Market Proc Evt
 */
public class MarketProcessEventLogParameters_Gen extends
    AbstractEntityList<MarketProcessEventLogParameter> implements
    MarketProcessEventLogParameters {
  /**
   * Constructs a new MarketProcessEventLogParameters_Gen.
   * 
   * @param owner
   *          the owner of the list (the business entity which is the parent of the children of the list).
   * @param theSet
   *          the underlying set of the list
   */
  public MarketProcessEventLogParameters_Gen(
      BusinessEntity owner,
      Set<MarketProcessEventLogParameter> theSet) {
    super(owner, theSet);
  }

  /**
   * Returns the owning entity of this list.
   */
  @Override
  public MarketProcessEventLog getOwner() {
    return (MarketProcessEventLog) this.getAbstractOwner();
  }

  /**
   * Create an instance of the children and add it.
   */
  @Override
  public MarketProcessEventLogParameter add(MarketProcessEventLogParameter_DTO childDTO,
      BigInteger messageParameterSequence) {
    // The parent part of the key always comes from the list owner, whatever parent the DTO's id
    // named.
    MarketProcessEventLogParameter_Id childId = new MarketProcessEventLogParameter_Id(getOwner()
        .getId(), messageParameterSequence);
    childDTO.setId(childId);
    MarketProcessEventLogParameter child = childDTO.newEntity();
    this.add(child);
    return child;
  }

  @Override
  public MarketProcessEventLogParameter add(DataTransferObject dto) {
    MarketProcessEventLogParameter_DTO childDTO = (MarketProcessEventLogParameter_DTO) dto;
    MarketProcessEventLogParameter_Id passedChildId = childDTO.getId();
    // Only the sequence is kept from the DTO's id. A DTO with no id passes a null sequence, giving
    // a key with a null sequence.
    return this.add(childDTO, passedChildId == null ? null : passedChildId
        .getMessageParameterSequence());
  }

  @Override
  public boolean add(MarketProcessEventLogParameter child) {
    // Returns the result of safeAdd, so the caller learns whether the child was added.
    return safeAdd(child);
  }

  @Override
  public boolean remove(MarketProcessEventLogParameter child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(MarketProcessEventLogParameter_Id childId) {
    // Removal by key loads the entity from the key and then removes that entity.
    return this.remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return this.remove((MarketProcessEventLogParameter) anId.getEntity());
  }

  @Override
  public MarketProcessEventLogParameter_DTO newChildDTO() {
    // Creates the DTO through the session that SessionHolder returns, so a current session is
    // required.
    return (MarketProcessEventLogParameter_DTO) SessionHolder.getSession().createDTO(
        MarketProcessEventLogParameter.class);
  }
}
