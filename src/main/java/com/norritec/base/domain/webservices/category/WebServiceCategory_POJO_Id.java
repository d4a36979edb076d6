/*
 * String key for a web service category, held in column WEB_SVC_CAT_CD and at most 30 characters
 * long.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class WebServiceCategory_POJO_Id extends HibernatePOJOStringId {

    public WebServiceCategory_POJO_Id(String webSvcCatCd) {
        super(webSvcCatCd);
    }

    public static final int FIELD_SIZE = 30;

    public String getFieldName() {
        return "WEB_SVC_CAT_CD";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "webServiceCategory";
    }

    /**
     * Names the domain-side id class matching this Hibernate id.
     */
    @Override
    public String getSimpleIdClassName() {
        return "WebServiceCategory_Id";
    }

}
