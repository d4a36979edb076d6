/*
 * Looks up the remote service EJB over JNDI for client code, sharing one naming context across all
 * threads. getServiceBean, holding one static lock, builds the context through createContext on
 * first use or after thirty minutes, then looks up the configured bean name and narrows the stub
 * to Service. Naming failures become exceptions produced by LoggedException.wrap, and
 * wrapRemoteException does the same for an EJBException.
 */
package com.norritec.serviceclient;

import com.norritec.ejb.service.Service;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Properties;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import net.jcip.annotations.GuardedBy;

public class ServiceClientHelper {
  private static final String SERVICE_BEAN_JNDI_NAME = ApplicationProperties
      .getProperty("spl.serviceBean.jndi.name");
  /**
   * May be null, in which case createContext uses the no-argument InitialContext.
   */
  private static final Properties EJB_PROPERTIES = ApplicationProperties.buildEJBClientProperties();
  private static final Logger logger = LoggerFactory.getLogger(ServiceClientHelper.class);
  // 30 minutes in milliseconds (1000 * 60 * 30)
  private static final long CONTEXT_LIFETIME_MS = 1800000L;
  private static final Object lock = new Object();
  @GuardedBy("lock")
  private static InitialContext CONTEXT;
  @GuardedBy("lock")
  private static long CONTEXT_LOOKUP_EXPIRY = -1l;

  protected static Service getServiceBean() {
    // Protected access to the initial context, to avoid having every thread create it's own
    synchronized (lock) {
      // On first run, the context will be null. When the life time has been reached,
      // recreate it.
      if (CONTEXT == null || System.currentTimeMillis() > CONTEXT_LOOKUP_EXPIRY) {
        CONTEXT = createContext();
        // The expiry counts from when the context was built: a context built at time t is replaced
        // on the first call after t plus 1,800,000 ms.
        CONTEXT_LOOKUP_EXPIRY = System.currentTimeMillis() + CONTEXT_LIFETIME_MS;
      }

      Object serviceStub;
      try {
        // The lookup stays inside the lock because another thread could otherwise replace CONTEXT
        // partway through.
        serviceStub = CONTEXT.lookup(SERVICE_BEAN_JNDI_NAME);
      } catch (NamingException e) {
        throw LoggedException.wrap(logger,
            "Unexpected NamingException while resolving service EJB", e);
      }
      return (Service) PortableRemoteObject.narrow(serviceStub, Service.class);
    }
  }

  private static InitialContext createContext() {
    try {
      return EJB_PROPERTIES != null ? new InitialContext(EJB_PROPERTIES) : new InitialContext();
    } catch (NamingException e) {
      throw LoggedException.wrap(logger,
          "Unexpected NamingException while resolving Initial Context", e);
    }
  }

  /**
   * The exception is returned, not thrown, so the caller must throw it. An action of "saving"
   * gives "Failed saving due to EJBException".
   */
  protected static RuntimeException wrapRemoteException(final Logger aLogger, EJBException e,
      final String action) {
    if (action == null) {
      return LoggedException.wrap(aLogger, "Failed due to EJBException", e);
    } else {
      return LoggedException.wrap(aLogger, "Failed " + action + " due to EJBException", e);
    }
  }
}
