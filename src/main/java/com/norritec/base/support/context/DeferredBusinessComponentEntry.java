/*
 * Keeps a component definition and loads its implementation class by qualified name on first
 * request, caching the result in a volatile field; newInstance builds instances through the
 * no-argument constructor, turning every failure into a logged exception.
 */
package com.norritec.base.support.context;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.common.ClassUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ComponentDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A registered business component whose implementation class is loaded only when first needed.
 */
class DeferredBusinessComponentEntry<T extends BusinessComponent> {

  private static final Logger logger = LoggerFactory.getLogger(DeferredBusinessComponentEntry.class);

  private final ComponentDefinition componentDefinition;
  private volatile Class<? extends T> implementationClass;

  DeferredBusinessComponentEntry(ComponentDefinition componentDefinition) {
    this.componentDefinition = componentDefinition;
  }

  ComponentDefinition getComponentDefinition() {
    return componentDefinition;
  }

  /**
   * Loads the implementation class on first use; loading errors propagate.
   */
  @SuppressWarnings("unchecked")
  Class<? extends T> getImplementationClass() throws ClassNotFoundException {
    // No lock is taken, so concurrent first calls may each load the class before one of them
    // stores it.
    if (implementationClass == null) {
      implementationClass = (Class<? extends T>) ClassUtils.loadClass(componentDefinition.getQualifiedImplementationClassName());
    }
    return implementationClass;
  }

  /**
   * A new instance of the implementation.
   */
  T newInstance() {
    // Read before the try so the error message names the class even when loading itself fails.
    String className = componentDefinition.getQualifiedImplementationClassName();
    try {
      // Needs a declared no-argument constructor; a missing class, missing constructor or
      // constructor exception all reach the catch.
      return getImplementationClass().getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to create business component " + className, e);
    }
  }
}
