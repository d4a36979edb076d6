/*
 * Resolves the remote Service bean through JNDI and builds the logged exceptions that remote calls
 * throw. One InitialContext is shared by all callers under a single lock and is rebuilt once its
 * lifetime has passed. The bean name, by contrast, is looked up again on every call. EJB client
 * properties, when present, configure the context.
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

import net.jcip.annotations.GuardedBy;

public class ServiceClientHelper {

  //
  // Private/Protected Constants
  //

  private static final Properties EJB_PROPERTIES = ApplicationProperties.buildEJBClientProperties();

  private static final Logger logger = LoggerFactory.getLogger(ServiceClientHelper.class);

  //
  // Private/Protected Fields
  //

  private static final long CONTEXT_LIFETIME_MS = 1000 * 60 * 30;

  private static final Object lock = new Object();

  @GuardedBy("lock")
  private static InitialContext CONTEXT = null;

  /**
   * The initial -1, together with the null context, forces a context to be created on the first
   * call.
   */
  @GuardedBy("lock")
  private static long CONTEXT_LOOKUP_EXPIRY = -1;

  //
  // Static methods
  //

  protected static Service getServiceBean() {

    synchronized (lock) {
      // CONTEXT_LIFETIME_MS is 1000*60*30 = 1,800,000 ms, so a context created at time t is reused
      // until the clock passes t + 1,800,000, that is, 30 minutes.
      if ((CONTEXT == null) || (System.currentTimeMillis() > CONTEXT_LOOKUP_EXPIRY)) {
        CONTEXT = createContext();
        CONTEXT_LOOKUP_EXPIRY = System.currentTimeMillis() + CONTEXT_LIFETIME_MS;
      }

      Object serviceStub;
      try {
        // This lookup runs on every call while the lock is held, so concurrent callers are
        // serialized through it.
        serviceStub = CONTEXT.lookup(ApplicationProperties.getProperty("spl.serviceBean.jndi.name"));
      } catch (final NamingException e) {
        throw LoggedException.wrap(logger, "Unexpected NamingException while resolving service EJB",
            e);
      }

      // The bean's remote business interface is looked up as such, so a cast is enough.
      return (Service) serviceStub;
    }
  }

  private static InitialContext createContext() {

    try {
      // Without EJB client properties the default InitialContext constructor is used.
      return (EJB_PROPERTIES != null) ? new InitialContext(EJB_PROPERTIES) : new InitialContext();
    } catch (final NamingException e) {
      throw LoggedException.wrap(logger, "Unexpected NamingException while resolving Initial Context", e);
    }
  }

  protected static RuntimeException wrapRemoteException(final Logger aLogger,
      final EJBException e,final String action) {

    if (action == null) {
      // Callers throw the returned exception; for example, action "read" gives "Failed read due to
      // EJBException", and a null action drops the action from the message.
      return LoggedException.wrap(aLogger, "Failed due to EJBException", e);
    } else {
      return LoggedException.wrap(aLogger, "Failed " + action + " due to EJBException", e);
    }

  }
}
