package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;

/**
 * Reacts to the changes of an entity: it may prepare a new DTO before it is applied, cascade a
 * change to other entities once it is applied, and it declares the validation rules of the entity.
 *
 * @param <T> the entity handled
 */
public interface ChangeHandler<T extends BusinessEntity> {

  /**
   * Returns the validation rules of the entity; never null.
   */
  ValidationRule[] getValidationRules();

  /**
   * Called before the DTO of a new entity is applied; the handler may complete it.
   */
  void prepareToAdd(DataTransferObject<T> newDTO);

  /**
   * Called before a new DTO is applied to an existing entity; the handler may complete it.
   */
  void prepareToChange(T unchangedEntity, DataTransferObject<T> newDTO);

  void handleAdd(T newBusinessEntity);

  void handleChange(T changedBusinessEntity, DataTransferObject<T> oldDTO);

  /**
   * Called for an add (oldDTO null) or a change, before {@link #handleAdd} or {@link #handleChange}.
   */
  void handleAddOrChange(T businessEntity, DataTransferObject<T> oldDTO);

  void handleDelete(DataTransferObject<T> oldDTO);

  /**
   * Called for changes registered against the entity, such as changes to its lists.
   */
  void handleRegisteredChange(T changedBusinessEntity, RegisteredChangeDetail changeDetail);
}
