package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchWorkerHelper.TransitionResult;
import com.norritec.base.api.datatypes.Bool;

import java.math.BigInteger;

/**
 * Transitions the record of a work unit of a transition batch that goes over several maintenance
 * objects (see {@link MOTransitionWorkUnit}).
 */
public class AutoTransitionMultipleMOWorkerHelper {

  public TransitionResult executeWorkUnit(MOTransitionWorkUnit unit, Bool shouldRestrictToBatch,
      StandardJobParameters parameters, BigInteger batchNumber) {
    StandardBOTransitionBatchWorkerHelper helper = new StandardBOTransitionBatchWorkerHelper();
    helper.initialize(unit.getMaintenanceObjectId(), shouldRestrictToBatch, parameters, batchNumber);
    return helper.execute(unit.getPrimaryId());
  }
}
