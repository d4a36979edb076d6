/*
 * Enter-status algorithm for a Migration Data Set that checks whether the data set still has
 * objects to apply, and adds an error when it has none. setBusinessObjectKey must be called before
 * invoke, because invoke loads the data set through the stored key. getNextStatus returns null and
 * getUseDefaultNextStatus returns false, so this algorithm never picks a next status itself.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A point where the Migration Data Set business object checks that it still has objects to apply.
 */
 public class MigrationDataSetApplyObjects_Impl extends MigrationDataSetApplyObjects_Gen implements BusinessObjectEnterStatusAlgorithmSpot {

  private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetApplyObjects_Impl.class);

  private BusinessObject_Id boId;

  private BusinessObjectInstanceKey boKey;

  private MigrationDataSet mds;
  
  @Override
  public void setBusinessObject(final BusinessObject bo) {
    boId = bo.getId();
  }

  @Override
  public void setBusinessObjectKey(final BusinessObjectInstanceKey boRequest) {
    boKey = boRequest;
  }

  @Override
  public void invoke() {
    // The loaded data set is kept in a field, so it holds the data set from the most recent
    // invoke.
    mds = boKey.getEntity(MigrationDataSet.class);
    logDebug(logger, "starting algorithm applyObjects", mds.getId());

    // Adding the error does not stop invoke, which still goes on to write the closing debug
    // message.
    if (!mds.hasObjectsToApply()) {
      addError(MessageRepository.noMoreObjectsToApply());
    }
    logDebug(logger, "End algorithm applyObjs for MDS " + mds.getId());
  }

  @Override
  public BusinessObjectStatusCode getNextStatus() {
    return null;
  }

  @Override
  public boolean getUseDefaultNextStatus() {
    return false;
  }
}
