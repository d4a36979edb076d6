/*
 * Batch job that records a flush-all request in the batch cluster cache. Each worker adds a
 * flush-all entry in a single transaction, under a key hashed from its class name. Once job work
 * is finalized, it removes the job under that same key.
 */
package com.norritec.base.domain.common.utilities.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.support.cluster.BatchClusterCache;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class FlushAllCaches extends FlushAllCaches_Gen {

	@Override
	public JobWork getJobWork() {
		return createJobWorkForThreadIteration();
	}
	
	@Override
	public Class<FlushAllCachesWorker> getThreadWorkerClass() {
		return FlushAllCachesWorker.class;
	}

	public static class FlushAllCachesWorker extends
			FlushAllCaches_Gen.FlushAllCachesWorker_Gen {		

		@Override
		public void finalizeJobWork() throws Exception {
			// Base finalization runs first, and the cluster-cache entry is removed only after it.
			super.finalizeJobWork();

			// Remove batch job from cluster cache after finishing the job.
			BatchClusterCache.removeJob(getSubmissionKey());
		}
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {		
			return new SingleTransactionStrategy(this);
		}

		@Override
		protected boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {		
		  // Add flush all entry to the cluster cache
		  BatchClusterCache.addFlushAllEntry(getSubmissionKey());
		  
		  // Returning true reports the work unit as successful.
		  return true;
		}
		
		private int getSubmissionKey () {
			// Key derived from the worker class name
			HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
			// The key depends only on the class name, so every run yields the same key and the
			// entry added per work unit matches the one removed at finalization.
			hashCodeBuilder.append(getClass().getName());
			return Integer.valueOf(hashCodeBuilder.toHashCode());			
		}
	}
}
