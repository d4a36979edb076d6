package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup;

/**
 * Child list of a market process holding its related-process links. Each child's id is built from
 * the owner's id, so new children go through add with a DTO plus the related process id and the
 * relationship type, rather than with a free-standing id.
 */
public interface MarketProcessRelationships extends SimpleEntityList<MarketProcessRelatedProcess> {
  /**
   * Returns the parent entity that owns this MarketProcessRelationships list.
   * 
   * @return The parent entity that owns this MarketProcessRelationships list.
   */
  public MarketProcess getOwner();

  /**
   * Creates and returns a new DTO which can then be added to the MarketProcessRelationships list.
   * 
   * @return the new DTO which can then be added.
   */
  public MarketProcessRelatedProcess_DTO newChildDTO();

  /**
   * Add a new MarketProcessRelatedProcess using the given DTO, with an id built from the owner and the given values.
   * 
   * @param childDTO the new DTO (which should have been created using {@link #newChildDTO()}).
   * @param idRelatedMarketProcess the related market process id.
   * @param idMarketProcessRelationshipType the relationship type.
   * @return the newly added MarketProcessRelatedProcess.
   */
  public MarketProcessRelatedProcess add(MarketProcessRelatedProcess_DTO childDTO, MarketProcess_Id idRelatedMarketProcess, MarketProcessRelationshipTypeLookup idMarketProcessRelationshipType);

  /**
   *
   * Add the MarketProcessRelatedProcess entity to this list.
   *
   * @param child
   * @return true if the add succeeded.
   */
  public boolean add(final MarketProcessRelatedProcess child);

  /**
   *
   * Remove the MarketProcessRelatedProcess from this list.
   *
   * @param child
   * @return true if the removal succeeded.
   */
  public boolean remove(final MarketProcessRelatedProcess child);

  /**
   *
   * Remove the MarketProcessRelatedProcess from this list.
   *
   * @param childId
   * @return true if the removal succeeded.
   */
  public boolean remove(final MarketProcessRelatedProcess_Id childId);
}
