/*
 * Supplies parameter handling and fixed enter-status answers for the To Do completion algorithm:
 * soft parameter 0 names a characteristic type, and every status getter returns null or false.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class GenericToDoCompletionOnEnterAlgComp_Gen extends AbstractAlgorithmComponent implements GenericToDoCompletionOnEnterAlgComp {
  
  /**
   * Returns the characteristic type (soft parameter 0) that marks To Do Types
   * whose To Dos must not be completed.
   */
  public final CharacteristicType getDoNotCompleteTodoTypeCharType() {
    String idValue = getSoftParameter(0);
    // After a missing parameter is reported, the code still builds the ID and checks that its
    // entity exists.
    if (idValue == null) {
      reportRequiredParameter("doNotCompleteTodoTypeCharType", 0);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType doNotCompleteTodoTypeCharType = id.getEntity();
    validateSoftEntityExists("doNotCompleteTodoTypeCharType", 0, id, doNotCompleteTodoTypeCharType);
    return doNotCompleteTodoTypeCharType;
  }

  @Override
  protected final void validateParameterTypes() {
    // Resolving the parameter here makes a missing or unknown characteristic type show up when the
    // parameters are validated.
    getDoNotCompleteTodoTypeCharType();
  }

  @Override
  public BusinessObjectStatusCode getNextStatus() {
    // These getters return fixed values, so the algorithm supplies no next status, condition,
    // reason, default next status or forced post-processing.
    return null;
  }

  @Override
  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
    return null;
  }

  @Override
  public boolean getUseDefaultNextStatus() {
    return false;
  }

  @Override
  public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
    return null;
  }

  @Override
  public boolean getForcePostProcessing() {
    return false;
  }
  
}
