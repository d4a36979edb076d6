/*
 * Contract for a market process log's list of parameter children: it gives access to the owning
 * log and a fresh child DTO, adds a child from a DTO with an explicit sequence or from an existing
 * entity, and removes a child by entity or by id.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface MarketProcessLogParameters extends
    SimpleEntityList<MarketProcessLogParameter>
{
  /**
   * Returns the parent business object.
   */
  public MarketProcessLog getOwner();

  public MarketProcessLogParameter_DTO newChildDTO();

  public MarketProcessLogParameter add(
    MarketProcessLogParameter_DTO aMarketProcessLogParameter, BigInteger theMessageParameterSequence);

  public boolean add(MarketProcessLogParameter aMarketProcessLogParameter);

  public boolean remove(MarketProcessLogParameter aMarketProcessLogParameter);

  public boolean remove(MarketProcessLogParameter_Id
      theMarketProcessLogParameterId);
}
