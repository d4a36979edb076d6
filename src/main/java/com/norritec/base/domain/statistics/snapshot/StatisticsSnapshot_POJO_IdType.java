/*
 * Persistence mapping type that turns a stored string into a StatisticsSnapshot_POJO_Id and
 * reports that class as its returned class.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class StatisticsSnapshot_POJO_IdType extends HibernatePOJOStringIdType {

    @SuppressWarnings("unchecked")
    public Class returnedClass()
    {
        return StatisticsSnapshot_POJO_Id.class;
    }
    
    protected HibernatePOJOStringId getId(String value)
    {
        return new StatisticsSnapshot_POJO_Id(value);
    }
}
