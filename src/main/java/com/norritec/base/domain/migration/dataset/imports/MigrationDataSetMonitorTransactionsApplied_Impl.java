/*
 * Decides whether a migration data set can move to APPLIED. invoke loads the data set from the
 * instance key. While any transaction is still in APPLIEDERROR or READY2APPLY, it leaves
 * nextStatus null, so getNextStatus returns null. Otherwise it sets APPLIED and picks a status
 * reason from the statuses of the data set's objects. getNextStatus builds the status code from
 * the lifecycle of the business object given to setBusinessObject, so both setters must be called
 * before invoke and before the getters.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class MigrationDataSetMonitorTransactionsApplied_Impl
		extends
			MigrationDataSetMonitorTransactionsApplied_Gen
		implements
			BusinessObjectStatusAutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(MigrationDataSetMonitorTransactionsApplied_Impl.class);

	private static final String MIGR_STATUS_APPLIED_ERROR = "APPLIEDERROR";
	private static final String MIGR_STATUS_READY2APPLY = "READY2APPLY";
	private static final String MIGR_STATUS_APPLIED = "APPLIED";
	private static final BusinessObjectStatusReason_Id STATUS_REASON_NO_OBJECTS_APPLIED = new BusinessObjectStatusReason_Id(
			"F1-NO-OBJ-APPL");
	private static final BusinessObjectStatusReason_Id STATUS_REASON_SOME_OBJECTS_NOT_APPLIED = new BusinessObjectStatusReason_Id(
			"F1-SOME-NOT-APPL");

	/**
	 * Stays null until invoke finds no unprocessed transactions. invoke never resets it, so a
	 * value already set on an instance is kept.
	 */
	private String nextStatus = null;
	/**
	 * Stays null when no object is in CANNOTAPPLY, so a clean apply carries no reason.
	 */
	private BusinessObjectStatusReason_Id nextStatusReason = null;

	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;
	private MigrationDataSet mds;

	public MigrationDataSetMonitorTransactionsApplied_Impl() {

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

		logDebug(logger,
				"Start monitor transactions complete for  MDS " + mds.getId()
						+ ": Checking to see if all work is complete.");
		if ((mds.hasTransactionsInStatus(MIGR_STATUS_APPLIED_ERROR))
				|| (mds.hasTransactionsInStatus(MIGR_STATUS_READY2APPLY))) {
			// not all transactions have been processed yet. leave the MDS in
			// this status.
			logDebug(logger,
					"Some transactions still unprocessed - cannot transition yet.");
		} else {
			// all transactions are complete and the process is done. Move the
			// MDS to Applied, with a status reason if some or all objects
			// could not be applied.

			nextStatus = MIGR_STATUS_APPLIED;

			// Three cases are possible. If some objects are CANNOTAPPLY and none are APPLIED, the
			// reason is F1-NO-OBJ-APPL. If some are CANNOTAPPLY and at least one is APPLIED, the
			// reason is F1-SOME-NOT-APPL. If none are CANNOTAPPLY, no reason is set.
			if (mds.hasObjectsInStatus("CANNOTAPPLY")) {
				// Here APPLIED is checked as an object status, the same string that is used as the
				// data set's next status.
				if (!mds.hasObjectsInStatus(MIGR_STATUS_APPLIED))
					nextStatusReason = STATUS_REASON_NO_OBJECTS_APPLIED;

				else
					nextStatusReason = STATUS_REASON_SOME_OBJECTS_NOT_APPLIED;

			}

		}

		logDebug(logger,
				"Start monitor transactions complete for  MDS  " + mds.getId());
	}

	@Override
	public BusinessObjectStatusCode getNextStatus() {
		if (nextStatus == null) {
			return null;
		}
		// Uses the lifecycle business object of the entity behind boId, so setBusinessObject must
		// have been called.
		return new BusinessObjectStatusCode(
				this.boId.getEntity().getLifecycleBusinessObjectId(),
				nextStatus, true);
	}

	@Override
	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
		return nextStatusReason;
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	@Override
	public boolean getSkipAutoTransitioning() {
		// Always false, so this algorithm signals that it is not ready yet only through a null
		// next status.
		return false;
	}

}
