package com.norritec.shared.common.cache;

/**
 * Flushes the caches of one kind of server when a {@link FlushMessage} reaches it. Each server
 * registers its own with {@link CacheFlushManager#startListener(FlushMessageExecutor)}.
 */
public interface FlushMessageExecutor {

	/**
	 * Flushes the caches that the message names, or all of them.
	 * @param flushMessage the request
	 */
	void execute(FlushMessage flushMessage);
}
