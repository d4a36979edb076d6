package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

import java.math.BigInteger;

/**
 * Transitions the record of one work unit of a transition batch: the record's business object
 * moves it on through the statuses it reaches automatically, as a transition that comes from the
 * job's batch control.
 */
public class StandardBOTransitionBatchWorkerHelper {

  /**
   * The outcome of the transition of a record.
   */
  public static final class TransitionResult {

    private final BusinessObjectStatusTransitionInformation transition;

    private final WorkUnitResult workUnitResult;

    TransitionResult(BusinessObjectStatusTransitionInformation transition) {
      this.transition = transition;
      boolean error = transition != null && transition.hadError();
      this.workUnitResult = new WorkUnitResult(!error);
      this.workUnitResult.setUnitsProcessed(1);
      this.workUnitResult.setUnitsInError(error ? 1 : 0);
    }

    /**
     * @return what the transition did, or null when the record does not exist any more
     */
    public BusinessObjectStatusTransitionInformation getTransition() {
      return transition;
    }

    public WorkUnitResult getWorkUnitResult() {
      return workUnitResult;
    }
  }

  private MaintenanceObject_Id maintenanceObjectId;

  private BatchControl_Id restrictToBatchControlId;

  private BigInteger batchNumber;

  /**
   * The transitions come from the job's batch control, so records leave the statuses that this
   * batch control moves on; whether the records are restricted to those statuses was decided when
   * they were selected.
   */
  public void initialize(MaintenanceObject_Id theMaintenanceObjectId, Bool shouldRestrictToBatch,
      StandardJobParameters parameters, BigInteger theBatchNumber) {
    this.maintenanceObjectId = theMaintenanceObjectId;
    this.restrictToBatchControlId = parameters.getBatchControlId();
    this.batchNumber = theBatchNumber;
  }

  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  /**
   * Transitions the record whose id the unit holds.
   */
  public TransitionResult executeWorkUnit(ThreadWorkUnit unit) {
    return execute((EntityId<?>) unit.getPrimaryId());
  }

  TransitionResult execute(EntityId<?> id) {
    BusinessEntity entity = (id == null) ? null : (BusinessEntity) id.getEntity();
    if (entity == null) {
      return new TransitionResult(null);
    }
    return new TransitionResult(BusinessObjectDispatcher.autotransition(entity, maintenanceObjectId,
        restrictToBatchControlId));
  }
}
