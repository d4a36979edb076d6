package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObject_DTO;
import com.norritec.base.domain.migration.object.MigrationObject_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_DTO;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 
 * The algorithm to apply the migration transactions.
 * 
 */
public class MigrationTransactionImportApplyChangesAlg_Impl extends MigrationTransactionImportApplyChangesAlg_Gen
        implements BusinessObjectStatusAutoTransitionAlgorithmSpot {

    /**
     * Name of the savepoint that wraps applyObjects. An error raised inside it is reported through
     * the savepoint result and treated as a failure of the whole transaction.
     */
    private static final String SAVEPOINT_NAME = "migrTransactionImportApplyChanges";

    /**
     * tryAgainLater retries while the incremented count stays below this limit. Starting from
     * zero, failures 1 to 9 are retried and the 10th moves the transaction to APPLIEDERROR.
     */
    private static final int MAX_TRANS_RETRIES = 10;

    private static final int MAX_JUNIT_TRANS_RETRIES = 5;

    /**
     * Static, so it is shared by every instance. Only turnOnJunit sets it, and nothing here clears
     * it.
     */
    private static boolean isJunit = false;

    private static final String MIGR_STATUS_ERRORAPPLYING = "APPLIEDERROR";

    private static final String MIGR_STATUS_APPLY_TRANS = "APPLYING";

    private static final String MIG_OBJ_STATUS_CANNOTAPPLY = "CANNOTAPPLY";

    private static final String MIGR_STATUS_APPLIED = "APPLIED";

    private static final Logger logger = LoggerFactory.getLogger(MigrationTransactionImportApplyChangesAlg_Impl.class);

    private BusinessObject_Id boId;

    private BusinessObjectInstanceKey boKey;

    /**
     * Set once any applied object is not a master or transaction object. It is never reset within
     * an instance.
     */
    private boolean flushRequired = false;

    /**
     * Set when the data set is not ready or a retry is pending. It is returned by
     * getSkipAutoTransitioning.
     */
    private boolean skipAutoTrans = false;

    private MigrationTransaction transaction;

    /**
     * Stays null unless invoke reaches APPLIED or APPLIEDERROR. A null value makes getNextStatus
     * return null.
     */
    private String nextStatus;

    /** The accumulated error list. This contains the object ID and the exception for each failure. */
    private final Map<MigrationObject_Id, ApplicationError> exceptionMap = new HashMap<MigrationObject_Id, ApplicationError>();

    @Override
    public void setBusinessObject(BusinessObject bo) {
        boId = bo.getId();
    }

    @Override
    public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
        boKey = boRequest;
    }

    /**
     * The action is not used by this algorithm.
     */
    @Override
    public void setAction(BusinessObjectActionLookup boAction) {

    }

    /**
     * Invokes the algorithm and sets the transaction status. This includes:
     * <ul>
     * <li>Checking the status of the parent data set.
     * <li>Checking the versions of the objects to apply and moving changed objects to Cannot Apply.
     * <li>Applying the objects within a savepoint.
     * <li>Retrying the entire action a predetermined number of times.
     * <li>Moving the transaction to the error status if the number of retries has been exceeded.
     * </ul>
     */
    @Override
    public void invoke() {

        // Must come before any entity is read in this invoke.
        SessionHolder.getSession().ignoreL2Cache();

        RequestContext currReqContext = SessionHolder.getSession().getRequestContext();
        // Set on the request before any object SQL or algorithm runs in this request.
        currReqContext.setVariable("isCMA", "true");

        transaction = boKey.getEntity(MigrationTransaction.class);
        logDebug(logger, "Start invoke algorithm", transaction.getId());

        // check data set
        if (dataSetStatusNotReady()) {
            // Leaves nextStatus null with skipAutoTrans set, so the transaction keeps its current
            // status.
            return;
        }

        // Runs before the savepoint is opened, so Cannot Apply statuses set here fall outside what
        // the savepoint covers.
        skipObjectsThatHaveBeenChanged();

        logDebug(logger, "About to apply objects.", transaction.getId());
        SavepointExecutable<Void> spExecutable = new SavepointExecutable<Void>() {
            @Override
            protected void execute() {
                applyObjects();
            }
        };

        SavepointExecutable.SavepointResult<Void> result = spExecutable.doIt(SAVEPOINT_NAME);
        logDebug(logger, "Savepoint done.  Check for errors and/or transition.", transaction.getId());

        if (result.hasError()) {
            // Caches are flushed again after the savepoint failed, because they may still hold
            // entities changed by the object SQLs.
            if (flushRequired) {
                ContextHolder.getContext().flushAllCaches();
            }

            // A retry leaves nextStatus null but has already stored the incremented retry count.
            if (tryAgainLater()) {
                return;
            } else {
                nextStatus = MIGR_STATUS_ERRORAPPLYING;
                // The savepoint's own message is logged first, followed by one entry per failed
                // object.
                transaction.addLogEntry(result.getMessage(), null, null);
                logObjectMessagesForTransaction();
                logDebug(logger, "Some objects failed and transaction was rolled back.", transaction.getId());
                return;
            }
        }

        nextStatus = MIGR_STATUS_APPLIED;

        logDebug(logger, "End invoke algorithm", transaction.getId());
    }

    /**
     * Returns true if the status of the data set is not in the Apply Transactions state.
     * 
     * @return boolean - <code>true</code> if the data set status is not in the Apply Transactions state.
     */
    private boolean dataSetStatusNotReady() {
        MigrationDataSet mds = transaction.getMigrationDataSet();

        // Trimmed, so a padded status code still matches.
        if (!MIGR_STATUS_APPLY_TRANS.equals(mds.getStatus().trim())) {
            this.skipAutoTrans = true;
            logDebug(logger, "Data set not in Apply Transactions state", transaction.getId());
            return true;
        }

        return false;
    }

    /**
     * Moves objects whose version has changed to the Cannot Apply state.
     */
    private void skipObjectsThatHaveBeenChanged() {
        logDebug(logger, "Verifying Migration Object versions", transaction.getId());
        boolean someObjectsCannotApply = false;
        QueryIterator<MigrationObject> objsToApply = transaction.getMigrationObjectsToApply().iterate();
        try {
            while (objsToApply.hasNext()) {
                MigrationObject each = objsToApply.next();

                // Master and transaction objects skip the version check here.
                if (isMasterOrTransactionObject(each)) {
                    continue;
                }

                try {
                    each.validateObjectVersion(false);
                } catch (ApplicationError error) {
                    // Only message 11038 in category 11019 sends an object to Cannot Apply. Any
                    // other validation error is rethrown and ends invoke before anything is
                    // applied.
                    if (error.getServerMessage().getCategory().equals(BigInteger.valueOf(11019L))) {
                        BigInteger msgNum = error.getServerMessage().getNumber();

                        if (BigInteger.valueOf(11038L).equals(msgNum)) {
                            each.logExceptionMessage(error.getServerMessage());
                            MigrationObject_DTO migObjDto = each.getDTO();
                            migObjDto.setStatus(MIG_OBJ_STATUS_CANNOTAPPLY);
                            each.setDTO(migObjDto);
                            someObjectsCannotApply = true;
                            continue;
                        }
                    }

                    // Rethrow the exception if we did not handle and continue
                    throw error;
                }
            }
        } finally {
            // Closed in finally so the iterator is released even when an error is rethrown.
            objsToApply.close();
        }

        // The flush happens only when a status was changed, so those changes are written before
        // the savepoint starts.
        if (someObjectsCannotApply) {
            ((FrameworkSession) SessionHolder.getSession()).flush("CMA sent some objects to Cannot Apply state.");
        }
    }

    /**
     * Called within a Savepoint, this method will be responsible for:
     * 
     * <ul>
     * <li>Executing SQL statements for Migration Objects within the Migration Transaction.
     * <li>Executing custom algorithms for Migration Objects within the Migration Transaction.
     * <li>Validating objects being migrated and capturing any validation errors.
     * </ul>
     */
    private void applyObjects() {
        try {
            // Paired with the free in the finally block, so the set is released on both success
            // and failure.
            transaction.initializeOverlappingTableSetForApply();

            logDebug(logger, "Applying transaction: executing SQLs", transaction.getId());
            Set<MigrationObject> objectsToValidate = executeObjectSQLs();

            // Caches are flushed after all SQLs and before validation, so validation does not see
            // cached entities from before the SQLs ran.
            if (flushRequired) {
                logDebug(logger, "Applying transaction: flushing caches", transaction.getId());
                ContextHolder.getContext().flushAllCaches();
            }

            logDebug(logger, "Applying transaction: validating objects", transaction.getId());
            validateObjects(objectsToValidate);

            logDebug(logger, "Applying transaction: adding log messages", transaction.getId());
            for (MigrationObject each : objectsToValidate) {
                each.logMigrationMessage(MessageRepository.updatedByMigration(each.getMigrationDataSet().getId(),
                        each.getMigrationTransaction().getId(), each.getId()), new CharacteristicType_Id("F1-MGO"));
            }
        } catch (ApplicationError appError) {
            // ApplicationError passes through unchanged to keep its message. Any other exception
            // is logged with its stack trace and replaced by a generic error.
            throw appError;
        } catch (Exception e) {
            String message = "Error encountered in invoking Migration Transaction Apply Changes for " + transaction.getId();

            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            printWriter.flush();
            printWriter.close();

            logger.error(message + "\n" + stringWriter.toString(), e);

            addError(MessageRepository.errorApplyingChanges());
        } finally {
            transaction.freeOverlappingTableSetForApply();
        }
    }

    /**
     * Execute SQLs and algorithms for the objects to apply.
     * 
     * @return Set of objects to validate.
     */
    private Set<MigrationObject> executeObjectSQLs() {
        Set<MigrationObject> objectsToValidate = new HashSet<MigrationObject>();
        QueryIterator<MigrationObject> objsToApply = transaction.getMigrationObjectsToApply().iterate();
        try {
            while (objsToApply.hasNext()) {
                MigrationObject each = objsToApply.next();

                // Only objects that are not master / transaction objects require a cache flush
                if (!isMasterOrTransactionObject(each)) {
                    // A single such object is enough to require the flush.
                    flushRequired = true;
                }

                try {
                    // Each object runs its SQLs, then its algorithms. The first failure ends the
                    // loop, so later objects are not applied.
                    each.executeSQLs(true);
                } catch (ApplicationError e) {
                    throw e;
                } catch (RuntimeException e) {
                    logger.error("Error applying SQL for migration object " + each.getId());
                    throw e;
                }

                try {
                    each.executeAlgorithms();
                } catch (ApplicationError e) {
                    throw e;
                } catch (RuntimeException e) {
                    logger.error("Error executing algorithms for migration object " + each.getId());
                    throw e;
                }

                // Only objects whose SQLs and algorithms both succeeded are validated.
                objectsToValidate.add(each);
            }
        } finally {
            objsToApply.close();
        }

        return objectsToValidate;
    }

    /**
     * Validate objects and capture exceptions.
     * 
     * @param objectsToValidate
     */
    private void validateObjects(Set<MigrationObject> objectsToValidate) {
        // A null maximum becomes -1, which means no limit. With a maximum of 3, validation stops
        // at the third failure. The set is a HashSet, so which objects are validated before the
        // stop is not fixed.
        BigInteger maxErrorsTolerable = getMaxErrors();
        long maxErrors = -1;

        if (null != maxErrorsTolerable) {
            maxErrors = maxErrorsTolerable.longValue();
        }

        long i = 0;
        for (MigrationObject each : objectsToValidate) {
            try {
                each.validateObject();
                MigrationObject_DTO dto = each.getDTO();
                dto.setStatus(MIGR_STATUS_APPLIED);
                each.setDTO(dto);

            } catch (ApplicationError e) {
                // Keyed by object id, so each object holds at most one error.
                exceptionMap.put(each.getId(), e);
                i = i + 1;
                if (maxErrors >= 0 && i >= maxErrors) {
                    break;
                }
            } catch (RuntimeException e) {
                // Non-application errors are recorded under the generic apply-changes message.
                exceptionMap.put(each.getId(), new ApplicationError(MessageRepository.errorApplyingChanges()));
                logger.error("Error applying SQL for migration object " + each.getId());
                i = i + 1;
                if (maxErrors >= 0 && i >= maxErrors) {
                    break;
                }
            }
        }

        // Any failed object raises one combined validation error for the transaction.
        if (!exceptionMap.isEmpty()) {
            addError(MessageRepository.validationErrorOccuredWhileApplyingChanges());
        }
    }

    /**
     * Writes the errors encountered in applying objects to the transaction log.
     * <p>
     * This is so the user can review the objects and errors that caused problems on the transaction log.
     */
    private void logObjectMessagesForTransaction() {

        for (Map.Entry<MigrationObject_Id, ApplicationError> each : exceptionMap.entrySet()) {
            ServerMessage message = each.getValue().getServerMessage();
            // Each error is logged against its own migration object.
            transaction.addLogEntry(message, each.getKey().getEntity(), new CharacteristicType_Id("F1-MGO").getEntity());
        }
    }

    /**
     * Increments the retry count of the transaction.
     * 
     * Returns true if the transaction should be retried.
     * 
     * @return boolean - <code>true</code> if the transaction should be retried.
     */
    private boolean tryAgainLater() {
        MigrationTransaction_DTO dto = transaction.getDTO();
        // ReadyToApply resets this count to zero, so each new apply cycle starts its retry count
        // over.
        long retryCount = dto.getRetryIterationNumber().longValue();
        retryCount = retryCount + 1;
        dto.setRetryIterationNumber(BigInteger.valueOf(retryCount));
        transaction.setDTO(dto);

        if (retryCount < retrieveMaxRetries()) {
            this.skipAutoTrans = true;
            return true;
        }

        return false;
    }

    @Override
    public BusinessObjectStatusCode getNextStatus() {
        if (null == nextStatus) {
            return null;
        }

        // The status code uses the lifecycle business object of the configured business object.
        return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), nextStatus, true);
    }

    @Override
    public boolean getUseDefaultNextStatus() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot#getSkipAutoTransitioning
     * ()
     */
    @Override
    public boolean getSkipAutoTransitioning() {
        return this.skipAutoTrans;
    }

    /**
     * Turns on the retry max for junits.
     */
    static protected void turnOnJunit() {
        isJunit = true;
    }

    /**
     * Returns the max number of retries; a lower value is used when running JUnit tests.
     * 
     * @return int - The max number of retries.
     */
    static protected int retrieveMaxRetries() {

        // The JUnit limit gives 5 attempts instead of 10.
        if (isJunit) {
            return MAX_JUNIT_TRANS_RETRIES;
        } else {
            return MAX_TRANS_RETRIES;
        }
    }

    /**
     * Returns true if the provided object is a master or transaction object, false otherwise.
     * 
     * @param migrationObject
     * @return boolean.
     */
    private boolean isMasterOrTransactionObject(MigrationObject migrationObject) {
        // The type is looked up per object through the maintenance object info cache.
        return MaintenanceObjectInfoCache.getMaintenanceObjectInfo(migrationObject.getMaintenanceObject().getId())
                .isMasterOrTransactionTable();
    }
}
