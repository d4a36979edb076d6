package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate type that turns stored string values into OutboundMarketMessage_POJO_Id instances.
 */
public class OutboundMarketMessage_POJO_IdType extends HibernatePOJOStringIdType {
    /**
     * Method to get the class the type represents.
     */
    @Override
    public Class returnedClass() {
        // This must name the same class that getId builds.
        return OutboundMarketMessage_POJO_Id.class;
    }

    /**
     * Method to get the ID instance from the passed-in String value.
     */
    @Override
    protected HibernatePOJOStringId getId(String value) {
        // A new instance is created for each value read.
        return new OutboundMarketMessage_POJO_Id(value);
    }
}
