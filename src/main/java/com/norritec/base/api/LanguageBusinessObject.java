package com.norritec.base.api;

import com.norritec.base.api.datatypes.LanguageObjectId;

/**
 * The row of an entity's language table for one language, holding its descriptions.
 */
public interface LanguageBusinessObject extends PersistentEntity {

  /**
   * The key of the row: the owning entity's key and the language.
   */
  LanguageObjectId<?> getId();

  /**
   * The entity the descriptions belong to.
   */
  LocaleDependentBusinessEntity getAbstractParent();
}
