/*
 * When a Statistics record is auto-transitioned, this algorithm decides whether the transition may
 * go ahead and deletes old snapshots. Only the CAPTURE status allows the default next status; any
 * other status skips transitioning. Unless the retention mode is blank or retain, a cut-off time
 * is worked out from the mode, and snapshots captured before it are deleted. setBusinessObjectKey
 * must be called before invoke, because invoke loads the Statistics through that key.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class StatisticsMonitorCleanSnapshotAlg_Impl extends StatisticsMonitorCleanSnapshotAlg_Gen implements BusinessObjectStatusAutoTransitionAlgorithmSpot {
	
	/**
	 * The interface's logger constant points to this same instance.
	 */
	public static final Logger logger = LoggerFactory.getLogger(StatisticsMonitorCleanSnapshotAlg_Impl.class);
	private static final String CAPTURE = "CAPTURE";
	private String nextStatus;
	private boolean isSkipAutoTransitioning;
	private boolean isUseDefaultNextStatus;
	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;
	private Statistics statistics;
			
	public void setBusinessObject(BusinessObject bo) {
		boId = bo.getId();
	}

	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		boKey = boRequest;		
	}

	public void invoke() {
		
		// Loads the Statistics through the key given in setBusinessObjectKey, and stores it for
		// the helper methods below.
		statistics = (Statistics) boKey.getEntity(Statistics.class);
		
		//only in Capture condition are we going to allow this to work.
		if(statistics.getStatus().equals(CAPTURE)) {
		
			isSkipAutoTransitioning = false;
			isUseDefaultNextStatus = true;
			
		} else { // any other status: stay put
			
			isSkipAutoTransitioning = true;
			isUseDefaultNextStatus = false;
			
		}
		
		// snapshots are only cleaned up when a retention mode other than "retain" is set
		if(statistics.getRetentionMode().isBlankLookupValue() || statistics.getRetentionMode().isRetainSnapshot()) {
			
			// nothing to clean up
			
		} else {
			
			// The deletion runs whatever the status is, so a skipped transition still cleans up
			// snapshots.
			int recordsDeleted = deleteSnapshots();
			logger.debug("Number of deleted snapshots: " + recordsDeleted);
			
		}
	}
	
	/**
	 * Returns how many snapshots were deleted, or 0 when no cut-off time can be worked out.
	 */
	private int deleteSnapshots() {
		
		StringBuilder statisticsSnapshotQuery = new StringBuilder();
		StringBuilder retentionQuery = new StringBuilder();
		
		statisticsSnapshotQuery.append("FROM StatisticsSnapshot ss WHERE ss.statistics.id = :statisticsCd");
		// Kept apart from the base query so that getRetentionDateTime can query on the statistics
		// filter alone.
		retentionQuery.append(" AND ss.snapshotCaptureDttm < :retentionDateTime");
		
		DateTime retentionDateTime = getRetentionDateTime(statisticsSnapshotQuery.toString());
		
		if(isNull(retentionDateTime)) {
			return 0;
		} else {
			statisticsSnapshotQuery.append(retentionQuery.toString());
		}
		
		Query<QueryResultRow> query = createQuery(statisticsSnapshotQuery.toString(), this.getClass().getSimpleName());
		query.bindId("statisticsCd", statistics.getId());
		query.bindDateTime("retentionDateTime", retentionDateTime);
		
		// Deletes every snapshot of this Statistics captured strictly before the cut-off time.
		return query.delete();
	}
	
	
	/**
	 * In recent mode, the cut-off is the newest capture time, so only the latest snapshots
	 * survive, including any that share that exact time. In historical mode, the cut-off is the
	 * system time moved back by retentionDays and truncated to the start of the day. Any other
	 * mode yields null, and nothing is deleted.
	 */
	private DateTime getRetentionDateTime(String queryStr) {
		DateTime retentionDateTime = null;
		
		if(statistics.getRetentionMode().isRecentSnapshot()) {
		
				Query<QueryResultRow> query = createQuery(queryStr.toString(), this.getClass().getSimpleName());
				query.bindId("statisticsCd", statistics.getId());
				query.addResult("snapshotId", "ss.id");
				query.addResult("captureDateTime", "ss.snapshotCaptureDttm");
				// Sorted newest first, so firstRow gives the latest capture. If there are no
				// snapshots, the row is null and the cut-off stays null.
				query.orderBy("captureDateTime", -1);
				
				QueryResultRow row = query.firstRow();
				
				if(notNull(row)) {
					retentionDateTime = row.getDateTime("captureDateTime");
				}
		} else if(statistics.getRetentionMode().isHistoricalSnapshot()) {
			
			// With 7 retention days, a run at 15:30 goes back seven days and truncates to 00:00 of
			// that day.
			retentionDateTime = getSystemDateTime().subtract(new TimeInterval(0, statistics.getRetentionDays().intValue(), 0L, 0L, 0L)).startOfDay();
		}
		
		return retentionDateTime;
	}

	@Override
	public BusinessObjectStatusCode getNextStatus() {
		// Always null. The framework's choice comes through getUseDefaultNextStatus instead.
		return null;
	}	

	@Override
	public boolean getUseDefaultNextStatus() {
		return isUseDefaultNextStatus;
	}

	@Override
	public boolean getSkipAutoTransitioning() {
		return isSkipAutoTransitioning;
	}
}
