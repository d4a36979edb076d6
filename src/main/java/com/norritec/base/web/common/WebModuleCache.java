package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.Set;

import net.jcip.annotations.ThreadSafe;

/**
 * The cache that retrieves and stores module/product information and is accessible by the various packages in the
 * application. This retrieves all the enabled modules as a list of flags from a service invocation and then provides
 * the capability to test for enabled modules.
 */
@ThreadSafe
public class WebModuleCache implements ApplicationCache {

  private WebModuleCache() {
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * Is the input module flag enabled.
   * 
   * @param moduleFlag
   *          the module flag to test.
   * @return <code>true</code> if the module is enabled
   */
  public static boolean isModuleEnabled(final String moduleFlag) {
    return INSTANCE.privateIsModuleEnabled(moduleFlag);
  }

  private boolean privateIsModuleEnabled(final String moduleFlag) {
    return getEnabledModules().contains(moduleFlag);
  }

  private Set<String> getEnabledModules() {
    // Loaded lazily under the instance lock, so one service call fills the set while the others
    // wait.
    synchronized (this) {
      if (enabledModules == null) {
        IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().read("EnabledModuleQuery",
            new PageHeader(), new RequestContext());
        // The service returns the set serialized as XML; XStream rebuilds it.
        enabledModules = (Set<String>) XSTREAM.fromXML(body.getString("modules"));

      }
      return enabledModules;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void flush() {
    synchronized (this) {
      // Null makes the next isModuleEnabled call reload from the service.
      enabledModules = null;
    }
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "WebModuleCache";
  }

  /**
   * Created during class initialization, which registers the cache when the class loads. The
   * constructor runs before XSTREAM below is assigned, so it must not use it.
   */
  private static final WebModuleCache INSTANCE = new WebModuleCache();

  private Set<String> enabledModules;
  private static final XStream XSTREAM = new XStream(new PureJavaReflectionProvider(), new DomDriver());
}
