package com.norritec.base.api.batch;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.batch.management.ActiveBatchResource;
import com.norritec.base.support.batch.management.ActiveJavaBatchThread;
import com.norritec.base.support.batch.management.BatchManagementRegistrar;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the thread workers. A worker either executes the units handed to its thread
 * (executeWorkUnit), or selects its own work (thread iteration): it starts a query iterator over
 * its share of the id range with startEntityIdQueryIteratorForThread or
 * startResultRowQueryIteratorForThread, and getNextWorkUnit turns each row into a unit.
 */
public abstract class AbstractThreadWorker extends GenericBusinessObject implements ThreadWorker {

    private static final Logger logger = LoggerFactory.getLogger(AbstractThreadWorker.class);

    /**
     * Whether a single-transaction worker's main query is closed when its work is committed; set
     * with the system property com.norritec.batch.closeMainQueryAtCommit.
     */
    public static final boolean CLOSE_MAIN_QUERY_AT_COMMIT = Boolean.getBoolean("com.norritec.batch.closeMainQueryAtCommit");

    private SubmissionParameters submissionParameters;
    private BatchThreadInstance_Id batchThreadInstanceId;
    private Map<Serializable, Serializable> supplementalData = new HashMap<Serializable, Serializable>();
    private ActiveJavaBatchThread activeBatchThread;
    private BatchIdRangeOverride idRangeOverride;

    private Class<? extends SingleFieldId> iteratorIdClass;
    private boolean resultRowIterator;
    private QueryIterator<?> queryIterator;
    private boolean inceptiveExecution;
    private BigInteger lowIdValForJob;
    private BigInteger highIdValForJob;
    private SingleFieldId thisLowId;
    private SingleFieldId thisHighId;

    // ---- parameters and identity

    public void setSubmissionParameters(SubmissionParameters submissionParameters) {
        this.submissionParameters = submissionParameters;
    }

    public final SubmissionParameters getSubmissionParameters() {
        return submissionParameters;
    }

    public final void setBatchThreadInstanceId(BatchThreadInstance_Id batchThreadInstanceId) {
        this.batchThreadInstanceId = batchThreadInstanceId;
    }

    public final BatchThreadInstance_Id getBatchThreadInstance_Id() {
        return batchThreadInstanceId;
    }

    public final BatchControl_Id getBatchControlId() {
        return submissionParameters.getBatchControlId();
    }

    public final BigInteger getBatchThreadNumber() {
        return submissionParameters.getBatchThreadNumber();
    }

    public final BatchRun_Id getBatchRunId() {
        return batchThreadInstanceId == null ? null : batchThreadInstanceId.getBatchThreadId().getBatchRunId();
    }

    public final BigInteger getBatchNumber() {
        BatchRun_Id runId = getBatchRunId();
        return runId == null ? null : runId.getBatchNumber();
    }

    public final BigInteger getBatchRerunNumber() {
        BatchRun_Id runId = getBatchRunId();
        return runId == null ? submissionParameters.getBatchRerunNumber() : runId.getBatchRerunNumber();
    }

    public final void setSupplementalData(Map<Serializable, Serializable> supplementalData) {
        this.supplementalData = supplementalData == null ? new HashMap<Serializable, Serializable>() : supplementalData;
    }

    /**
     * @return a value the job work gave to every thread
     */
    public final Serializable getSupplementallData(Serializable key) {
        return supplementalData.get(key);
    }

    // ---- the thread's life

    public void initializeThreadWork(boolean initializationPreviouslySuccessful)
            throws ThreadAbortedException, RunAbortedException {
    }

    public void initializeThreadWork(boolean initializationPreviouslySuccessful, ThreadWorkUnit threadWorkUnit)
            throws ThreadAbortedException, RunAbortedException {
        initializeThreadWork(initializationPreviouslySuccessful);
    }

    /**
     * Executes one unit; workers override this or executeWorkUnit.
     */
    public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
            throws ThreadAbortedException, RunAbortedException {
        return new WorkUnitResult(executeWorkUnit(unit));
    }

