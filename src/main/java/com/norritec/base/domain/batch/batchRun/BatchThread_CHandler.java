/*
 * Change handler for thread entities: a new thread's DTO gets a retry count of zero before it is
 * added, and no validation rules are defined.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

import java.math.BigInteger;

/**
 * Change handler for BatchThread business entity.
 *
 */
public class BatchThread_CHandler extends AbstractChangeHandler<BatchThread> {

    /**
     *
     * @see com.norritec.base.api.changehandling.AbstractChangeHandler#prepareToAdd(com.norritec.base.api.DataTransferObject)
     */
    @Override
    public void prepareToAdd(DataTransferObject<BatchThread> newDTO) {
        ((BatchThread_DTO) newDTO).setThreadRetriesCount(BigInteger.ZERO);
    }


    /**
     *
     * @see com.norritec.base.api.changehandling.AbstractChangeHandler#getValidationRules()
     */
    @Override
    public ValidationRule[] getValidationRules() {
        // An empty array means this handler adds no validation checks of its own.
        return new ValidationRule[]{};
    }
}
