/*
 * Hands each key to a worker class named by the generatorClass mapping parameter, loading and
 * constructing that class by reflection on every call. configure is inherited and fills the
 * parameter map read here. generate is also inherited, so an entity is created when none is given
 * before generateFor is reached.
 */
package com.norritec.base.support.hibernate;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.common.ClassUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Map;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;

/**
 * A key generator whose keys are worked out by an entity-specific class, named by the mapping
 * parameter "generatorClass": a subclass of AbstractThreadsafeRandomGenerator with the
 * constructor (CustomKeyGenerator, BusinessEntity, SessionImplementor, Map&lt;String,String&gt;).
 */
public class CustomKeyGenerator extends ClusteringKeyGenerator {

  private static final Logger logger = LoggerFactory.getLogger(CustomKeyGenerator.class);

  public static final String GENERATOR_CLASS_PARAMETER = "generatorClass";

  @SuppressWarnings("unchecked")
  @Override
  protected Serializable generateFor(BusinessEntity entity, SharedSessionContractImplementor session) {
    String className = getParameters().get(GENERATOR_CLASS_PARAMETER);
    // A missing or blank class name fails when the first key is generated, not when the generator
    // is configured.
    if (className == null || className.trim().length() == 0) {
      throw LoggedException.raised(logger, "No " + GENERATOR_CLASS_PARAMETER + " configured for the key generator of "
          + entity);
    }
    try {
      Class<? extends AbstractThreadsafeRandomGenerator<CustomKeyGenerator>> workerClass =
          (Class<? extends AbstractThreadsafeRandomGenerator<CustomKeyGenerator>>) ClassUtils.loadClass(className.trim());
      Constructor<? extends AbstractThreadsafeRandomGenerator<CustomKeyGenerator>> constructor =
          workerClass.getConstructor(CustomKeyGenerator.class, BusinessEntity.class, SessionImplementor.class, Map.class);
      // The worker receives this generator, the entity, the session and the whole parameter map,
      // so it can read mapping parameters of its own.
      return constructor.newInstance(this, entity, (SessionImplementor) session, getParameters()).generateId();
    } catch (ReflectiveOperationException e) {
      // Failures in loading the class, finding the constructor or constructing the worker are
      // wrapped here; a runtime exception thrown by generateId itself passes through unwrapped.
      throw LoggedException.wrap(logger, "Unable to generate a key with " + className, e);
    }
  }
}
