package com.norritec.base.support.cluster;

/**
 * Signals that a cluster member has left the grid.
 */
@SuppressWarnings("serial")
public class MemberLeftError extends Error {
}
