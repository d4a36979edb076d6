/*
 * Runs the automatic transition batch job by handing job-level and thread-level work to a strategy
 * helper chosen by AbstractAutoTransitionBatchStrategyHelper.createHelper. The job builds a fresh
 * helper on each getJobWork call, while each worker builds its own helper lazily and keeps it.
 * Unit execution, To Do creation and the per-thread query all go through the worker's helper, so
 * createExecutionStrategy or initializeThreadWork must run on a worker before those methods.
 */
package com.norritec.base.domain.common.businessObject.batch;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchErrorToDoCreator;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchHelperFactory;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.sql.PreparedStatement;

import java.io.Serializable;

public class AutoTransitionBatchProcess
        extends AutoTransitionBatchProcess_Gen {

    public static class AutoTransitionBatchProcessWorker<E extends SimpleKeyedBusinessEntity<E>> 
            extends
            AutoTransitionBatchProcessWorker_Gen implements
            ToDoCreatingThreadWorker<StandardBOTransitionBatchErrorToDoCreator.ToDoProperties<E>> {

        /**
         * Null until initializeHelper first runs and never replaced afterwards; methods that read
         * it without calling initializeHelper depend on that earlier setup.
         */
        private AbstractAutoTransitionBatchStrategyHelper batchHelper;

        @Override
        public ThreadExecutionStrategy createExecutionStrategy() {
            initializeHelper();
            return batchHelper.createExecutionStrategy(this);
        }

        /**
         * The null check keeps one helper per worker, so createExecutionStrategy and
         * initializeThreadWork share the same instance.
         */
        private void initializeHelper() {
            if (this.batchHelper != null) {
                return;
            }
            this.batchHelper = AbstractAutoTransitionBatchStrategyHelper.createHelper(getParameters(),  new StandardBOTransitionBatchHelperFactory());
        }

        @Override
        public void initializeThreadWork(boolean initializationPreviouslySuccessful)
                throws ThreadAbortedException, RunAbortedException {
            initializeHelper();
            this.batchHelper.initializeThreadWork(this, initializationPreviouslySuccessful);
        }

        @Override
        public StandardBOTransitionBatchErrorToDoCreator.ToDoProperties<E> createToDoProperties(ThreadWorkUnit unit) {
            return this.batchHelper.createStandardToDoProperties(this, unit, this.getBatchNumber());
        }

        @Override
        public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
                throws ThreadAbortedException, RunAbortedException {
            return this.batchHelper.executeWorkUnitDetailedResult(this, unit, this.getBatchNumber()); 
        }

        /**
         * Package-private bridge that lets the strategy helpers in this package read job-level
         * supplemental data, such as the restrict-to-batch flag, through the inherited
         * getSupplementallData.
         */
        Serializable publicGetSupplementallData(Serializable name) {
            return getSupplementallData(name);
        }

        @SuppressWarnings("rawtypes") // Overridden method is defined this way
        @Override
        protected QueryIterator getQueryIteratorForThread(SingleFieldId lowId, SingleFieldId highId) {
            // The helper supplies the SQL text and binds the thread's low and high ids; the
            // prepared statement is named after the worker's runtime class.
            PreparedStatement syncRequestStatement = createPreparedStatement(this.batchHelper.createQueryString(), getClass().getName());
            this.batchHelper.bindLowAndHigh(syncRequestStatement, lowId, highId);
            return syncRequestStatement.iterate();
        }

        @Override
        public ThreadWorkUnit getNextWorkUnit(QueryResultRow row) {
            return this.batchHelper.getNextWorkUnit(row);
        }

        @Override
        public void startResultRowQueryIteratorForThread(Class<? extends SingleFieldId> singleFieldIdClass) {
            super.startResultRowQueryIteratorForThread(singleFieldIdClass);
        }
    }

    @Override
    public JobWork getJobWork() {
        // A new helper and a new StandardBOTransitionBatchHelperFactory are built on each call,
        // and the helper validates the parameters before building the work.
        AbstractAutoTransitionBatchStrategyHelper input = AbstractAutoTransitionBatchStrategyHelper.createHelper(getParameters(),  new StandardBOTransitionBatchHelperFactory());
        return input.getJobWork(this);
    }

    /**
     * Returns the inherited getJobWork result, which does not pass through a strategy helper.
     */
    protected JobWork superGetJobWork() {
        return super.getJobWork();
    }

    @Override
    public Class<AutoTransitionBatchProcessWorker> getThreadWorkerClass() {
        return AutoTransitionBatchProcessWorker.class;
    }
}
