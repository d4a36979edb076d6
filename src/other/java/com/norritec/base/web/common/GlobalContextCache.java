package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import java.util.HashSet;
import java.util.Set;

import net.jcip.annotations.ThreadSafe;

/**
 * A singleton class which caches the names of global context fields.
 *
 */
@ThreadSafe
public class GlobalContextCache implements ApplicationCache {

  private final static GlobalContextCache INSTANCE = new GlobalContextCache();

  private Set<String> globalContext;

  private GlobalContextCache() {
    // Registering with the context lets flush() be triggered centrally, after which the next read
    // reloads the names.
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * Returns a set of names of the global context fields. <br>
   * <b> This method returns a copy, so it is safe to mutate the returned set. </b>
   */
  public static Set<String> getFieldNames() {
    return INSTANCE.retreiveFieldNames();
  }

  private Set<String> retreiveFieldNames() {

    // Loading and reading share one lock, so the service is called at most once between flushes.
    synchronized (this) {
      // An empty service result still leaves a non-null set, so it is not reloaded until flush.
      if (this.globalContext == null) {
        Set<String> loaded = new HashSet<String>();

        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        ItemList<ListBody> list =
            serviceDispatcher.executeList("GlobalContextFieldsService", new ListHeader(), true, new RequestContext());

        for (ListBody each : list) {
          String fieldValue = each.<String>get("fieldName");
          loaded.add(fieldValue);
        }
        this.globalContext = loaded;
      }
      // A copy is returned so callers cannot change the cached set.
      return new HashSet<String>(this.globalContext);
    }
  }

  @Override
  public void flush() {
    synchronized (this) {
      this.globalContext = null;
    }
  }

  @Override
  public String getName() {
    return "GlobalContextCache"; //$NON-NLS-1$
  }

}
