package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * 
 * The algorithm will attempt to automatically move the transaction to Ready To Apply status. As long as the data set
 * is in Retry Transactions status, the transaction is switched to Ready To Apply.
 */
public class MigrationTransactionImportRetryAlg_Impl extends MigrationTransactionImportRetryAlg_Gen implements
        BusinessObjectStatusAutoTransitionAlgorithmSpot {

    private static final Logger logger = LoggerFactory.getLogger(MigrationTransactionImportRetryAlg_Impl.class);

    /**
     * Target status when the data set is being retried.
     */
    private static final String MIGR_STATUS_READY2APPLY = "READY2APPLY";

    private static final String MIGR_STATUS_RETRYTRANS = "RETRYTRANS";

    private BusinessObject_Id boId;

    private BusinessObjectInstanceKey boKey;

    private MigrationTransaction migrTrans;

    /**
     * Stays null unless the data set is in RETRYTRANS.
     */
    private String nextStatus = null;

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

        // retrieve parent migr trans
        migrTrans = boKey.getEntity(MigrationTransaction.class);

        logDebug(logger, "Start invoke algorithm", migrTrans.getId());

        // check data set
        MigrationDataSet mds = migrTrans.getMigrationDataSet();

        // only move transactions if the data set is in the Retry state, otherwise skip
        if (MIGR_STATUS_RETRYTRANS.equals(mds.getStatus().trim())) {
            // Only a RETRYTRANS data set moves the transaction. In any other data set status it
            // stays where it is.
            this.nextStatus = MIGR_STATUS_READY2APPLY;
        }

        logDebug(logger, "End invoke algorithm", migrTrans.getId());
    }

    @Override
    public boolean getUseDefaultNextStatus() {
        return false;
    }

    @Override
    public BusinessObjectStatusCode getNextStatus() {

        // A null value leaves the transaction in its current status.
        if (null == this.nextStatus) {
            return null;
        }

        return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), this.nextStatus, true);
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
        // Auto-transitioning is never skipped. Whether the transaction moves depends only on
        // getNextStatus.
        return false;
    }

}
