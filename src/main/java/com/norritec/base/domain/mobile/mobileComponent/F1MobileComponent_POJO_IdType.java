/*
 * Maps between raw strings and F1MobileComponent_POJO_Id values for the parent string id type.
 */
package com.norritec.base.domain.mobile.mobileComponent;

public class F1MobileComponent_POJO_IdType extends com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType {

    @SuppressWarnings("rawtypes")
    @Override
    public Class returnedClass() {
        return F1MobileComponent_POJO_Id.class;
    }

    /**
     * Wraps each string value in a new id; no lookup or caching happens here.
     */
    @Override
    protected com.norritec.base.api.datatypes.HibernatePOJOStringId getId(final java.lang.String stringValue) {
        return new F1MobileComponent_POJO_Id(stringValue);
    }
}
