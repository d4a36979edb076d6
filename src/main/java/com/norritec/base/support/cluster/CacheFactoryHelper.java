package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

/**
 * Provides easy access to the named caches used by the grid implementation.
 */
public final class CacheFactoryHelper {
	/**
	 * Cache names are lookup keys. Every member must use the same name to reach the same cache.
	 */
	private static final String STOPPED_BATCH_THREAD_QUEUE = "StoppedBatchThreadQueue";
	private static final String MEMBER_LEFT_LOCK_CACHE = "MemberLeftLockCache";
	private static final String ABANDONED_JOB_QUEUE="AbandonedJobQueue";

	private CacheFactoryHelper() {}

	/**
	 * @return Named cache of stopped batch threads and their stop details.
	 */
	public static NamedCache<BatchThread_Id, StoppedThreadDetails> getStoppedBatchThreadQueue() {
		return CacheFactory.getCache(STOPPED_BATCH_THREAD_QUEUE);
	}

	/**
	 * @return Named cache of member-left locks.
	 */
	public static NamedCache<Integer, Integer> getMemberLeftLockCache() {
		return CacheFactory.getCache(MEMBER_LEFT_LOCK_CACHE);
	}

	public static NamedCache<BatchJobQueue_Id, Boolean> getAbandonedBatchJobQueue() {
		return CacheFactory.getCache(ABANDONED_JOB_QUEUE);
	}
}
