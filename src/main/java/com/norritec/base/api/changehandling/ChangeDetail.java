package com.norritec.base.api.changehandling;

import com.norritec.base.api.DataTransferObject;

/**
 * The detail of a change to an entity, as handed to validations that run when changes are saved.
 */
public interface ChangeDetail extends RegisteredChangeDetail {

  /**
   * Returns true when the DTO of the entity was changed (rather than the entity being added,
   * deleted, or only having changes registered against it).
   */
  boolean hasDTOChanged();

  /**
   * Returns the DTO as it was before the change, or null when the entity is being added.
   */
  DataTransferObject getPrechangeDTO();
}
