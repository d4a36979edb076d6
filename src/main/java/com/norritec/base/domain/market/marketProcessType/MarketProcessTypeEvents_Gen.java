/*
 * Keeps the events that belong to one market process type and turns DTOs into child entities keyed
 * by the owner's id plus a sequence. Each add path ends in add(MarketProcessTypeEvent), which
 * hands the entity to the inherited safeAdd. Each remove path resolves an entity and ends in
 * safeRemove. The DTO-based adds overwrite the DTO's id, so any owner part the caller put in an id
 * is replaced by this collection's owner.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Implements a child collection of {@link MarketProcessTypeEvent} objects.
 */
public class MarketProcessTypeEvents_Gen extends com.norritec.base.support.api.AbstractEntityList<MarketProcessTypeEvent> implements
    MarketProcessTypeEvents {

  public MarketProcessTypeEvents_Gen(BusinessEntity entityName, Set<MarketProcessTypeEvent> allChildren) {
    super(entityName, allChildren);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvents#getOwner()
   */
  public MarketProcessType getOwner() {
    // Casts the owner given to the constructor, so an owner of any other type fails here with a
    // ClassCastException.
    return ((MarketProcessType) getAbstractOwner());
  }

  /**
   * @see com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvents#add(com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvent_DTO,BigInteger)
   */
  public MarketProcessTypeEvent add(MarketProcessTypeEvent_DTO dto, java.math.BigInteger sequence) {

    MarketProcessTypeEvent_Id id = new MarketProcessTypeEvent_Id(getOwner().getId(), sequence);
    // The key is written into the caller's DTO before the entity is built, so the DTO is changed
    // by this call and newEntity sees the key.
    dto.setId(id);

    MarketProcessTypeEvent newChild = dto.newEntity();
    // The boolean from add(newChild) is not passed on; the caller gets the new entity either way.
    add(newChild);
    return newChild;

  }

  /**
   * @see com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvents#add(com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvent_DTO,BigInteger)
   */
  public MarketProcessTypeEvent add(com.norritec.base.api.DataTransferObject dto) {
    MarketProcessTypeEvent_DTO concreteDTO = (MarketProcessTypeEvent_DTO) dto;
    MarketProcessTypeEvent_Id passedId = concreteDTO.getId();
    // A DTO without an id yields a null sequence, which goes into the key as is. For a passed id
    // with sequence 3, the new key is this collection's owner id with sequence 3, whatever owner
    // the passed id named.
    BigInteger sequence = passedId == null ? null : passedId.getSequence();
    return add(concreteDTO, sequence);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvents#add(com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvent)
   */
  public boolean add(MarketProcessTypeEvent newChild) {
    return safeAdd(newChild);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvents#remove(com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvent)
   */
  public boolean remove(MarketProcessTypeEvent child) {
    return safeRemove(child);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvents#remove(com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvent_Id)
   */
  public boolean remove(MarketProcessTypeEvent_Id id) {
    // Resolves the entity from the id, which may load it, then removes that entity.
    return remove(id.getEntity());
  }

  public boolean remove(com.norritec.base.api.datatypes.EntityId id) {
    return remove((MarketProcessTypeEvent) id.getEntity());
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.norritec.base.domain.market.marketProcessType.MarketProcessTypeEvents#newChildDTO()
   */
  public MarketProcessTypeEvent_DTO newChildDTO() {
    // The blank DTO comes from the session bound to the current context, so a session must be
    // active.
    return (MarketProcessTypeEvent_DTO) SessionHolder.getSession().createDTO(MarketProcessTypeEvent.class);
  }

}
