/*
 * Handles one cluster cache entry on its own thread, choosing the work by the entry's runtime
 * type. Nodes configured as job submitters return at once without acting. Pending job submissions
 * go to the node, and cache flushes run unless the node is stopping. Notifications are sent only
 * when BatchClusterCache grants this member the submission key. An unclaimed, incomplete
 * validation entry is read back from the space, stamped with this member's id and resubmitted
 * through BatchClusterCache.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.cluster.entryProcessor.ClusterValidationEntry;
import com.norritec.base.support.cluster.entryProcessor.FlushEntry;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.cluster.entryProcessor.SendNotificationEntry;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.TimeUnit;

public class EntryInsertedThread extends Thread {
	private static final Logger logger = LoggerFactory.getLogger(EntryInsertedThread.class);

	/**
	 * This member's id, used to ask BatchClusterCache for notification and validation rights and
	 * then written as the validation entry's worker id.
	 */
	private final int myMemberId;
	private final Object entry;
	private final ClusteredNode node;

	EntryInsertedThread(final int myMemberId, final Object entry, final ClusteredNode node) {
		this.myMemberId = myMemberId;
		this.entry = entry;
		this.node = node;
	}

	@Override
	public void run() {
		// if this is the job submitter - there is nothing to do
		if (node.getClusteredNodeConfiguration().isJobSubmitter()) {
			return;
		}

		if (entry instanceof JobSubmissionEntry) {
			final JobSubmissionEntry submissionEntry = (JobSubmissionEntry) entry;
			// A job submission that is no longer pending is ignored here.
			if (!submissionEntry.isPending()) {
				return;
			}
			node.processJobEntry(submissionEntry);
		} else if (entry instanceof ClusterValidationEntry) {
			final ClusterValidationEntry validationEntry = (ClusterValidationEntry) entry;
			if (validationEntry != null) {
				// A worker id of 0 means no member has taken the validation yet;
				// processClusterValidation sets it to myMemberId before resubmitting.
				if (validationEntry.getWorkerId() == 0) {
					if (!validationEntry.isComplete()) {
						processClusterValidation(validationEntry);
					}
				}
			}
		} else if (entry instanceof SendNotificationEntry) {
			final SendNotificationEntry notificationEntry = (SendNotificationEntry) entry;
			final int key = notificationEntry.getSubmissionParameters().getSubmissionKey();
			// only the member granted the request sends the notification
			if (BatchClusterCache.requestToSendNotification(myMemberId, key)) {
				node.processNotificationEntry(notificationEntry);
			}
		} else if (entry instanceof FlushEntry) {
			// No flush runs while the node is stopping, and the flush timestamp changes only after
			// a flush has run.
			if (!node.isBeingStopped()){
				final boolean flushAll = ((FlushEntry)entry).isFlushAll();
				if(flushAll) {
					FlushAllCachesHelper.flushAll();
				} else {
					ContextHolder.getContext().quietlyClearHibernateCaches();
				}
				node.updateLastFlushTimestamp();
			}
		}
	}

	private void processClusterValidation(final ClusterValidationEntry validationEntry) {
		// Proceeds only if BatchClusterCache grants this member the validation for this entry id.
		if (BatchClusterCache.requestToValidateMember(myMemberId, validationEntry.getEntryId())) {
			logger.info("Membership validation started for member id :: " + validationEntry.getEntryId());
			Object results = null;
			// Makes up to three reads, with a one-second sleep after each read that returns null
			// or throws; a non-null result ends the loop at once, while an exception is stored on
			// the entry and the next attempt still runs.
			for (int i = 0; i < 3; i++) {
				final TSpaceSessionExecutable validateEntry = new TSpaceSessionExecutable(validationEntry, node.getSpaceJDBC(), "read");
				try {
					results = validateEntry.doInNewSession(EntryInsertedThread.class.getSimpleName() + "-processClusterValidation", new RequestContext());
					if (results != null) {
						break;
					}
				} catch (final Exception e) {
					logger.error("Exception occured during membership validation");
					validationEntry.setException(e);
				}
				logger.info("Was not able to read unique ID to validate. Trying again...");
				try {
					TimeUnit.SECONDS.sleep(1);
				} catch (InterruptedException e) {
					// stop retrying and finish the validation with what was read
					logger.error("Membership validation was interrupted - continuing anyway");
					break;
				}
			}
			if (results == null) {
				validationEntry.setReadUniqueId("");
			} else {
				final ClusterValidationEntry resultValidationEntry = (ClusterValidationEntry) results;
				validationEntry.setReadUniqueId(resultValidationEntry.getUniqueId());
			}
			// The worker id is stamped before resubmission, so the stored entry records which
			// member ran the read.
			validationEntry.setWorkerId(myMemberId);
			BatchClusterCache.submitValidationEntry(validationEntry);
			logger.info("Membership validation completed for member id :: " + validationEntry.getEntryId());
		}
	}
}
