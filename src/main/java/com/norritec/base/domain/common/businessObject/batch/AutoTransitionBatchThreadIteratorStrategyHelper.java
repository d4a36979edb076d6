/*
 * Drives the thread-iteration mode of the auto-transition batch, in which each thread walks the
 * rows of an ID-range query and turns each row into one work unit. The query text, its low and
 * high ID binds, and the reading of an ID from a row all go through queryHelper. The constructor
 * builds queryHelper once from the job parameters, and it is the class's only state. Job work is
 * taken from the batch's own superGetJobWork. Each work unit is run by a new
 * StandardBOTransitionBatchWorkerHelper initialized from the same parameters.
 */
package com.norritec.base.domain.common.businessObject.batch;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessObject.batch.AbstractAutoTransitionBatchHelper;
import com.norritec.base.api.businessObject.batch.AutoTransitionMultipleMOHelper;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchErrorToDoCreator;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchHelperFactory;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchWorkerHelper;
import com.norritec.base.api.businessObject.batch.TransitionBatchHelperFactory;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

import java.math.BigInteger;

import net.jcip.annotations.Immutable;

/**
 * The class's own state is the final queryHelper field, which is set once in the constructor and
 * only read afterward.
 */
@Immutable
public class AutoTransitionBatchThreadIteratorStrategyHelper
extends AbstractAutoTransitionBatchStrategyHelper {
    private final AbstractAutoTransitionBatchHelper<AutoTransitionBatchProcess_Gen.JobParameters> queryHelper;

    @Deprecated
    public AutoTransitionBatchThreadIteratorStrategyHelper(AutoTransitionBatchProcess_Gen.JobParameters jobParameters) {
        // Behaves the same as calling the two-argument constructor with a new
        // StandardBOTransitionBatchHelperFactory.
        this(jobParameters, new StandardBOTransitionBatchHelperFactory());
    }

    public AutoTransitionBatchThreadIteratorStrategyHelper(AutoTransitionBatchProcess_Gen.JobParameters jobParameters, TransitionBatchHelperFactory<AutoTransitionBatchProcess_Gen.JobParameters> batchHelperFactory) {
        super(jobParameters, batchHelperFactory);
        // Reads the parameters back through getParameters after super has received them. It then
        // passes the maintenance object and its four restriction settings (batch code, business
        // object, status, type) to the factory.
        AutoTransitionBatchProcess_Gen.JobParameters params = this.getParameters();
        this.queryHelper = batchHelperFactory.createTransitionHelper(params, params.getMaintenanceObject(), params.getIsRestrictedByBatchCode(), params.getRestrictToBusinessObject(), params.getRestrictToBOStatus(), params.getRestrictToType());
    }

    @Override
    protected JobWork getJobWork(AutoTransitionMultipleMOHelper<AutoTransitionBatchProcess_Gen.JobParameters> batchHelper, AutoTransitionBatchProcess batch) {
        // Job work comes from the batch's own superGetJobWork call.
        return batch.superGetJobWork();
    }

    @Override
    public void initializeThreadWork(AutoTransitionBatchProcess.AutoTransitionBatchProcessWorker worker, boolean restartFlag) {
        // Looks up the ID class of the job's maintenance object so the thread's result-row
        // iterator knows which SingleFieldId type to build from each row. The unchecked cast
        // assumes that class is a SingleFieldId subtype.
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(this.getParameters().getMaintenanceObject().getId());
        Class<? extends SingleFieldId> idClass = (Class<? extends SingleFieldId>) moInfo.getMetaInfo().getIdClass();
        worker.startResultRowQueryIteratorForThread(idClass);
    }

    @Override
    public void bindLowAndHigh(PreparedStatement queryStatement, SingleFieldId lowId, SingleFieldId highId) {
        // Binding goes through the same helper that produces the text in createQueryString, so the
        // binds line up with that query.
        this.queryHelper.bindInputs(queryStatement, lowId, highId);
    }

    @Override
    public String createQueryString() {
        return this.queryHelper.createQueryString(true);
    }

    @Override
    public ThreadWorkUnit getNextWorkUnit(QueryResultRow row) {
        // Each row yields exactly one work unit, keyed by the ID the query helper reads from it.
        SingleFieldId id = this.queryHelper.getId(row);
        return new ThreadWorkUnit(id);
    }

    @Override
    public ThreadExecutionStrategy createExecutionStrategy(AutoTransitionBatchProcess.AutoTransitionBatchProcessWorker worker) {
        return new ThreadIterationStrategy(worker);
    }

    @Override
    public WorkUnitResult executeWorkUnitDetailedResult(AutoTransitionBatchProcess.AutoTransitionBatchProcessWorker worker, ThreadWorkUnit workUnit, BigInteger activityNbr) throws ThreadAbortedException, RunAbortedException {
        // A fresh worker helper is created and initialized for each unit, so no helper state
        // carries over between units. The activity number passed in is handed to it.
        StandardBOTransitionBatchWorkerHelper recHelper = new StandardBOTransitionBatchWorkerHelper();
        recHelper.initialize(this.getParameters().getMaintenanceObject().getId(), this.getParameters().getIsRestrictedByBatchCode(), this.getParameters(), activityNbr);
        return recHelper.executeWorkUnit(workUnit).getWorkUnitResult();
    }

    @Override
    public <E extends SimpleKeyedBusinessEntity<E>> StandardBOTransitionBatchErrorToDoCreator.ToDoProperties<E> createStandardToDoProperties(AutoTransitionBatchProcess.AutoTransitionBatchProcessWorker<E> worker, ThreadWorkUnit workUnit, BigInteger activityNbr) {
        // The unit's primary ID is cast to EntityId to build the To Do properties for this unit's
        // record of the job's maintenance object.
        return StandardBOTransitionBatchErrorToDoCreator.createToDoProperties(this.getParameters().getMaintenanceObject(), activityNbr, (EntityId)workUnit.getPrimaryId());
    }
}
