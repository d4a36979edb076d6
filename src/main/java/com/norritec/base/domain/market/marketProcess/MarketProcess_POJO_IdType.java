package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Maps the string column to MarketProcess_POJO_Id and back.
 */
public class MarketProcess_POJO_IdType extends HibernatePOJOStringIdType {

	/**
     * Returns the mapped entity class
     */
    @Override
    public Class returnedClass() {
        // Must name the same class that getId(String) builds.
        return MarketProcess_POJO_Id.class;
    }

    /**
     * Helper method for subclasses to construct and return the proper simple id type
     *
     * @param value the literal value
     * @return the simple id
     */
    @Override
    protected HibernatePOJOStringId getId(String value) {
        // Wraps every literal value read through this type in a new id, without trimming or
        // checking it.
        return new MarketProcess_POJO_Id(value);
    }

}
