package com.norritec.base.support.context;

/**
 * Flushes this thread pool worker's caches when a flush is requested on the cluster.
 */
public class TPWCacheFlusher implements CacheFlushListener {

  @Override
  public void flushRequested(String... names) {
    ApplicationContext context = ContextHolder.getContext();
    if (context != null && names != null) {
      context.flushCaches(names);
    }
  }

  @Override
  public void flushAllRequested() {
    FlushAllCachesHelper.flushAllTPWs();
  }
}
