/*
 * Typed string id for a market message type. It is bound to field F1_MKTMSG_TYPE_CD, has a field
 * size of 30, and resolves to the F1MarketMessageType entity through StringIdType. NULL is a
 * shared instance built from an empty string.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class F1MarketMessageType_Id extends StringId<F1MarketMessageType> {
    public static final int FIELD_SIZE = 30;
    public static final F1MarketMessageType_Id NULL = new F1MarketMessageType_Id("");

    public F1MarketMessageType_Id(String marketMessageType) {
        super(marketMessageType);
    }

    // Builds the id from a map of field values, which StringId handles.
    public F1MarketMessageType_Id(Map valuePairs) {
        super(valuePairs);
    }

    public String getFieldName() {
        return "F1_MKTMSG_TYPE_CD";
    }

    public String getEntityName() {
        return "f1MarketMessageType";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }



	@Override
	public Class<F1MarketMessageType> getEntityInterface() {
		return F1MarketMessageType.class;
	}
}
