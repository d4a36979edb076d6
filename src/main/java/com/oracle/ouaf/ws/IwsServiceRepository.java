package com.oracle.ouaf.ws;

import com.oracle.ouaf.ws.context.WSContextHolder;
import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.webservices.inbound.InboundWebserviceDefinitionQuery_Gen;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Caches the inbound web service definitions, which are read through the F1IWSDEF service.
 */
@ThreadSafe
public final class IwsServiceRepository implements ApplicationCache {

  private static Logger logger = LoggerFactory.getLogger(IwsServiceRepository.class);
  private static final String IN_SVC_NAME = InboundWebserviceDefinitionQuery_Gen.STRUCTURE.HEADER.IN_SVC_NAME.getName();
  private static final String F1IWSDEF = "F1IWSDEF";

  /**
   * The singleton instance. Initialized at class load.
   */
  private static final IwsServiceRepository INSTANCE;
  static {
    IwsServiceRepository instance = new IwsServiceRepository();
    // Registered with the web service context before INSTANCE is published, so flush() can be
    // triggered through that registration.
    WSContextHolder.getContext().registerCache(instance);
    INSTANCE = instance;
  }

  /**
   * The cache.
   */
  private final ConcurrentHashMap<String, IwsServiceDefinition> cache = new ConcurrentHashMap<String, IwsServiceDefinition>();

  /**
   * Get the service definition by service name. If not found in the cache, will read it through the F1IWSDEF service.
   * 
   * @param serviceName String the service name
   * @return IwsServiceDefinition - the service definition
   */
  public static IwsServiceDefinition getServiceDefinition(String serviceName) {
    return INSTANCE.privateGetServiceDefinition(serviceName);
  }

  /**
   * Private implementation.
   * 
   * @param serviceName
   * @return IwsServiceDefinition
   */
  private IwsServiceDefinition privateGetServiceDefinition(String serviceName) {
    IwsServiceDefinition serviceDefinition = cache.get(serviceName);
    if (serviceDefinition == null) {
      logger.info("retrieving service definition '" + serviceName + "'- remote call");
      serviceDefinition = buildServiceDefinition(serviceName);
      // Unknown services are not cached, so each lookup of an unknown name makes another F1IWSDEF
      // call.
      if (serviceDefinition == null) {
        return null;
      }
      // Two threads may build the same definition at once. putIfAbsent keeps whichever was stored
      // first, and the other thread adopts it, so every caller shares one instance per name.
      IwsServiceDefinition cached = cache.putIfAbsent(serviceName, serviceDefinition);
      if (cached != null) {
        serviceDefinition = cached;
      }
    }
    return serviceDefinition;
  }

  /**
   * Build the service definition.
   * 
   * @param serviceName
   * @return IwsServiceDefinition
   */
  private IwsServiceDefinition buildServiceDefinition(String serviceName) {
    IPageBody pageBody = retrieveServiceDefinition(serviceName);
    // A blank service name in the reply means no definition exists for the requested name.
    if (StringUtilities.isBlankOrNull(pageBody.getString(IN_SVC_NAME))) {
      return null; // not implemented
    }
    return new IwsServiceDefinition(pageBody);
  }

  /**
   * Retrieve the service definition.
   * 
   * @param serviceName
   * @return IPageBody
   */
  private IPageBody retrieveServiceDefinition(String serviceName) {
    // Definitions are read under a system request context, so the cached entry does not depend on
    // which user first asked for it.
    IRequestContext context = RequestContext.buildSystemRequestContext();
    IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
    IPageHeader header = new PageHeader();
    header.put(IN_SVC_NAME, serviceName);
    return serviceDispatcher.readSystem(F1IWSDEF, header, context);
  }

  /**
   * Clear the cache.
   */
  @Override
  public void flush() {
    synchronized (this) {
      cache.clear();
    }
  }

  /**
   * Get the cache name.
   */
  @Override
  public String getName() {
    return "IwsServiceRepository";
  }
}
