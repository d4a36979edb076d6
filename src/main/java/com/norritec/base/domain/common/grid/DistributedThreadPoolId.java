package com.norritec.base.domain.common.grid;

import java.io.Serializable;

/**
 * The name of a distributed thread pool: the pool that batch work is submitted to and that grid
 * nodes offer threads for. Two ids are equal when their names are.
 */
public final class DistributedThreadPoolId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The pool scheduled jobs run in unless they name another.
	 */
	public static final DistributedThreadPoolId DEFAULT_SCHEDULED_JOB_THREAD_POOL = new DistributedThreadPoolId("DEFAULT");

	/**
	 * The only pool privileged batch jobs may run in, and the one other jobs may not.
	 */
	public static final DistributedThreadPoolId PRIVILEGED_SCHEDULED_JOB_THREAD_POOL = new DistributedThreadPoolId("PRIVILEGED");

	/**
	 * The single-thread pool of the batch scheduler daemon.
	 */
	public static final DistributedThreadPoolId SCHEDULER_DAEMON_THREAD_POOL = new DistributedThreadPoolId("SCHEDULER_DAEMON");

	private final String value;

	public DistributedThreadPoolId(String value) {
		if (value == null) {
			throw new IllegalArgumentException("A distributed thread pool needs a name");
		}
		this.value = value.trim();
	}

	/**
	 * The pool's name.
	 */
	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof DistributedThreadPoolId && ((DistributedThreadPoolId) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
