/*
 * Implements the standard strategy, in which each work unit's primary id is an
 * MOTransitionWorkUnit that an AutoTransitionMultipleMOWorkerHelper transitions under a
 * StandardCommitStrategy. At job level it builds the work from AutoTransitionMultipleMOHelper and
 * attaches the restrict-to-batch flag as supplemental data. Each worker reads that flag back under
 * the same key when it executes a unit. Failed units become To Do properties built from the unit's
 * maintenance object, the batch number and the unit's primary id.
 */
package com.norritec.base.domain.common.businessObject.batch;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessObject.batch.AutoTransitionMultipleMOHelper;
import com.norritec.base.api.businessObject.batch.AutoTransitionMultipleMOWorkerHelper;
import com.norritec.base.api.businessObject.batch.MOTransitionWorkUnit;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchErrorToDoCreator;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchHelperFactory;
import com.norritec.base.api.businessObject.batch.TransitionBatchHelperFactory;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.batch.AutoTransitionBatchProcess.AutoTransitionBatchProcessWorker;
import com.norritec.base.domain.common.businessObject.batch.AutoTransitionBatchProcess_Gen.JobParameters;

import java.math.BigInteger;

import net.jcip.annotations.Immutable;

@Immutable
public class AutoTransitionBatchStandardStrategyHelper
        extends AbstractAutoTransitionBatchStrategyHelper {

    /**
     * Key shared by getJobWork, which stores the flag, and executeWorkUnitDetailedResult, which
     * reads it back; both sides must use this constant.
     */
    static final String SHOULD_RESTRICT_TO_BATCH_KEY = "shouldRestrictToBatch";

    /**
     * One worker helper per strategy helper; since each worker builds its own strategy helper,
     * workers do not share this instance.
     */
    private final AutoTransitionMultipleMOWorkerHelper helper = new AutoTransitionMultipleMOWorkerHelper ();

    @Deprecated
    public AutoTransitionBatchStandardStrategyHelper(JobParameters jobParameters) {
        this(jobParameters, new StandardBOTransitionBatchHelperFactory());
    }

    public AutoTransitionBatchStandardStrategyHelper(JobParameters jobParameters, TransitionBatchHelperFactory<JobParameters> factory) {
        super(jobParameters,factory);
    }

    @Override
    protected JobWork getJobWork(AutoTransitionMultipleMOHelper<JobParameters> batchHelper,
            AutoTransitionBatchProcess batch) {

        JobWork jobWork = batchHelper.createJobWork();
        // Stores the value returned by batchHelper.shouldRestrictToBatch; each worker later casts
        // it back to Boolean.
        jobWork.addSupplementalData(SHOULD_RESTRICT_TO_BATCH_KEY, batchHelper.shouldRestrictToBatch());

        return jobWork;
    }

    @Override
    public WorkUnitResult executeWorkUnitDetailedResult(AutoTransitionBatchProcessWorker worker,
            ThreadWorkUnit unit, BigInteger batchNumber)
                    throws ThreadAbortedException, RunAbortedException {
        AutoTransitionBatchProcessWorker.ThreadParameters parameters = worker.getParameters();
        // The supplemental value is cast to Boolean before conversion to Bool, so a stored value
        // of any other type fails here with a ClassCastException.
        Bool shouldRestrictToBatch = Bool.valueOf( (Boolean) worker.publicGetSupplementallData(
                AutoTransitionBatchStandardStrategyHelper.SHOULD_RESTRICT_TO_BATCH_KEY));

        // Assumes the unit's primary id is an MOTransitionWorkUnit; the helper's detailed result
        // is unwrapped into the WorkUnitResult the worker returns.
        return this.helper.executeWorkUnit((MOTransitionWorkUnit)unit.getPrimaryId(), shouldRestrictToBatch,
                parameters, batchNumber).getWorkUnitResult();
    }

    @Override
    public ThreadExecutionStrategy createExecutionStrategy(AutoTransitionBatchProcessWorker worker) {
        return new StandardCommitStrategy(worker);
    }

    @Override
    public <E extends SimpleKeyedBusinessEntity<E>> StandardBOTransitionBatchErrorToDoCreator.ToDoProperties<E> createStandardToDoProperties(
            AutoTransitionBatchProcessWorker<E> autoTransitionBatchProcessWorker, ThreadWorkUnit wrappedUnit,
            BigInteger batchNumber) {
        MOTransitionWorkUnit unit =(MOTransitionWorkUnit)wrappedUnit.getPrimaryId();
        // The To Do is tied to the entity of the unit's maintenance object and uses the unit's own
        // primary id cast to EntityId.
        return StandardBOTransitionBatchErrorToDoCreator.createToDoProperties(unit.getMaintenanceObjectId().getEntity(), batchNumber, (EntityId)(unit.getPrimaryId()));
    }

}
