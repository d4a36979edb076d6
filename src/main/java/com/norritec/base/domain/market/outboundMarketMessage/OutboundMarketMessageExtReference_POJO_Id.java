package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * POJO key with the same three parts as OutboundMarketMessageExtReference_Id, using POJO types and
 * no lookup conversion.
 */
public class OutboundMarketMessageExtReference_POJO_Id extends HibernatePOJOCompositeId {

    /**
     * The cached market message, or null if this is not yet resolved.
     */
    private OutboundMarketMessage_POJO _marketMessage;

    /**
     * The market message ID.
     */
    private OutboundMarketMessage_POJO_Id _marketMessageId;

    /**
     * The market reference type.
     */
    private HibernatePOJOLookup _marketReferenceType;

    /**
     * The sequence number.
     */
    private BigInteger _sequence;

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

        // The ID is kept in step with the message, so a null message also clears the ID.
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
     * @return Returns the marketReferenceType.
     */
    public HibernatePOJOLookup getMarketReferenceType() {
        return _marketReferenceType;
    }

    /**
     * @param lookup The marketReferenceType to set.
     */
    protected void setMarketReferenceType(HibernatePOJOLookup lookup) {

        // Stored exactly as given, without converting to a typed lookup.
        this._marketReferenceType = lookup;
    }

    /**
     * @return Returns the sequence.
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * @param value The sequence to set.
     */
    protected void setSequence(BigInteger value) {

        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "outboundMarketMessageExtReference";
    }

    @Override
    public String[] getManyToOneProperties() {
        // Uses the same property names and the same reference and plain split as the entity key.
        return new String[] { "marketMessageId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "marketReferenceType", "sequence" };
    }
}
