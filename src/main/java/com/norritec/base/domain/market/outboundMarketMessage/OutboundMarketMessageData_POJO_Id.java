package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Composite key for the POJO form of outboundMarketMessageData, made of the owning message and the
 * market data type.
 */
public class OutboundMarketMessageData_POJO_Id extends HibernatePOJOCompositeId {

    /**
     * The cached market message, or null if this is not yet resolved.
     */
    private OutboundMarketMessage_POJO _marketMessage;

    /**
     * The market message ID.
     */
    private OutboundMarketMessage_POJO_Id _marketMessageId;

    /**
     * The market data type.
     */
    private HibernatePOJOLookup _marketDataType;

    /**
     * @return Returns the marketMessage.
     */
    public OutboundMarketMessage_POJO getMarketMessage() {
        return _marketMessage;
    }

    /**
     * @param aValue The marketMessage to set.
     */
    protected void setMarketMessage(OutboundMarketMessage_POJO aValue) {

        // The ID is kept in step with the message, so a null message also clears the ID and a new
        // message replaces it.
        this._marketMessage = aValue;
        if (aValue == null) {
            _marketMessageId = null;

        } else {
            _marketMessageId = aValue.getId();
        }
    }

    /**
     * @param anId The market message ID to set.
     */
    protected void setMarketMessageId(OutboundMarketMessage_POJO_Id anId) {

        // Only the ID changes here; a message already cached is left as it was.
        _marketMessageId = anId;
    }

    /**
     * @return Returns the market message ID.
     */
    public OutboundMarketMessage_POJO_Id getMarketMessageId() {
        return _marketMessageId;
    }

    /**
     * @return Returns the market data type.
     */
    public HibernatePOJOLookup getMarketDataType() {
        return _marketDataType;
    }

    /**
     * @param lookup The market data type lookup to set.
     */
    protected void setMarketDataType(HibernatePOJOLookup lookup) {

        _marketDataType = lookup;
    }

    @Override
    public String getEntityName() {
        return "outboundMarketMessageData";
    }

    @Override
    public String[] getManyToOneProperties() {
        // These names match the getters above and split the key into its reference part and its
        // plain part.
        return new String[] { "marketMessageId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "marketDataType" };
    }
}
