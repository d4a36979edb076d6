/*
 * String id in plain mapped form for a market message type, on field F1_MKTMSG_TYPE_CD with size
 * 30. getSimpleIdClassName names the matching typed id class.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class F1MarketMessageType_POJO_Id extends HibernatePOJOStringId {
    public static final int FIELD_SIZE = 30;
    public F1MarketMessageType_POJO_Id(String marketMessageType) {
        super(marketMessageType);
    }

    public String getFieldName() {
        return "F1_MKTMSG_TYPE_CD";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "f1MarketMessageType";
        
    }
    public String getSimpleIdClassName() {
        return "F1MarketMessageType_Id";
    }
}
