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
 * A point where the Migration Data Set business object checks whether its transactions can be re-applied.
 */
 public class MigrationDataSetCanReApplyTransactions_Impl extends MigrationDataSetCanReApplyTransactions_Gen implements BusinessObjectEnterStatusAlgorithmSpot {

  private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetCanReApplyTransactions_Impl.class);

  private static final String MIGR_STATUS_APPROVED = "APPROVED";

  private BusinessObject_Id boId;

  private BusinessObjectInstanceKey boKey;

  private MigrationDataSet mds;
  /**
   * This method is called to provide the business object for which the algorithm is being used.
   * @param bo the business object
   */
  @Override
  public void setBusinessObject(final BusinessObject bo) {
    boId = bo.getId();
  }

  /**
   * This method is called to provide the key of the instance of entity for which the algorithm is being used.
   * @param boRequest the business object instance key
   */
  @Override
  public void setBusinessObjectKey(final BusinessObjectInstanceKey boRequest) {
    boKey = boRequest;
  }

  /**
   * This method contains the code to execute the business logic for this algorithm type.
   */
  @Override
  public void invoke() {
    mds = boKey.getEntity(MigrationDataSet.class);
    logDebug(logger, "Check Enter Apply trans for MDS " + mds.getId() + ": verify transition is valid; warn on large transactions.");

    // This is the only check here. Unlike the apply check, nothing warns on large transactions or
    // redirects on failed transactions.
    if (mds.hasObjectsInStatus(MIGR_STATUS_APPROVED)) {
      logDebug(logger, "Some objects still unprocessed - cannot transition yet.");
      // The error blocks the transition while any object remains approved.
      addError(MessageRepository.objectApplyInProcess(MIGR_STATUS_APPROVED));
    }

    logDebug(logger, "End Check Enter Apply trans for MDS " + mds.getId());

  }

  /**
   * If this method returns non-null, the business object spot whose algorithm this is will transition to this status after invoking all the algorithms.  This method will not be called unless parameter useDefaultNextStatus returns false.
   * @return BusinessObjectStatusCode
   */
  @Override
  public BusinessObjectStatusCode getNextStatus() {
    // Returned with useDefaultNextStatus false, so no automatic further transition follows the one
    // being entered.
    return null;
  }

  /**
   * Returns false; the default next status is not used.
   * @return boolean
   */
  @Override
  public boolean getUseDefaultNextStatus() {
    return false;
  }
}
