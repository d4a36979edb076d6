package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * List of owned children for parent Entity - Market Proc Evt
 */
public interface MarketProcessEventLogParameters
    extends
    SimpleEntityList<MarketProcessEventLogParameter> {
  /**
   * Returns the owning entity of this list.
   */
  public MarketProcessEventLog getOwner();

  /**
   * Creates a new DTO of type {@link MarketProcessEventLogParameter }
   */
  public MarketProcessEventLogParameter_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's key plus the given sequence, then adds it. Any id already
   * on the DTO is replaced.
   */
  public MarketProcessEventLogParameter add(
      MarketProcessEventLogParameter_DTO childDTO,
      BigInteger messageParameterSequence);

  public boolean add(MarketProcessEventLogParameter child);

  public boolean remove(MarketProcessEventLogParameter child);

  public boolean remove(MarketProcessEventLogParameter_Id childId);
}
