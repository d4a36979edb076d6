package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketExecutionTypeLookup}.
 */
public class MarketExecutionTypeLookup_Gen extends AbstractComponentLookup<MarketExecutionTypeLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters.
        return "MKT_EXEC_TYPE_FLG             ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Exception.
     */
    public boolean isException() {
        return getLookup().equals(MarketExecutionTypeLookup.constants.EXCEPTION);
    }

    /**
     * Convenience method to determine whether this lookup is of type Todo.
     */
    public boolean isTodo() {
        return getLookup().equals(MarketExecutionTypeLookup.constants.TODO);
    }

    /**
     * Convenience method to determine whether this lookup is of type Ignore.
     */
    public boolean isIgnore() {
        return getLookup().equals(MarketExecutionTypeLookup.constants.IGNORE);
    }

}
