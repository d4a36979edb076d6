package com.norritec.base.domain.migration.dataset.imports;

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
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSetTableStructures;
import com.norritec.base.support.migration.md.MigrationImportTargetUserCache;
import com.norritec.base.support.migration.md.MigrationTableMetaDataCache;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Auto-transition algorithm run after import data is compared. It leaves the data set in its
 * status while any transaction is PENDING. Otherwise it moves it to ERROR, AWAITAPPR or UNCHANGED.
 */
public class MigrationDataSetImportMonitorCompareCompleteAlg_Impl
		extends
			MigrationDataSetImportMonitorCompareCompleteAlg_Gen
		implements
			BusinessObjectStatusAutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(MigrationDataSetImportMonitorCompareCompleteAlg_Impl.class);

	private static final String MDS_MO_NAME = "F1-MIGRDS";
	private static final String MIGR_TRANS_STATUS_PENDING = "PENDING";
	private static final String MIGR_TRANS_STATUS_ERROR = "ERROR";
	private static final String MIGR_DS_STATUS_ERROR = "ERROR";
	private static final String MIGR_DS_STATUS_AWAITAPPR = "AWAITAPPR";
	private static final String MIGR_DS_STATUS_UNCHANGED = "UNCHANGED";

	// Following variable is needed so that the correct next status is set.
	private String nextStatus;

	// If this indicator is set to true then auto-transition is skipped
	private boolean skipAutoTrans = false;
	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;
	private MigrationDataSet mds;

	public MigrationDataSetImportMonitorCompareCompleteAlg_Impl() {

	}

	@Override
	public void setBusinessObject(BusinessObject bo) {
		this.boId = bo.getId();
	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		this.boKey = boRequest;
	}

	@Override
	public void invoke() {
		mds = boKey.getEntity(MigrationDataSet.class);

		logDebug(logger, "Cleanup MDS " + mds.getId()
				+ ": Checking to see if all work is complete.");
		// PENDING is checked before ERROR, so a data set with both pending and errored
		// transactions waits rather than going to ERROR.
		if (mds.hasTransactionsInStatus(MIGR_TRANS_STATUS_PENDING)) {
			// not all transactions have been processed yet. leave the MDS in
			// this status.
			logDebug(logger,
					"Some transactions still pending - cannot transition yet.");
			// With this flag set and nextStatus left null, no transition happens and the data set
			// is checked again on a later run.
			skipAutoTrans = true;
		} else if (mds.hasTransactionsInStatus(MIGR_TRANS_STATUS_ERROR)) {
			// all transactions have completed but some are in errors. move the
			// dataset to error.
			logDebug(logger,
					"Some transactions are in error - dataset is in error.");

			// remove the cached table metadata and target user existence map
			MigrationTableMetaDataCache.removeTableMetadata(mds);
			// The caches are cleared only once nothing is pending, in both the error and the
			// success branch.
			MigrationImportTargetUserCache.removeTargetUserExistenceMap(
					mds.getId());

			// The log entry is attached to the data set through the F1-MIGRDS maintenance object.
			addLogEntries(MessageRepository.errorComparingImportData());
			nextStatus = MIGR_DS_STATUS_ERROR;
		} else {
			// No work is pending and there are no errors.
			// remove entries registered in the model cache.

			MigrationTableMetaDataCache.removeTableMetadata(mds);
			MigrationImportTargetUserCache.removeTargetUserExistenceMap(
					mds.getId());

			// delete the table structure rows of the data set
			deleteTableMetadata(mds);

			// move the MDS to awaiting approval if there are transactions to
			// apply, otherwise to unchanged.
			if (mds.hasTransactionsToApply()) {
				// Table structure rows are deleted only on this path; the ERROR path keeps them.
				nextStatus = MIGR_DS_STATUS_AWAITAPPR;
			} else {
				nextStatus = MIGR_DS_STATUS_UNCHANGED;
			}
			logDebug(logger,
					"All transactions complete.  Transitioning Migration Data Set to "
							+ nextStatus);
		}
		logDebug(logger, "Cleanup MDS Algorithm is complete " + mds.getId());
	}

	/**
	 * This method will add a log entry on the given migration data set.
	 */
	private void addLogEntries(ServerMessage exceptionMessage) {
		MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(
				MDS_MO_NAME);
		MaintenanceObject maintenanceObject = maintenanceObjectId
				.getEntity();
		if (maintenanceObject == null)
			addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
		MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper<>(
				maintenanceObject, mds);

		logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION,
				exceptionMessage, null);

	}

	private void deleteTableMetadata(MigrationDataSet mds) {
		// Delete all table structure rows of the data set.
		MigrationDataSetTableStructures tableStructures = mds
				.getTableStructures();
		tableStructures.removeAll();
	}

	@Override
	public BusinessObjectStatusCode getNextStatus() {
		// Null while transactions are still pending, meaning no status change.
		if (nextStatus == null) {
			return null;
		}

		// The status is resolved against the lifecycle business object of the configured one.
		return new BusinessObjectStatusCode(
				this.boId.getEntity().getLifecycleBusinessObjectId(),
				nextStatus, true);
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		// False, so only the status from getNextStatus is applied.
		return false;
	}

	/**
	 * Skip auto transitioning while transactions are still pending.
	 */
	@Override
	public boolean getSkipAutoTransitioning() {
		return skipAutoTrans;
	}

}
