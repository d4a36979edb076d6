package com.norritec.base.api;

/**
 * The row of an entity's language table for one language, holding its descriptions.
 */
public interface LanguageBusinessObject extends PersistentEntity {

  /**
   * The entity the descriptions belong to.
   */
  LocaleDependentBusinessEntity getAbstractParent();
}
