package com.norritec.base.support.context;

import com.norritec.base.api.lookup.CachingStrategyLookup;
import com.norritec.base.api.lookup.KeyUniquenessValidationTypeLookup;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.CreationHelperImpl;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.hibernate.EntityMappingBuilder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.boot.registry.BootstrapServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

/**
 * Creates the process's application context and makes it the current one.
 */
public final class ContextFactory {

  private static final Logger logger = LoggerFactory.getLogger(ContextFactory.class);

  /** Hibernate configuration read from the class path when present. */
  private static final String HIBERNATE_CONFIGURATION_RESOURCE = "hibernate.cfg.xml";

  /** Settings with this prefix are passed to Hibernate. */
  private static final String HIBERNATE_PROPERTY_PREFIX = "hibernate.";

  /**
   * The settings of an entity's table that the container keeps with the entity.
   */
  public static final class TableData {
    private final KeyUniquenessValidationTypeLookup keyUniquenessValidationType;
    private final CachingStrategyLookup cachingStrategy;

    public TableData(KeyUniquenessValidationTypeLookup keyUniquenessValidationType, CachingStrategyLookup cachingStrategy) {
      this.keyUniquenessValidationType = keyUniquenessValidationType;
      this.cachingStrategy = cachingStrategy;
    }

    public KeyUniquenessValidationTypeLookup getKeyUniquenessValidationType() {
      return keyUniquenessValidationType;
    }

    public CachingStrategyLookup getCachingStrategy() {
      return cachingStrategy;
    }
  }

  /**
   * The full context: container and database sessions.
   */
  public ApplicationContext createDefaultContext() {
    ComponentContainer container = createRegisteredContainer();
    return install(new ApplicationContext(container, buildSessionFactory(container)));
  }

  /**
   * A context without database sessions, for a tier that reaches the database through services.
   */
  public ApplicationContext createLightweightContext() {
    return install(new ApplicationContext(createRegisteredContainer(), null));
  }

  /**
   * The context of a process that runs COBOL programs on behalf of another one; it has its own
   * database sessions.
   */
  public ApplicationContext createCobolWrapperContext() {
    return createDefaultContext();
  }

  /**
   * A container holding every definition that the programs read.
   */
  private ComponentContainer createRegisteredContainer() {
    ComponentContainer container = new ComponentContainer();
    ComponentRegistrar.registerAll(container);
    return container;
  }

  private ApplicationContext install(ApplicationContext context) {
    ApplicationContext previous = ContextHolder.getContext();
    if (previous != null && previous.isActive()) {
      logger.warn("Replacing the active application context");
    }
    ContextHolder.setContext(context);
    if (CreationHelper.getInstance() == null) {
      CreationHelper.setInstance(new CreationHelperImpl());
    }
    context.getContainer().initializeLookupConstants();
    logger.info("Application context created");
    return context;
  }

  /**
   * A session factory configured by hibernate.cfg.xml (when on the class path) and by the
   * hibernate.* settings.
   */
  private SessionFactory buildSessionFactory(ComponentContainer container) {
    try {
      // The mapping's classes are found first where the framework finds its own classes.
      Configuration configuration = new Configuration(
          new BootstrapServiceRegistryBuilder().applyClassLoader(ClassUtils.getClassLoader()).build());
      if (Thread.currentThread().getContextClassLoader().getResource(HIBERNATE_CONFIGURATION_RESOURCE) != null
          || ContextFactory.class.getClassLoader().getResource(HIBERNATE_CONFIGURATION_RESOURCE) != null) {
        configuration.configure(HIBERNATE_CONFIGURATION_RESOURCE);
      }
      Properties hibernateProperties = new Properties();
      for (Map.Entry<Object, Object> each : ApplicationProperties.getProperties().entrySet()) {
        String key = String.valueOf(each.getKey());
        if (key.startsWith(HIBERNATE_PROPERTY_PREFIX)) {
          hibernateProperties.setProperty(key, String.valueOf(each.getValue()));
        }
      }
      configuration.addProperties(hibernateProperties);
      EntityMappingBuilder.addMappings(configuration, container.getAllRegisteredEntityData());
      return configuration.buildSessionFactory();
    } catch (HibernateException e) {
      throw LoggedException.wrap(logger, "Unable to build the hibernate session factory", e);
    }
  }
}
