package com.norritec.shared.common.cache;

import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A request, sent to every running server, to flush caches: the named ones or, when no name is
 * given, all of them.
 */
public class FlushMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<String> cacheNames;
	private final String origin;
	private final long requestedAt;

	/**
	 * @param cacheNames the caches to flush; none for all
	 */
	public FlushMessage(String... cacheNames) {
		this.cacheNames = Collections.unmodifiableList(Arrays.asList(cacheNames.clone()));
		this.origin = ManagementFactory.getRuntimeMXBean().getName();
		this.requestedAt = System.currentTimeMillis();
	}

	/**
	 * @return true if all caches are to be flushed
	 */
	public boolean isFlushAll() {
		return cacheNames.isEmpty();
	}

	/**
	 * @return the caches to flush; empty for all
	 */
	public List<String> getCacheNames() {
		return cacheNames;
	}

	/**
	 * @return the process that asked for the flush, as "pid@host"
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 * @return when the flush was asked for, in milliseconds since the epoch
	 */
	public long getRequestedAt() {
		return requestedAt;
	}

	@Override
	public String toString() {
		return "FlushMessage[" + (isFlushAll() ? "all" : String.join(",", cacheNames)) + " from " + origin + "]";
	}
}