    /**
     * @return whether the unit was processed without error
     */
    protected boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
        throw new IllegalStateException(getClass().getName()
                + " must override executeWorkUnit or executeWorkUnitDetailedResult");
    }

    public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
        closeIteratorAndStatement();
    }

    /**
     * Runs once for the job after its last thread ended.
     */
    public void finalizeJobWork() throws Exception {
    }

    public void cleanupAfterFailure() {
        closeIteratorAndStatement();
    }

    public void prepareForCommit() {
    }

    public void afterCommit() {
    }

    public void prepareForRollback() {
    }

    public ThreadExecutionStrategy createExecutionStrategy() {
        return new StandardCommitStrategy(this);
    }

    /**
     * @return true when the worker handled the error itself and the thread may go on
     */
    public boolean handleThreadError(Exception e, ThreadWorkUnit workUnit) {
        return false;
    }

    @Deprecated
    public boolean handleApplicationError(ApplicationError e, ThreadWorkUnit workUnit) {
        return false;
    }

    /**
     * @return whether the exception may be cured by running the unit again
     */
    public boolean isReplayableException(Exception replayableException) {
        return false;
    }

    // ---- cancel and monitoring

    /**
     * Finds the thread's management bean, if the thread has one.
     */
    public final void setActiveBatchThread(SubmissionParameters parameters) {
        ActiveBatchResource resource = BatchManagementRegistrar.getInstance()
                .getMBean(ActiveJavaBatchThread.getMBeanId(parameters));
        activeBatchThread = resource instanceof ActiveJavaBatchThread ? (ActiveJavaBatchThread) resource : null;
    }

    public final ActiveJavaBatchThread getActiveBatchThread() {
        return activeBatchThread;
    }

    public boolean isCancelRequested() {
        return activeBatchThread != null && activeBatchThread.isCancelRequested();
    }

    public void abortThreadIfCancelRequested() throws ThreadAbortedException {
        if (isCancelRequested()) {
            throw new ThreadAbortedException(StandardMessages.cancelledByUserRequest(activeBatchThread.getCancelRequestedBy()));
        }
    }

    // ---- messages and To Dos

    protected final void logWarning(ServerMessage message) {
        SessionHolder.getSession().addWarning(message);
    }

    /**
     * Writes an error to the message log of this thread; the work goes on.
     */
    protected final void logError(ServerMessage message) {
        logMessage(message, com.norritec.base.api.lookup.MessageSeverityLookup.constants.ERROR);
    }

    /**
     * Writes a message of the given severity to the message log of this thread.
     */
    protected final void logMessage(ServerMessage message, com.norritec.base.api.lookup.MessageSeverityLookup severity) {
        batchThreadInstanceId.getEntity().logMessage(message, severity);
    }

    /**
     * Reports a unit's error: as a To Do entry when this worker creates them and the batch
     * control names a To Do type, else on the message log.
     */
    @SuppressWarnings("rawtypes")
    protected final void logErrorOrCreateToDo(ServerMessage serverMessage, ThreadWorkUnit workUnit) {
        ToDoType toDoType = getToDoTypeForBatch();
        if (toDoType != null && this instanceof ToDoCreatingThreadWorker
                && ((ToDoCreatingThreadWorker) this).isToDoCreatingWorker()) {
            AbstractToDoProperties properties = ((ToDoCreatingThreadWorker) this).createToDoProperties(workUnit);
            if (properties != null) {
                properties.createToDo(toDoType, batchThreadInstanceId, serverMessage);
                return;
            }
        }
        batchThreadInstanceId.getEntity().logMessage(serverMessage,
                com.norritec.base.api.lookup.MessageSeverityLookup.constants.ERROR);
    }

    /**
     * Called when a unit succeeded; workers that close To Dos of earlier failures override it.
     */
    void completeExistingToDo(ThreadWorkUnit workUnit) {
    }

    ToDoType getToDoTypeForBatch() {
        return getToDoTypeForBatch(getBatchControlId());
    }

    /**
     * @return the To Do type that the batch control names for the To Do entries of its errors, or
     *         null
     */
    public ToDoType getToDoTypeForBatch(BatchControl_Id batchControlId) {
        return batchControlId.getEntity().fetchReferencingCreationToDoType();
    }

    // ---- thread iteration

    /**
     * Loads the id range override class named by the submission.
     */
    final void setIdRangeOverride() {
        String className = submissionParameters.getIdOverrideClass();
        try {
            idRangeOverride = (BatchIdRangeOverride) Class.forName(className, true,
                    Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw LoggedException.wrap(logger, "Cannot use id override class " + className, e);
        }
    }

    /**
     * Starts iterating the entity ids of this thread's share of the id range; each id becomes a
     * unit.
     */
    protected void startEntityIdQueryIteratorForThread(Class<? extends SingleFieldId> idClass) {
        startIterator(idClass, false);
    }

    /**
     * Starts iterating result rows of this thread's share of the id range; each row becomes a
     * unit through getNextWorkUnit(QueryResultRow).
     */
    protected void startResultRowQueryIteratorForThread(Class<? extends SingleFieldId> idClass) {
        startIterator(idClass, true);
    }

    private void startIterator(Class<? extends SingleFieldId> idClass, boolean rows) {
        this.iteratorIdClass = idClass;
        this.resultRowIterator = rows;
        computeThreadIds(idClass);
        // the query is made at the first unit asked for, once the worker is initialized
        queryIterator = null;
    }

    /**
     * Sets this thread's low and high ids, of the class, from its share of the job's range.
     */
    private void computeThreadIds(Class<? extends SingleFieldId> idClass) {
        int keySize = createId(idClass, "").fieldSize();
        if (lowIdValForJob == null || highIdValForJob == null) {
            lowIdValForJob = getLowIdForJob(keySize);
            highIdValForJob = getHighIdForJob(keySize);
        }
        BigInteger[] range = getThreadRange(lowIdValForJob, highIdValForJob);
        thisLowId = createId(idClass, pad(range[0], keySize));
        thisHighId = createId(idClass, pad(range[1], keySize));
    }

    /**
     * @return the lowest id, of the class, of this thread's share of the job's range
     */
    protected final SingleFieldId getLowIdForThread(Class<? extends SingleFieldId> idClass) {
        if (thisLowId == null || !idClass.isInstance(thisLowId)) {
            computeThreadIds(idClass);
        }
        return thisLowId;
    }

    /**
     * @return the highest id, of the class, of this thread's share of the job's range
     */
    protected final SingleFieldId getHighIdForThread(Class<? extends SingleFieldId> idClass) {
        if (thisHighId == null || !idClass.isInstance(thisHighId)) {
            computeThreadIds(idClass);
        }
        return thisHighId;
    }

    /**
     * @return the query over the ids from lowId to highId; thread-iteration workers override
     *         this, with the id class of their job or a supertype of it as parameter type
     */
    protected QueryIterator getQueryIteratorForThread(SingleFieldId lowId, SingleFieldId highId) {
        throw new IllegalStateException(getClass().getName() + " must override getQueryIteratorForThread");
    }

    /**
     * @return the unit of a result row; result-row workers override this
     */
    protected ThreadWorkUnit getNextWorkUnit(QueryResultRow row) {
        throw new IllegalStateException(getClass().getName() + " must override getNextWorkUnit(QueryResultRow)");
    }

    /**
     * @return the next unit of the query iterator, or null when it is exhausted (or none was
     *         started)
     */
    public ThreadWorkUnit getNextWorkUnit(ThreadWorkUnit previousWorkUnit, boolean previousSuccessful) {
        if (queryIterator == null && iteratorIdClass == null) {
            return null;
        }
        Object next;
        Session workSession = enterHoldableSession();
        try {
            if (queryIterator == null) {
                queryIterator = invokeGetQueryIteratorForThread(thisLowId, thisHighId);
            }
            if (queryIterator == null || !queryIterator.hasNext()) {
                return null;
            }
            next = resultRowIterator ? queryIterator.nextRow() : queryIterator.next();
        } finally {
            ThreadlocalStorage.getLinkedStorage().setSession(workSession);
        }
        if (resultRowIterator) {
            return getNextWorkUnit((QueryResultRow) next);
        }
        return new ThreadWorkUnit((Id) next);
    }

    /**
     * Makes the thread's holdable session (opened at the first use, beside the work's session)
     * the current one: the main query runs in it, so the commits of the work leave it open.
     *
     * @return the work's session, to be made current again
     */
    private Session enterHoldableSession() {
        ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
        Session workSession = storage.getSession();
        if (storage.getHoldableSession() == null) {
            FrameworkSession holdableSession = new FrameworkSession(ContextHolder.getContext(),
                    ((FrameworkSession) workSession).getRequestContext());
            holdableSession.isOnlineConnection(false);
            storage.setHoldableSession(holdableSession);
        }
        storage.setSession(storage.getHoldableSession());
        return workSession;
    }

    /**
     * @return the lowest id value of the job: the override low id when given, else 0
     */
    protected final BigInteger getLowIdForJob(int keySize) {
        if (lowIdValForJob != null) {
            return lowIdValForJob;
        }
        BigInteger low = submissionParameters.getSoftOverrideLowId();
        return low != null && low.compareTo(SubmissionParameters.SOFT_OVERRIDE_NONE) > 0 ? low : BigInteger.ZERO;
    }

    /**
     * @return the highest id value of the job: the override high id when given, else the largest
     *         number of keySize digits
     */
    protected final BigInteger getHighIdForJob(int keySize) {
        if (highIdValForJob != null) {
            return highIdValForJob;
        }
        BigInteger high = submissionParameters.getSoftOverrideHighId();
        return high != null && high.compareTo(SubmissionParameters.SOFT_OVERRIDE_NONE) > 0 ? high
                : BigInteger.TEN.pow(keySize).subtract(BigInteger.ONE);
    }

    /**
     * This thread's share of the job range: the range split in equal parts, in thread order, the
     * last part taking the remainder; or the override class's range.
     */
    final BigInteger[] getThreadRange(BigInteger jobLow, BigInteger jobHigh) {
        if (idRangeOverride != null) {
            return idRangeOverride.getIdRange(submissionParameters, jobLow, jobHigh);
        }
        BigInteger threads = submissionParameters.getThreadCount().max(BigInteger.ONE);
        BigInteger thread = submissionParameters.getBatchThreadNumber().max(BigInteger.ONE);
        BigInteger size = jobHigh.subtract(jobLow).add(BigInteger.ONE).divide(threads);
        BigInteger low = jobLow.add(size.multiply(thread.subtract(BigInteger.ONE)));
        BigInteger high = thread.compareTo(threads) >= 0 ? jobHigh : low.add(size).subtract(BigInteger.ONE);
        return new BigInteger[] { low, high };
    }

    public final Id getThisLowId() {
        return thisLowId;
    }

    public final Id getThisHighId() {
        return thisHighId;
    }

    public final BigInteger getThisLowIdValForJob() {
        return lowIdValForJob;
    }

    public final BigInteger getThisHighIdValForJob() {
        return highIdValForJob;
    }

    /**
     * Takes back the job's id range ("low,high") of the first execution, so a restart splits the
     * same range.
     */
    final void setForRestart(String lowHighIdsForJob) {
        String[] values = lowHighIdsForJob.split(",");
        lowIdValForJob = "null".equals(values[0].trim()) ? null : new BigInteger(values[0].trim());
        highIdValForJob = values.length < 2 || "null".equals(values[1].trim()) ? null : new BigInteger(values[1].trim());
    }

    final void setInceptiveExecution(boolean inceptiveExecution) {
        this.inceptiveExecution = inceptiveExecution;
    }

    /**
     * @return whether the thread starts at the low id of its range (a first execution)
     */
    protected final boolean isInceptiveExecution() {
        return inceptiveExecution;
    }

    /**
     * @return whether the main query runs in a holdable session (one kept open over commits)
     */
    final boolean isUsingHoldableSession() {
        return queryIterator != null;
    }

    final void closeQueryIterator() {
        if (queryIterator != null) {
            try {
                queryIterator.close();
            } finally {
                queryIterator = null;
            }
        }
    }

    /**
     * The iterator's statement is closed with the iterator; nothing else is held.
     */
    final void closeQueryIteratorParentStatement() {
        closeQueryIterator();
    }

    final void closeIteratorAndStatement() {
        closeQueryIterator();
    }

    /**
     * Forgets the iterator, so the next getNextWorkUnit starts it again.
     */
    final void resetForQueryIteratorRefresh() {
        queryIterator = null;
    }

    private QueryIterator<?> invokeGetQueryIteratorForThread(SingleFieldId lowId, SingleFieldId highId) {
        Method method = findQueryIteratorMethod(getClass(), iteratorIdClass);
        try {
            method.setAccessible(true);
            return (QueryIterator<?>) method.invoke(this, lowId, highId);
        } catch (IllegalAccessException e) {
            throw LoggedException.wrap(logger, "Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw LoggedException.wrap(logger, "getQueryIteratorForThread failed", (Exception) cause);
        }
    }

    /**
     * @return the most derived getQueryIteratorForThread whose parameters take the id class
     */
    static Method findQueryIteratorMethod(Class<?> workerClass, Class<?> idClass) {
        for (Class<?> c = workerClass; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getName().equals("getQueryIteratorForThread") && types.length == 2
                        && types[0].isAssignableFrom(idClass) && types[1].isAssignableFrom(idClass)) {
                    return method;
                }
            }
        }
        throw new IllegalStateException("No getQueryIteratorForThread for " + idClass + " on " + workerClass);
    }

    /**
     * @return the id of the class with the value; made through the class's constructor taking a
     *         String, unless a worker makes its ids itself
     */
    @SuppressWarnings("unchecked")
    protected <E extends SingleFieldId> E createId(Class<? extends SingleFieldId> idClass, String value) {
        try {
            return (E) idClass.getConstructor(String.class).newInstance(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(idClass + " has no public constructor taking a String", e);
        }
    }

    /**
     * @return the value left-padded with zeros to the key size
     */
    static String pad(BigInteger value, int keySize) {
        StringBuilder text = new StringBuilder(value.toString());
        while (text.length() < keySize) {
            text.insert(0, '0');
        }
        return text.toString();
    }
}
