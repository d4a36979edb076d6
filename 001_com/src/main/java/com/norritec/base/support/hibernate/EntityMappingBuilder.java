package com.norritec.base.support.hibernate;

import com.norritec.base.support.context.ContainerRegisteredEntityData;

import java.util.Collection;

import org.hibernate.cfg.Configuration;

/**
 * Adds the Hibernate mapping of each registered entity to a configuration, built from the entity's
 * classes and metadata.
 */
public final class EntityMappingBuilder {

  private EntityMappingBuilder() {
  }

  /**
   * Adds the mappings of the given entities.
   */
  public static void addMappings(Configuration configuration, Collection<ContainerRegisteredEntityData> entities) {
  }
}
