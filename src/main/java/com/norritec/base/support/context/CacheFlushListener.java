package com.norritec.base.support.context;

import java.util.Set;

/**
 * Allows listeners to be notified when certain cache flushes are requested.  See {@link ICacheManager}
 */
public interface CacheFlushListener {
  /**
   * Called when flush of one or more caches is requested, by name.  Note that the same listener may get all cache
   * flushes requested in a transaction, in multiple calls - there's no guarantee that all names are passed at once.
   */
  public void flushRequested(String... names);

  /**
   * Called when a general flushAll is requested.
   */
  public void flushAllRequested();

  /**
   * Called when a commit to the current transaction has occurred, and the given caches have been requested for
   * flushing during the transaction.  To be notified of all flushAll calls, the commitFlushAllRequested method is also
   * called.
   *
   * @param names the names of the caches requested for flushing
   */
  public default void commitFlushRequested(Set<String> names) {}

  /**
   * A commit to the current transaction has been made, such that all caches were requested for flushing during the
   * transaction.  To be notified of flushes of specific caches, the commitFlushRequested method is also called.
   */
  public default void commitFlushAllRequested() {}

}
