/*
 * Chooses and defines the strategy that an automatic transition batch job hands its work to.
 * createHelper picks the standard helper when the static switch is on, when a sample record number
 * is given, or when no maintenance object is named. Otherwise it inspects the maintenance object's
 * primary table and picks the thread iterator helper only for single-field keys whose key type is
 * not user defined. getJobWork validates the parameters through an AutoTransitionMultipleMOHelper
 * before the subclass builds the work, and the remaining methods are called per thread by the
 * job's worker.
 */
package com.norritec.base.domain.common.businessObject.batch;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessObject.batch.AutoTransitionMultipleMOHelper;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchErrorToDoCreator;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchHelperFactory;
import com.norritec.base.api.businessObject.batch.TransitionBatchHelperFactory;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.batch.AutoTransitionBatchProcess.AutoTransitionBatchProcessWorker;
import com.norritec.base.domain.common.businessObject.batch.AutoTransitionBatchProcess_Gen.JobParameters;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

import net.jcip.annotations.Immutable;

@Immutable
abstract class AbstractAutoTransitionBatchStrategyHelper {

    private static final Logger logger = LoggerFactory.getLogger(AbstractAutoTransitionBatchStrategyHelper.class);

    // When set, the standard strategy is always used.
    static boolean forceStandardStrategy = false;

    /**
     * Parameters of the job being run; getJobWork passes them to every
     * AutoTransitionMultipleMOHelper it builds, and subclasses read them through getParameters.
     */
    private final JobParameters jobParameters;

    /**
     * Factory passed on to AutoTransitionMultipleMOHelper; the one-argument constructor and the
     * one-argument createHelper fill it with a new StandardBOTransitionBatchHelperFactory.
     */
    private final TransitionBatchHelperFactory<JobParameters> factory;
    
    @Deprecated
    public AbstractAutoTransitionBatchStrategyHelper(JobParameters jobParameters) {
        this(jobParameters, new StandardBOTransitionBatchHelperFactory());
    }

    public AbstractAutoTransitionBatchStrategyHelper(JobParameters jobParameters, TransitionBatchHelperFactory<JobParameters> factory) {
        this.jobParameters = jobParameters;
        
        this.factory = factory;
    }
    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    @Deprecated
    public static AbstractAutoTransitionBatchStrategyHelper createHelper(JobParameters jobParameters) {
        return createHelper(jobParameters, new StandardBOTransitionBatchHelperFactory());
    }
    /**
     * The first three checks return the standard helper before any metadata lookup. For example, a
     * sampleRecordNumber of 10 yields the standard helper even when the maintenance object's table
     * would qualify for the thread iterator.
     */
    public static AbstractAutoTransitionBatchStrategyHelper createHelper(JobParameters jobParameters, TransitionBatchHelperFactory<JobParameters> factory) {
        if (forceStandardStrategy) {
            return new AutoTransitionBatchStandardStrategyHelper(jobParameters, factory);
        }
        if (jobParameters.getSampleRecordNumber() != null) {
            return new AutoTransitionBatchStandardStrategyHelper(jobParameters, factory);
        }
        MaintenanceObject mo = jobParameters.getMaintenanceObject();
        if (mo == null) {
            return new AutoTransitionBatchStandardStrategyHelper(jobParameters, factory);
        }
        // Schema information is read from MaintenanceObjectInfoCache by the maintenance object's
        // id, and only the primary table it names decides the strategy.
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(mo.getId());

        return createHelper(moInfo, jobParameters, factory);
    }

