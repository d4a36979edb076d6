package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.ChangeHandler;
import com.norritec.base.api.changehandling.RegisteredChangeDetail;
import com.norritec.base.api.changehandling.ValidationRule;

/**
 * A change handler that does nothing and has no rules, for framework handlers to override only
 * what they need.
 *
 * @param <E> the entity handled
 */
public class EmptyChangeHandler<E extends BusinessEntity> implements ChangeHandler<E> {

  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[0];
  }

  @Override
  public void prepareToAdd(DataTransferObject<E> newDTO) {
    // nothing to prepare
  }

  @Override
  public void prepareToChange(E unchangedEntity, DataTransferObject<E> newDTO) {
    // nothing to prepare
  }

  @Override
  public void handleAdd(E newBusinessEntity) {
    // nothing to cascade
  }

  @Override
  public void handleChange(E changedBusinessEntity, DataTransferObject<E> oldDTO) {
    // nothing to cascade
  }

  @Override
  public void handleAddOrChange(E businessEntity, DataTransferObject<E> oldDTO) {
    // nothing to cascade
  }

  @Override
  public void handleDelete(DataTransferObject<E> oldDTO) {
    // nothing to cascade
  }

  @Override
  public void handleRegisteredChange(E changedBusinessEntity, RegisteredChangeDetail changeDetail) {
    // nothing to cascade
  }
}
