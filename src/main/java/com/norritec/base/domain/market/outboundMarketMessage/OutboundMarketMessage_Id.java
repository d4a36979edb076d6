/*
 * Wraps a string key that identifies an OutboundMarketMessage. It reports its column name
 * MKTMSG_ID, its entity name, a field size of 14 and StringIdType as the user type class used for
 * mapping.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * The identifier for the OutboundMarketMessage BusinessEntity. This class is generated.
 */
public class OutboundMarketMessage_Id extends StringId<OutboundMarketMessage> {
    /**
     * Returned by fieldSize(); OutboundMarketMessage_POJO_Id keeps its own FIELD_SIZE of 14, so
     * the two must change together.
     */
    public static final int FIELD_SIZE = 14;

    public static final OutboundMarketMessage_Id NULL = new OutboundMarketMessage_Id("");

    public OutboundMarketMessage_Id(String marketMessageId) {
        super(marketMessageId);
    }

    public OutboundMarketMessage_Id(Map valuePairs) {
        super(valuePairs);
    }

    @Override
    public String getFieldName() {
        return "MKTMSG_ID";
    }

    @Override
    public String getEntityName() {
        return "outboundMarketMessage";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    @Override
    public Class<OutboundMarketMessage> getEntityInterface() {
        return OutboundMarketMessage.class;
    }
}
