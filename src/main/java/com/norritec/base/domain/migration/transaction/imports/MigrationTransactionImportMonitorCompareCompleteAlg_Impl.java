/*
 * Decides a migration transaction's next status from the statuses of its migration objects once
 * comparison finishes. invoke reads the transaction through the key passed to
 * setBusinessObjectKey, stores the chosen status code in nextStatus or sets skipAutoTrans, and
 * getNextStatus and getSkipAutoTransitioning then report that outcome, so both setters must be
 * called before invoke. Only the error path writes a log entry, through addLogEntries.
 */
package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Algorithm for the Migration Transaction business object. Sets the status of the transaction based on the comparison
 * from the object level.
 * 
 * This determines whether the transaction has applicable objects or not.
 */
public class MigrationTransactionImportMonitorCompareCompleteAlg_Impl extends
        MigrationTransactionImportMonitorCompareCompleteAlg_Gen implements
        BusinessObjectStatusAutoTransitionAlgorithmSpot {

    private static final Logger logger = LoggerFactory.getLogger(MigrationTransactionImportMonitorCompareCompleteAlg_Impl.class);

    /**
     * Maintenance object code that addLogEntries looks up so the log entry is recorded against the
     * migration transaction's maintenance object.
     */
    private static final String MTX_MO_NAME = "F1-MIGRTX";

    private static final String MIGR_STATUS_PENDING = "PENDING";

    private static final String MIGR_STATUS_ERROR = "ERROR";

    private static final String MIGR_TRANS_STATUS_READY2APPLY = "READY2APPLY";

    private static final String MIGR_TRANS_STATUS_UNCHANGED = "UNCHANGED";

    private BusinessObject_Id boId;

    private BusinessObjectInstanceKey boKey;

    /**
     * Stays null when objects are still pending, which makes getNextStatus return null.
     */
    private String nextStatus;

    /**
     * Set to true only when objects are still pending, telling the framework to leave the
     * transaction in its current status for now.
     */
    private boolean skipAutoTrans = false;

    private MigrationTransaction mtx;

    @Override
    public void setBusinessObject(BusinessObject bo) {
        boId = bo.getId();
    }

    @Override
    public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
        boKey = boRequest;
    }

    @Override
    public void invoke() {
        mtx = boKey.getEntity(MigrationTransaction.class);
        logDebug(logger, "Start invoke algorithm", mtx.getId());

        // Pending is checked before error, so a transaction holding one PENDING object and one
        // ERROR object waits instead of moving to ERROR; the check runs again on a later
        // invocation.
        if (mtx.hasObjectsInStatus(MIGR_STATUS_PENDING)) {
            logDebug(logger, "End invoke algorithm", mtx.getId());
            skipAutoTrans = true;
            return;
        }

        // Reached only when nothing is pending; a single object in ERROR sends the whole
        // transaction to ERROR and records an exception log entry against it.
        if (mtx.hasObjectsInStatus(MIGR_STATUS_ERROR)) {
            logDebug(logger, "End invoke algorithm", mtx.getId());
            addLogEntries(MessageRepository.errorComparingImportData());
            nextStatus = MIGR_STATUS_ERROR;
            return;
        }

        // With no pending or error objects, the transaction becomes READY2APPLY if at least one
        // object is applicable, otherwise UNCHANGED.
        if (mtx.hasApplyableObjects()) {
            nextStatus = MIGR_TRANS_STATUS_READY2APPLY;
        } else {
            nextStatus = MIGR_TRANS_STATUS_UNCHANGED;
        }

        logDebug(logger, "End invoke algorithm", mtx.getId());
    }

    @Override
    public boolean getUseDefaultNextStatus() {
        return false;
    }

    @Override
    public BusinessObjectStatusCode getNextStatus() {
        if (null == nextStatus) {
            return null;
        }

        // The status code is built under the lifecycle business object of the business object
        // passed to setBusinessObject, so that setter must have been called.
        return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), nextStatus, true);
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
     * Convenience method to add a log entry against the migration transaction being processed.
     * 
     * @param exceptionMessage
     *            - The entry to be added to the log.
     * 
     */
    private void addLogEntries(ServerMessage exceptionMessage) {
        // The maintenance object is resolved from its code on each call rather than cached.
        MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(MTX_MO_NAME);
        MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();
        // addError is called when no maintenance object is found for the code.
        if (null == maintenanceObject) {
            addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
        }
        MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper<>(maintenanceObject, mtx);
        // The entry is written with the EXCEPTION log type and the given message, with no further
        // related entity.
        logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION, exceptionMessage, null);
    }
}
