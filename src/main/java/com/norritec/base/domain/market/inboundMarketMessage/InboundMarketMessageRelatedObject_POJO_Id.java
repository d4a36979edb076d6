/*
 * Holds the three-part key of an inbound market message related object: the owning message, a
 * related object type lookup and a sequence number. The message is kept both as the object and as
 * its id; setMarketMessage keeps the two in step, while setMarketMessageId replaces only the id.
 * The entity name and the two property-name arrays tell the HibernatePOJOCompositeId base which
 * getters make up the key.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * Composite id wrapper POJO class for entity InboundMarketMessageRelatedObject
 */

public class InboundMarketMessageRelatedObject_POJO_Id extends HibernatePOJOCompositeId {

    private InboundMarketMessage_POJO _marketMessage;
    private InboundMarketMessage_POJO_Id _marketMessageId;
    private HibernatePOJOLookup _marketRelatedObjectType;
    private BigInteger _sequence;

    /**
     * @return com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO
     */
    public InboundMarketMessage_POJO getMarketMessage() {
        return _marketMessage;
    }

    /**
     * Setting the message also derives its id from it, and null clears both, so after this call
     * the object and id fields agree.
     */
    protected void setMarketMessage( InboundMarketMessage_POJO aValue ) {
        _marketMessage = aValue;
        if (aValue == null) {
            _marketMessageId = null;
        }
        else {
            _marketMessageId = aValue.getId();
        }
    }

    /**
     * Replaces only the id and leaves _marketMessage untouched, so after this call the stored
     * message object may no longer match the id.
     */
    protected void setMarketMessageId( InboundMarketMessage_POJO_Id anId ) {
        _marketMessageId = anId;
    }

    /**
     * @return com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO_Id
     */
    public InboundMarketMessage_POJO_Id getMarketMessageId() {
        return _marketMessageId;
    }

    /**
     * @return HibernatePOJOLookup
     */
    public HibernatePOJOLookup getMarketRelatedObjectType() {
        return _marketRelatedObjectType;
    }

    protected void setMarketRelatedObjectType( HibernatePOJOLookup lookup ) {
        _marketRelatedObjectType = lookup;
    }

    /**
     * @return BigInteger
     */
    public BigInteger getSequence() {
        return _sequence;
    }

    protected void setSequence( BigInteger value ) {
        _sequence = value;
    }

    /**
     *  Returns the object's entity name.
     */
    @Override
    public String getEntityName() {
        return "inboundMarketMessageRelatedObject";
    }

    /**
     * Returns names of the many-to-one id properties of the entity.
     */
    @Override
    public String[] getManyToOneProperties() {
        // Only the message id, not the message object, is named as the many-to-one key part.
        return new String[] { "marketMessageId" };
    }

    /**
     * Returns names of the simple id properties of the entity.
     */
    @Override
    public String[] getSimpleProperties() {
        // With marketMessageId these two names make up the full key: for example, a message id
        // plus type lookup plus sequence 1 identifies one related object.
        return new String[] { "marketRelatedObjectType", "sequence" };
    }

}
