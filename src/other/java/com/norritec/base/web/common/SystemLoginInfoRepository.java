package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.SortedMap;

import javax.servlet.ServletContext;

/**
 * Holds information for the login and help pages. The information is retrieved from the server using services and
 * cached locally.
 */

public final class SystemLoginInfoRepository implements ApplicationCache {
  /**
   * Registering with the context lets it flush this cache.
   */
  private SystemLoginInfoRepository() {
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "SystemLoginInfoRepository";
  }

  /**
   * {@inheritDoc}
   */
  public void flush() {
    // Both values are cleared under the same lock the getters use, so the next call to each
    // reloads from the server.
    synchronized (this) {
      loginInfo = null;
      serviceNavigationMap = null;
    }
    logger.info("Login Info Repository flushed");
  }

  /**
   * Retrieves the ServiceNavigationMap from the server. It contains all of the navigation keys used for quick
   * navigation between services. Since this method may make initial service calls to the server, it requires some
   * basic information as a parameter instead of self extraction from the context.
   * 
   * @param dflt
   *          a RequestContext to hold the userId and userLocale
   * @return a sorted Map containing navigation key, service pairs
   */
  public static SortedMap<String, String> getServiceNavigationMap(final RequestContext dflt) {
    return INSTANCE.privateGetServiceNavigationMap(dflt);
  }

  private SortedMap<String, String> privateGetServiceNavigationMap(final RequestContext dflt) {
    // The check and the service call run under the instance lock, so only one caller loads while
    // the map is empty. Others, and a flush, wait.
    synchronized (this) {
      if (serviceNavigationMap == null) {
        IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        PageBody navMapBody = dispatcher.read(SERVICE_NAVIGATION_MAP_BUILDER_SERVICE_NAME, new PageHeader(), dflt);
        // The service returns the map serialized as XML; XStream rebuilds the SortedMap from it.
        serviceNavigationMap = (SortedMap<String, String>) XSTREAM.fromXML(navMapBody.getString("F1_SERVICE_NAV_MAP"));
      }
      return serviceNavigationMap;
    }
  }

  /**
   * Retrieves the login and switch product help information from the server. This information is only retrieved from
   * the server via a service invocation if we don't have it locally cached.
   * 
   * @param servletContext
   *          the system's application level servlet context to retrieve the system properties from
   * @param dflt
   *          a RequestContext to hold the userId and userLocale
   * @return the login info HTML containing the messages, help links, and release and build #s
   */
  public static String getInfo(final ServletContext servletContext, final RequestContext dflt) {
    return INSTANCE.privateGetInfo(servletContext, dflt);
  }

  private String privateGetInfo(final ServletContext servletContext, final RequestContext dflt) {
    synchronized (this) {
      // Loaded lazily; if the service call throws, loginInfo stays null and the next call tries
      // again.
      if (loginInfo == null) {
        PageHeader header = new PageHeader();
        String helpRootURL = servletContext.getInitParameter("helpRootURL");
        // The helpRootURL init parameter must be set, since trim() is called on it directly.
        header.put("HELP_ROOT_URL", helpRootURL.trim());

        IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        PageBody body = dispatcher.read(SERVICE_NAME, header, dflt);
        loginInfo = body.getString("F1_SYS_LOGIN_INFO");
      }
      return loginInfo;
    }
  }

  private static final Logger logger = LoggerFactory.getLogger(SystemLoginInfoRepository.class);
  private static final String SERVICE_NAME = "SystemLoginInfoHelperService";
  private static final String SERVICE_NAVIGATION_MAP_BUILDER_SERVICE_NAME = "ServiceNavigationMapBuilderService";
  /**
   * Created during class initialization, which registers the cache as soon as the class loads. The
   * constructor runs before XSTREAM below is assigned, so it must not use it.
   */
  private static final SystemLoginInfoRepository INSTANCE = new SystemLoginInfoRepository();
  private String loginInfo;
  private SortedMap<String, String> serviceNavigationMap;
  private static final XStream XSTREAM = new XStream(new PureJavaReflectionProvider(), new DomDriver());

}
