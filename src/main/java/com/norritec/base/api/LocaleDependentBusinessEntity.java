package com.norritec.base.api;

import com.norritec.base.domain.common.language.Language;

/**
 * A business entity with descriptions in each supported language, kept in its language table.
 */
public interface LocaleDependentBusinessEntity<E extends BusinessEntity<E>> extends BusinessEntity<E> {

  /**
   * The class of the keys of the entity's language rows.
   */
  Class getLanguageEntityIdClass();

  /**
   * Adds the language row for the given language, with the descriptions of the DTO.
   */
  void addLanguageEntity(Language language, DataTransferObject dto);
}
