package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Composite key of a sender context: the owning sender plus a sequence number. The property names
 * returned below must match the getters and setters of this class.
 */
public class SenderContext_POJO_Id extends HibernatePOJOCompositeId {
    // Many to one attributes

    private XaiSender_POJO _xaiSender;

    private XaiSender_POJO_Id _xaiSenderId;

    // Simple attributes

    private BigInteger _sequence;

    public SenderContext_POJO_Id() {
        super();
    }

    /**
     * Returns the xaiSender of this SenderContext_POJO_Id.
     */

    public XaiSender_POJO getXaiSender() {
        return _xaiSender;
    }

    /**
     * Sets the xaiSender of this SenderContext_POJO_Id to the given value, keeping its id in step.<p>
     */

    protected void setXaiSender(XaiSender_POJO aValue) {
        // Setting the sender also replaces the stored sender id, so both fields stay consistent
        // when set through this method. A null sender clears the id too.
        _xaiSender = aValue;

        if (aValue == null) {
            _xaiSenderId = null;
        }
        else {
            _xaiSenderId = aValue.getId();
        }
    }

    /**
     * Sets the xaiSenderId of this SenderContext_POJO_Id to the given value.<p>
     */

    protected void setXaiSenderId(XaiSender_POJO_Id _xaiSenderId) {
        // Sets only the id and leaves _xaiSender unchanged, so the two fields can differ after
        // this call.
        this._xaiSenderId = _xaiSenderId;
    }

    /**
     * Returns the xaiSenderId of this SenderContext_POJO_Id.
     */

    public XaiSender_POJO_Id getXaiSenderId() {
        return _xaiSenderId;
    }

    /**
     * Returns the sequence of this SenderContext_POJO_Id.
     */

    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * Sets the sequence of this SenderContext_POJO_Id to the given value.<p>
     */

    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "senderContext";
    }

    /**
     * @see HibernatePOJOCompositeId#getManyToOneProperties()
     */

    @Override
    public String[] getManyToOneProperties() {
        // The key refers to its sender through "xaiSenderId", not through the sender object.
        return new String[] { "xaiSenderId" };
    }

    /**
     * @see HibernatePOJOCompositeId#getSimpleProperties()
     */

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "sequence" };
    }

}
