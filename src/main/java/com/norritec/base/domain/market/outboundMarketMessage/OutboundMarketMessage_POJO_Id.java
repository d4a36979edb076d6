package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * This type will be used to pass ID fields into and out of the Hibernate POJOs. All of these should be logically
 * identical to their associated foreign key IDs, but since associations have been replaced with single-value IDs,
 * these POJO usable versions will be used for conversion to ID fields.
 */
public class OutboundMarketMessage_POJO_Id extends HibernatePOJOStringId {

    /**
     * This must stay equal to OutboundMarketMessage_Id.FIELD_SIZE, since both describe the same
     * 14-character column.
     */
    public static final int FIELD_SIZE = 14;

    public OutboundMarketMessage_POJO_Id(String marketMessageId) {
        super(marketMessageId);
    }

    public String getFieldName() {
        // The column name must match the one returned by OutboundMarketMessage_Id.getFieldName.
        return "MKTMSG_ID";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "outboundMarketMessage";
    }

    @Override
    public String getSimpleIdClassName() {
        // This must stay the exact simple name of the entity id class that this POJO id is
        // converted to.
        return "OutboundMarketMessage_Id";
    }

}
