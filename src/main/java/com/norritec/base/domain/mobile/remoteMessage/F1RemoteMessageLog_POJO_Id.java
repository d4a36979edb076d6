package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Primary Key for F1RemoteMessageLog_POJO
 */

public class F1RemoteMessageLog_POJO_Id extends HibernatePOJOCompositeId {

    private F1RemoteMessage_POJO _f1RemoteMessage;
    private F1RemoteMessage_POJO_Id _f1RemoteMessageId;
    private BigInteger _sequence;

    /** Get the <i>f1RemoteMessage</i> M:1 property */
    public F1RemoteMessage_POJO getF1RemoteMessage() {
        return _f1RemoteMessage;
    }

    /** Set the <i>f1RemoteMessage</i> M:1 property */
    protected void setF1RemoteMessage(F1RemoteMessage_POJO value) {
        // Keeps the component key in step with the related object. Passing null clears both of
        // them.
        _f1RemoteMessage = value;
        if (value == null) {
            _f1RemoteMessageId = null;
        }
        else {
            _f1RemoteMessageId = value.getId();
        }
    }

    /** Set the component key for the related object */
    protected void setF1RemoteMessageId(F1RemoteMessage_POJO_Id anId) {
        // Sets only the key and leaves the related object as it was, so the two can disagree
        // afterwards.
        _f1RemoteMessageId = anId;
    }

    /** Get the component key for the related object */
    public F1RemoteMessage_POJO_Id getF1RemoteMessageId() {
        return _f1RemoteMessageId;
    }

    /** Get the <i>sequence</i> field */
    public BigInteger getSequence() {
        return _sequence;
    }

    /** Set the <i>sequence</i> field */
    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    /** @return the entity name (java name) */
    public String getEntityName() {
        return "f1RemoteMessageLog";
    }

    /**
     * Names the key property rather than the object property, so the M:1 part of this composite
     * key is the parent's id.
     */
    public String[] getManyToOneProperties() {
        return new String[] {"f1RemoteMessageId"};
    }

    public String[] getSimpleProperties() {
        return new String[] {"sequence"};
    }

}
