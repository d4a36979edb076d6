/*
 * Runs when a migration transaction enters its ready-to-apply status and checks that the parent
 * data set is in one of the listed ready statuses. If the data set is not ready it adds an error;
 * otherwise it resets the transaction's retry iteration number to zero. That counter is the one
 * MigrationTransactionImportApplyChangesAlg_Impl increments on each failed apply, so every entry
 * into this status starts a fresh retry budget.
 */
package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * The algorithm to mark the migration transactions as ready to be applied.
 * 
 */
public class MigrationTransactionImportReadyToApply_Impl extends MigrationTransactionImportReadyToApply_Gen
        implements BusinessObjectEnterStatusAlgorithmSpot {

    private static final Logger logger = LoggerFactory.getLogger(MigrationTransactionImportReadyToApply_Impl.class);

    private static final String MIGR_STATUS_READY2COMPARE = "READY2COMP";

    private static final String MIGR_STATUS_AWAITAPPR = "AWAITAPPR";

    private static final String MIGR_STATUS_APPLYOBJECTS = "READY2APPLY";

    private static final String MIGR_STATUS_APPLYING = "APPLYING";

    private static final String MIGR_STATUS_RETRYTRANS = "RETRYTRANS";

    /**
     * Data set statuses that allow a transaction to be marked ready: ready to compare, awaiting
     * approval, ready to apply, applying and retrying transactions. It is filled once in the
     * static block and only read afterward.
     */
    private static final Set<String> READY_STATES = new HashSet<String>();

    static {
        READY_STATES.add(MIGR_STATUS_READY2COMPARE);
        READY_STATES.add(MIGR_STATUS_AWAITAPPR);
        READY_STATES.add(MIGR_STATUS_APPLYOBJECTS);
        READY_STATES.add(MIGR_STATUS_APPLYING);
        READY_STATES.add(MIGR_STATUS_RETRYTRANS);
    }

    private BusinessObject_Id boId;

    private BusinessObjectInstanceKey boKey;

    private MigrationTransaction migrTrans;

    @Override
    public void setBusinessObject(BusinessObject bo) {
        boId = bo.getId();
    }

    @Override
    public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
        boKey = boRequest;
    }

    /**
     * {@inheritDoc} Only transactions whose data set is in a ready status can be marked ready to apply; their retry
     * count is reset.
     */
    @Override
    public void invoke() {

        // retrieve parent migr trans
        migrTrans = boKey.getEntity(MigrationTransaction.class);
        logDebug(logger, "Start invoke algorithm", migrTrans.getId());

        // check data set
        MigrationDataSet mds = migrTrans.getMigrationDataSet();

        // The status is trimmed before the lookup so surrounding whitespace does not stop a match,
        // for example a stored "APPLYING  " still matches APPLYING.
        if (!READY_STATES.contains(mds.getStatus().trim())) {
            this.addError(MessageRepository.transactionApplyNotReady());
        } else {
            MigrationTransaction_DTO dto = migrTrans.getDTO();
            // After the reset, the apply algorithm counts 1, 2, and so on after each failed apply,
            // and keeps retrying while the count stays below its retry limit, 10 normally or 5
            // under the JUnit switch.
            dto.setRetryIterationNumber(BigInteger.ZERO);
            migrTrans.setDTO(dto);
        }

        logDebug(logger, "End invoke algorithm", migrTrans.getId());
    }

    @Override
    public BusinessObjectStatusCode getNextStatus() {
        // Returning null here means this algorithm names no next status of its own.
        return null;
    }

    @Override
    public boolean getUseDefaultNextStatus() {
        return false;
    }

}
