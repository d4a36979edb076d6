/*
 * Contract for the logs list owned by one market process event. It covers adding a child from a
 * DTO with an explicit sequence or as an existing entity, removing by entity or id, and making
 * blank child DTOs.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface MarketProcessEventLogs extends SimpleEntityList<MarketProcessEventLog>
{

    public abstract MarketProcessEvent  getOwner();

    public            MarketProcessEventLog_DTO newChildDTO();

    public            MarketProcessEventLog     add(MarketProcessEventLog_DTO childDTO, BigInteger sequence);

    public abstract boolean add(MarketProcessEventLog child);

    public abstract boolean remove(MarketProcessEventLog child);

    public            boolean remove(MarketProcessEventLog_Id childId);
}
