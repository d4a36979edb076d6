package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.ChangeEventHandler;
import com.norritec.shared.common.ServerMessage;

/**
 * Base of hand-written validations, applied through a {@link CustomRule}. A subclass overrides the
 * methods for the kinds of change it checks and reports problems with
 * {@link #addValidationError}; it declares the properties it validates.
 * <p>
 * When the change is made: {@link #validateAdd} and then {@link #validateAddOrChange} for an added
 * entity, {@link #validateChangeOnly} and then {@link #validateAddOrChange} for a changed one,
 * {@link #validateDelete} for a deleted one. When the changes are saved: {@link #validateSave}.
 *
 * @param <T> the entity validated
 */
public abstract class AbstractCustomValidation<T extends BusinessEntity> extends GenericBusinessObject {

  /**
   * The change being validated; null while the validation is not applied to a change.
   */
  private ChangeEventHandler<T> changeEventHandler;

  /**
   * Returns the properties this validation checks. A change of an existing entity is validated
   * only when one of them changed; null or none means every change.
   */
  public abstract Property[] getValidatedProperties();

  public void validateAdd(T newBusinessEntity) {
    // nothing to check by default
  }

  public void validateChangeOnly(T changedBusinessEntity, DataTransferObject<T> oldDTO) {
    // nothing to check by default
  }

  /**
   * Validates an added entity (oldDTO null) or a changed one.
   */
  public void validateAddOrChange(T changedBusinessEntity, DataTransferObject<T> oldDTO) {
    // nothing to check by default
  }

  public void validateDelete(DataTransferObject<T> oldDTO) {
    // nothing to check by default
  }

  /**
   * Validates the entity when the changes are saved, after all changes of the session are made.
   * The entity is null when it was deleted and no longer exists.
   */
  public void validateSave(T changedBusinessEntity, ChangeDetail changeDetail) {
    // nothing to check by default
  }

  void setChangeEventHandler(ChangeEventHandler<T> changeEventHandler) {
    this.changeEventHandler = changeEventHandler;
  }

  protected final boolean isBeingAdded() {
    return changeEventHandler != null && changeEventHandler.isBeingAdded();
  }

  protected final boolean isBeingChanged() {
    return changeEventHandler != null && changeEventHandler.isBeingChanged();
  }

  protected final boolean isBeingDeleted() {
    return changeEventHandler != null && changeEventHandler.isBeingDeleted();
  }

  /**
   * Reports an error on the property. Applied to a change, the error is tied to the rule being
   * applied; otherwise it is added to the session.
   */
  protected void addValidationError(ServerMessage message, Property offendingProperty) {
    if (changeEventHandler != null) {
      changeEventHandler.addValidationError(message, offendingProperty);
    } else {
      addError(message, offendingProperty);
    }
  }

  /**
   * Reports an error on the first of the given properties (the error concerns them all).
   */
  protected void addValidationError(ServerMessage message, Property[] offendingProperties) {
    addValidationError(message, offendingProperties == null || offendingProperties.length == 0 ? null
        : offendingProperties[0]);
  }

  /**
   * Reports a warning on the property.
   */
  protected void addValidationWarning(ServerMessage message, Property offendingProperty) {
    if (changeEventHandler != null) {
      changeEventHandler.addValidationWarning(message, offendingProperty);
    } else {
      addWarning(message);
    }
  }

  /**
   * Reports a warning on the first of the given properties (the warning concerns them all).
   */
  protected void addValidationWarning(ServerMessage message, Property[] offendingProperties) {
    addValidationWarning(message, offendingProperties == null || offendingProperties.length == 0 ? null
        : offendingProperties[0]);
  }
}
