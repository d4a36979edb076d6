package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * A point where the Migration Data Set business object checks whether its transactions can be applied.
 */
 public class MigrationDataSetCanApplyTransactions_Impl extends MigrationDataSetCanApplyTransactions_Gen implements BusinessObjectEnterStatusAlgorithmSpot {

  private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetCanApplyTransactions_Impl.class);

  private static final String MIGR_STATUS_APPROVED = "APPROVED";

  private static final String MIGR_STATUS_APPLIEDERROR = "APPLIEDERROR";

  private static final String MIGR_STATUS_RETRYTRANS = "RETRYTRANS";

  private BusinessObject_Id boId;

  private BusinessObjectInstanceKey boKey;

  /**
   * Stays null unless error transactions are found. While null, getNextStatus returns null.
   */
  private String nextStatus;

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

    // Objects still approved have not been applied yet, so entering this status is refused.
    if (mds.hasObjectsInStatus(MIGR_STATUS_APPROVED)) {
      logDebug(logger, "Some objects still unprocessed - cannot transition yet.");
      addError(MessageRepository.objectApplyInProcess(MIGR_STATUS_APPROVED));
    }
    
    // Only a warning, so it never blocks entry. With a threshold of 500, a largest transaction of
    // 501 warns and one of 500 does not.
    BigInteger largeTrans = getLargeTransactionSize();
    BigInteger largestTrans = getLargestTransactionSize();
    if (largestTrans.compareTo(largeTrans) > 0) {
      addWarning(MessageRepository.warnLargeTransaction(largeTrans));
    }

    // Transactions that failed to apply send the data set to RETRYTRANS instead.
    if (mds.hasTransactionsInStatus(MIGR_STATUS_APPLIEDERROR)) {
      nextStatus = MIGR_STATUS_RETRYTRANS;
    }
    logDebug(logger, "End Check Enter Apply trans for MDS " + mds.getId());

  }

  /**
   * Returns the number of non-final objects in the data set's largest transaction, or zero if there are none.
   */
  private BigInteger getLargestTransactionSize() {
    StringBuilder strQuery = new StringBuilder();

    // The status is joined per BO, so only objects whose current status is not a final status of
    // their own BO are counted.
    strQuery.append("from MigrationObject obj, BusinessObjectStatus bos where obj.businessObject = bos.id.businessObject ");
    strQuery.append(" and obj.status = bos.id.status");
    strQuery.append(" and bos.condition <> :condition");
    strQuery.append(" and obj.migrationDataSet = :mdsId");

    Query<QueryResultRow> query = SessionHolder.getSession().createQuery(strQuery.toString(), getClass().getSimpleName());
    query.bindId("mdsId", mds.getId());
    query.bindLookup("condition", BusinessObjectStatusConditionLookup.constants.FINAL);
    query.addResult("mtx", "obj.migrationTransaction");
    query.addResult("num", "count(*)");
    // One count per transaction, ordered from largest to smallest, so the first row is the largest
    // transaction.
    query.groupBy("mtx");
    query.orderBy("num", -1);

    QueryResultRow firstRow = query.firstRow();

    // No non-final objects means there are no rows, and 0 is returned.
    if (firstRow == null) {
      return BigInteger.ZERO;
    }
    return firstRow.getInteger("num");
  }

  /**
   * If this method returns non-null, the business object spot whose algorithm this is will transition to this status after invoking all the algorithms.  This method will not be called unless parameter useDefaultNextStatus returns false.
   * @return BusinessObjectStatusCode
   */
  @Override
  public BusinessObjectStatusCode getNextStatus() {
    // The status is built on the lifecycle BO of the BO set for this algorithm.
    return (null == nextStatus) ? null : new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), nextStatus, true);
  }

  /**
   * Returns false so that the status from {@link #getNextStatus()} is used.
   * @return boolean
   */
  @Override
  public boolean getUseDefaultNextStatus() {
    return false;
  }
}
