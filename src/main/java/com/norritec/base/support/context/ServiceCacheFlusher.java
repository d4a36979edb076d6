package com.norritec.base.support.context;

import com.norritec.shared.common.cache.FlushMessage;
import com.norritec.shared.common.cache.FlushMessageExecutor;

import java.util.List;

/**
 * Flushes the caches of the service tier when a flush is requested on the cluster.
 */
public class ServiceCacheFlusher implements CacheFlushListener, FlushMessageExecutor {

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

  /**
   * Runs a flush message received from another node: a flush of everything or of the named
   * caches.
   */
  @Override
  public void execute(FlushMessage flushMessage) {
    if (flushMessage == null) {
      return;
    }
    if (flushMessage.isFlushAll()) {
      flushAllRequested();
    } else {
      List<String> names = flushMessage.getCacheNames();
      flushRequested(names.toArray(new String[names.size()]));
    }
  }
}
