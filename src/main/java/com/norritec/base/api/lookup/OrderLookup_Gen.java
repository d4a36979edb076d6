package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OrderLookup_Gen extends AbstractComponentLookup<OrderLookup> {

    private static final int FIELD_SIZE = 2;

    @Override
    public String fieldName() {
        return "ORDER_FLG                     ";
    }

    /**
     * Reports 2 as the field size for ORDER_FLG in place of the inherited value.
     */
    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }


    // Accessor Methods
    /**
     * @return TRUE if the value is ASCENDING
     */
    public boolean isAscending() {
        // The comparison is against the shared constant, which is null until
        // OrderLookup.constants.initialize() runs.
        return getLookup().equals(OrderLookup.constants.ASCENDING);
    }

    /**
     * @return TRUE if the value is DESCENDING
     */
    public boolean isDescending() {
        return getLookup().equals(OrderLookup.constants.DESCENDING);
    }

}
