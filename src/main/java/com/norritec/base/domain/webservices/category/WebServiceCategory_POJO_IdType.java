/*
 * Hibernate type that turns each raw string column value into a WebServiceCategory_POJO_Id, using
 * the class named by returnedClass.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate IdType for POJO ID's.
 */
public class WebServiceCategory_POJO_IdType extends HibernatePOJOStringIdType {
    public Class returnedClass() {
        return WebServiceCategory_POJO_Id.class;
    }

    protected HibernatePOJOStringId getId(String value) {
        return new WebServiceCategory_POJO_Id(value);
    }
}
