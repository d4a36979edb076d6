/*
 * Hibernate type for the plain id. It reports F1MarketMessageType_POJO_Id as its class and builds
 * one of those ids from a string value.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

@SuppressWarnings("serial")
public class F1MarketMessageType_POJO_IdType extends HibernatePOJOStringIdType {
    @SuppressWarnings("rawtypes")
    public Class returnedClass() {
        return F1MarketMessageType_POJO_Id.class;
    }
    protected HibernatePOJOStringId getId(String value) {
        return new F1MarketMessageType_POJO_Id(value);
    }
}
