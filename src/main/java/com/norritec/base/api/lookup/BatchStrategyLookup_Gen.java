/*
 * Names the BATCH_STRATEGY_FLG column and tests the wrapped lookup against the two strategy
 * constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BatchStrategyLookup_Gen extends AbstractComponentLookup<BatchStrategyLookup> {

    public String fieldName() {
        return "BATCH_STRATEGY_FLG            ";
    }

    /** 
     * Thread level select strategy
     */
    public boolean isThreadLevelSelect() {
        // Throws NullPointerException if getLookup returns null; otherwise returns false unless
        // the lookup equals THREAD_LEVEL_SELECT.
        return this.getLookup().equals(BatchStrategyLookup.constants.THREAD_LEVEL_SELECT);
    }

    /** 
     * Job level select strategy
     */
    public boolean isJobLevelSelect() {
        return this.getLookup().equals(BatchStrategyLookup.constants.JOB_LEVEL_SELECT);
    }

}
