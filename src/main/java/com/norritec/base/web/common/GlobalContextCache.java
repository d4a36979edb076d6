/*
 * Keeps the field names returned by the system list service GlobalContextFieldsService in one
 * shared instance, loading them on first use and reloading them after flush. The instance
 * registers itself with the web application context when it is created, so that context can flush
 * it. Each read and each flush holds the instance's lock.
 */
package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import java.util.HashSet;
import java.util.Set;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public class GlobalContextCache implements ApplicationCache {

  private static final GlobalContextCache INSTANCE = new GlobalContextCache();
  private Set<String> globalContext;

  private GlobalContextCache() {
    WebApplicationContext.getContext().registerCache(this);
  }

  public static Set<String> getFieldNames() {

    return INSTANCE.retrieveFieldNames();
  }

  private Set<String> retrieveFieldNames() {

    synchronized (this) {
      if (globalContext == null) {
        Set<String> fields = new HashSet<String>();
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IItemList<? extends IListBody> list = serviceDispatcher.executeSystemList("GlobalContextFieldsService", CreationHelper.getInstance().newListHeader(), true, CreationHelper.getInstance().buildSystemRequestContext());
        // Each row gives its "fieldName" value; the set drops any name that repeats.
        for(IListBody each : list.getListBodies()){
          String fieldValue = (String)each.get("fieldName");
          fields.add(fieldValue);
        }
        globalContext = fields;
      }
      // A copy is returned so that callers cannot change the cached set.
      return new HashSet<String>(globalContext);
    }
  }

  public void flush() {

    synchronized (this) {
      // The next getFieldNames call loads the names from the service again.
      globalContext = null;
    }
  }

  public String getName() {

    return "GlobalContextCache";
  }
}
