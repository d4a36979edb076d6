package com.norritec.base.support.context;

/**
 * Flushes the caches of the service tier when a flush is requested on the cluster.
 */
public class ServiceCacheFlusher implements CacheFlushListener {

  @Override
  public void flushRequested(String... names) {
    ApplicationContext context = ContextHolder.getContext();
    if (context != null && names != null) {
      context.flushCaches(names);
    }
  }

  @Override
  public void flushAllRequested() {
    FlushAllCachesHelper.flushAll();
  }
}
