package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;

/**
 * The framework's side of a persistent entity class (X_Per): how the session and the persistence
 * strategies set its values and validate it.
 */
public interface FrameworkBusinessEntity<E extends BusinessEntity<E>> extends BusinessEntity<E> {

  /**
   * Copies the DTO's values into the entity (when the persistence strategy asks for it) and
   * returns a DTO of the values before the change, or null for an add or when change handling is
   * off.
   */
  DataTransferObject<E> setAbstractDTOValues(DataTransferObject<E> newDto);

  /**
   * Finishes a setDTO once the values are set: caches are cleared and the session is told about
   * the change.
   */
  void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO);

  PersistenceStrategy getPersistenceStrategy();

  /**
   * Validates the entity and its child lists.
   */
  void validate();
}