    /**
     * Throws a LoggedException when the maintenance object has no primary table id or its table
     * has no prime key constraint. When the table id resolves to no entity, it adds a
     * record-not-found error to the current session and returns null, so the public createHelper
     * then returns null.
     */
    private static AbstractAutoTransitionBatchStrategyHelper createHelper(MaintenanceObjectInfo moInfo,
            JobParameters jobParameters, TransitionBatchHelperFactory<JobParameters> factory) {
        Table_Id primaryTableId = moInfo.getPrimaryTableId();
        if (primaryTableId == null) {
            throw LoggedException.raised(logger, "There is no primary table for MO " + moInfo.getId());
        }

        Table primaryTable = primaryTableId.getEntity();
        if (primaryTable == null) {
            SessionHolder.getSession().addError(StandardMessages.recordNotFoundError(primaryTableId));
            return null;
        }
        Constraint primeKeyConstraint = primaryTable.fetchPrimeKeyConstraint();
        if (primeKeyConstraint == null) {
            throw LoggedException.raised(logger, "The MO " + moInfo.getId()
                    + "'s primary table (" + primaryTable + " has no prime key constraint");
        }
        // Counts the fields in the prime key constraint; a count of zero also passes the
        // single-field test below.
        int numPKFields = primeKeyConstraint.getFields().size();

        // Single-field keys that are not user defined use the thread iterator strategy
        KeyTypeLookup keyType = primaryTable.getKeyType();
        // Example: a table whose key type is not user defined and whose prime key has one field
        // gets the thread iterator helper. The same table with a two-field key, or any table with
        // a user-defined key type, gets the standard helper.
        if (!keyType.isUserDefined() && (numPKFields <= 1)) {
            return new AutoTransitionBatchThreadIteratorStrategyHelper(jobParameters, factory);
        }
        return new AutoTransitionBatchStandardStrategyHelper(jobParameters, factory);
    }

    /**
     * Both validations run on the multi-MO helper before the subclass is asked to create any job
     * work from it.
     */
    public final JobWork getJobWork(final AutoTransitionBatchProcess batch) {
        final JobParameters parameters = getParameters();
        final AutoTransitionMultipleMOHelper<JobParameters> batchHelper = new AutoTransitionMultipleMOHelper<JobParameters>(parameters,
                parameters.getMaintenanceObject(),
                parameters.getIsRestrictedByBatchCode(),
                parameters.getRestrictToBusinessObject(),
                parameters.getRestrictToBOStatus(),
                parameters.getRestrictToType(), factory);
        batchHelper.validate();
        batchHelper.validateStandardToDoCreation(); 
        return getJobWork(batchHelper, batch);
    }

    protected abstract JobWork getJobWork(AutoTransitionMultipleMOHelper<JobParameters> batchHelper,
            AutoTransitionBatchProcess batch);

    public abstract ThreadExecutionStrategy createExecutionStrategy(
            AutoTransitionBatchProcessWorker worker);

    /**
     * Does nothing by default; the worker calls this from its own initializeThreadWork, so
     * subclasses that need per-thread setup override it.
     */
    public void initializeThreadWork(AutoTransitionBatchProcessWorker worker,
            boolean initializationPreviouslySuccessful) {
        return;
    }

    /**
     * Throws by default. The worker's getQueryIteratorForThread calls createQueryString and then
     * this method, and its getNextWorkUnit calls the one below, so a helper used with the
     * per-thread query must override all three.
     */
    public void bindLowAndHigh(PreparedStatement syncRequestStatement, SingleFieldId lowId, SingleFieldId highId) {
        throw LoggedException.raised(logger,
                "Batch helper does not support binding low/high values");
    }

    public ThreadWorkUnit getNextWorkUnit(QueryResultRow row) {
        throw LoggedException.raised(logger,
                "Batch helper does not support binding creating a query string");
    }

    /**
     * Throws by default; an overriding helper returns the SQL text that the worker prepares and
     * then binds with bindLowAndHigh.
     */
    public String createQueryString() {
        throw LoggedException.raised(logger,
                "Batch helper does not support binding creating a query string");
    }

    /**
     * Supplies the properties used when a failed unit becomes a To Do entry; the worker passes its
     * own getBatchNumber as batchNumber.
     */
    public abstract <E extends SimpleKeyedBusinessEntity<E>> StandardBOTransitionBatchErrorToDoCreator.ToDoProperties<E> createStandardToDoProperties(AutoTransitionBatchProcessWorker<E> worker, ThreadWorkUnit unit, BigInteger batchNumber);
    
    /**
     * Runs one work unit for the worker; ThreadAbortedException and RunAbortedException may
     * propagate back to the worker's caller.
     */
    public abstract WorkUnitResult executeWorkUnitDetailedResult(AutoTransitionBatchProcessWorker worker, ThreadWorkUnit unit,
            BigInteger batchNumber)
                    throws ThreadAbortedException, RunAbortedException;

}
