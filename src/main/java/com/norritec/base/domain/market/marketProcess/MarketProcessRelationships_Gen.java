package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class MarketProcessRelationships_Gen extends AbstractEntityList<MarketProcessRelatedProcess> implements MarketProcessRelationships {

  public MarketProcessRelationships_Gen(final BusinessEntity owner, final Set<MarketProcessRelatedProcess> theSet) {
    super(owner, theSet);
  }

  public MarketProcess getOwner() {
    return (MarketProcess) getAbstractOwner();
  }

  /**
   * Add a new MarketProcessRelatedProcess.  This creates a new entity with a DTO.
   *
   * @param childDTO
   * @return the newly added MarketProcessRelatedProcess.
   */
  public MarketProcessRelatedProcess add(final MarketProcessRelatedProcess_DTO childDTO, MarketProcess_Id idRelatedMarketProcess, MarketProcessRelationshipTypeLookup idMarketProcessRelationshipType) {
    // The id always uses the owner's id and replaces any id already on the DTO. Only the related
    // process and the type come from the arguments.
    final MarketProcessRelatedProcess_Id childId = new MarketProcessRelatedProcess_Id(getOwner().getId(), idRelatedMarketProcess, idMarketProcessRelationshipType);
    // Set before newEntity so that the new entity is created with this id.
    childDTO.setId(childId);
    final MarketProcessRelatedProcess child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MarketProcessRelatedProcess add(final DataTransferObject dto) {
    final MarketProcessRelatedProcess_DTO childDTO = (MarketProcessRelatedProcess_DTO) dto;
    final MarketProcessRelatedProcess_Id passedChildId = childDTO.getId();
    // Only the related id and the type are taken from the passed id; its market process part is
    // dropped in favour of the owner. A DTO without an id passes null for both.
    return add(childDTO, (passedChildId == null ? null : passedChildId.getRelatedMarketProcessId()), (passedChildId == null ? null : passedChildId.getMarketProcessRelationshipType()));
  }

  /**
   * Add the MarketProcessRelatedProcess entity to this list.
   *
   * @param child
   * @return true if the add succeeded.
   */
  @Override
  public boolean add(final MarketProcessRelatedProcess child) {
    return safeAdd(child);
  }

  /**
   * Remove the MarketProcessRelatedProcess from this list.
   *
   * @param child
   * @return true if the removal succeeded.
   */
  @Override
  public boolean remove(final MarketProcessRelatedProcess child) {
    return safeRemove(child);
  }

  /**
   * Remove the MarketProcessRelatedProcess from this list.
   *
   * @param childId
   * @return true if the removal succeeded.
   */
  @Override
  public boolean remove(final MarketProcessRelatedProcess_Id childId) {
    // Resolves the entity from the id, so removal by id goes through the same path as removal by
    // entity.
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((MarketProcessRelatedProcess) anId.getEntity());
  }

  /**
   * Returns a DTO for the entity, created through the session, which can then be added to the list.
   *
   * @return a DTO for the entity which can then be added to the list.
   */
  public MarketProcessRelatedProcess_DTO newChildDTO() {
    // Uses the session held by SessionHolder at the time of the call.
    return (MarketProcessRelatedProcess_DTO) SessionHolder.getSession().createDTO(MarketProcessRelatedProcess.class);
  }
}
