/*
 * Chooses the process-wide service dispatcher once, when the class initializes. An EJB client gets
 * a remote dispatcher; any other mode gets a LocalServiceDispatcher. The remote class comes from
 * an application property naming a class, and RemoteServiceDispatcher is used when that property
 * is absent. getServiceDispatcher then returns that single instance to every caller.
 */
package com.norritec.serviceclient;

import com.norritec.base.common.ClassUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Factory class for instantiating {@link IServiceDispatcher}s.
 */
public final class ServiceDispatcherFactory {

  //
  // Private/Protected Final Fields
  //

  private static final Logger logger = LoggerFactory.getLogger(ServiceDispatcherFactory.class);

  //
  // Private/Protected Constants
  //

  private static final Class<? extends IServiceDispatcher> DEFAULT_EJB_DISPATCHER_CLASS =
      RemoteServiceDispatcher.class;

  // Remote dispatcher for EJB clients, local dispatcher otherwise.
  private static final IServiceDispatcher DISPATCHER;

  static {
    IServiceDispatcher dispatcher = null;
    if (ApplicationMode.isEJBClient()) {
      final Class<? extends IServiceDispatcher> theClass = getRemoteDispatcherImplClass();
      try {
        // newInstance needs a no-argument constructor this class can access. Any failure here is
        // thrown from the static initializer, so the JVM reports ExceptionInInitializerError and
        // the class stays unusable afterwards.
        dispatcher = theClass.newInstance();
      } catch (InstantiationException | IllegalAccessException e) {
        throw LoggedException.wrap(logger, "Unable to instantiate Remote Service Dispatcher implementation for class "
            + theClass.getName(), e);
      }
      logger.debug("Using Remote Service Dispatcher class implementation " + theClass.getName());
    } else {
      logger.debug("Using Local Service Dispatcher");
      dispatcher = new LocalServiceDispatcher();
    }
    DISPATCHER = dispatcher;
  }

  //
  // Static methods
  //

  private static Class<? extends IServiceDispatcher> getRemoteDispatcherImplClass() {

    // Only a null property value selects the default class; any other value is treated as a class
    // name to load.
    final String className = ApplicationProperties.getNullableProperty("com.oracle.ouaf.serviceDispatcher");
    if (className == null) {
      return DEFAULT_EJB_DISPATCHER_CLASS;
    }

    try {
      return ClassUtils.loadClass(className);
    } catch (final ClassNotFoundException e) {
      throw LoggedException.wrap(
          logger,
          "Unable to load Remote Service Dispatcher class named " + className
              + " referenced from application property " + "com.oracle.ouaf.serviceDispatcher", e);
    }

  }

  //
  // Private constructor
  //

  private ServiceDispatcherFactory() {}

  //
  // Instance Access Methods
  //

  public static IServiceDispatcher getServiceDispatcher() {

    // Never null after initialization, because each branch of the static block either assigns an
    // instance or throws.
    return DISPATCHER;
  }
}
