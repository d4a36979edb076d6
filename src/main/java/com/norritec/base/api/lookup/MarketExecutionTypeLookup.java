package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MARKET_EXECUTION_TYPE.
 * Values:
 *      EXCEPTION
 *      TODO
 *      IGNORE
 */
public interface MarketExecutionTypeLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * These fields stay null until initialize() runs. They are public and not final.
     */
    public static class Constants {
        public MarketExecutionTypeLookup EXCEPTION;
        public MarketExecutionTypeLookup TODO;
        public MarketExecutionTypeLookup IGNORE;

        public void initialize() {
            EXCEPTION = LookupHelper.getLookupInstance(MarketExecutionTypeLookup.class, "MKEX");
            TODO = LookupHelper.getLookupInstance(MarketExecutionTypeLookup.class, "MKTD");
            IGNORE = LookupHelper.getLookupInstance(MarketExecutionTypeLookup.class, "MKIG");
        }
    }

    /**
     * Convenience method to determine whether this lookup is of type Exception.
     */
    public boolean isException();

    /**
     * Convenience method to determine whether this lookup is of type Todo.
     */
    public boolean isTodo();

    /**
     * Convenience method to determine whether this lookup is of type Ignore.
     */
    public boolean isIgnore();

}
