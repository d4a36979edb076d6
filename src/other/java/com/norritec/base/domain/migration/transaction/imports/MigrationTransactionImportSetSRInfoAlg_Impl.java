/*
 * Enter-status algorithm that copies the external reference id of a migration transaction's data
 * set into the session as SR info. invoke resolves the transaction from the business object and
 * key given to the two setters, so both must be called first. It then reads the transaction's data
 * set and sets the session value only when the id passes a length and content check.
 */
package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Sets the SR info in the session from the external reference id of the
 * migration data set of the migration transaction.
 */

public class MigrationTransactionImportSetSRInfoAlg_Impl extends MigrationTransactionImportSetSRInfoAlg_Gen
    implements
    com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot {

  private static final Logger logger =
      LoggerFactory.getLogger(MigrationTransactionImportSetSRInfoAlg_Impl.class);

  private BusinessObject_Id boId;
  private BusinessObjectInstanceKey boKey;

  @Override
  public void invoke() {

    // Get the Migration Transaction and its Migration Data Set
    BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());
    // The key document is mapped through the business object's schema; anything other than a
    // migration transaction id raises a logged exception.
    EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), boKey.getDocument(), boInfo);
    if (!(id instanceof MigrationTransaction_Id)) {
      throw LoggedException.raised(logger, "Expected a MigrationTransaction BO");
    }

    logDebug(logger, "Start invoke algorithm", id);

    MigrationTransaction_Id transId = (MigrationTransaction_Id) id;

    MigrationTransaction migTrans = transId.getEntity();
    // Both a missing transaction and a missing data set stop the algorithm with a logged exception
    // before the session is touched.
    if (migTrans == null) {
      throw LoggedException.raised(logger, "Migration transaction not found.  Should not happen.");
    }
    MigrationDataSet dataSet = migTrans.getMigrationDataSet();
    if (dataSet == null) {
      throw LoggedException.raised(logger, "Migration data set not found.  Should not happen.");
    }
    // Set the SR info in the session.
    String extRefId = dataSet.getExternalReferenceId();
    // The check looks at the characters from index 1 up to index 30, or to the end if shorter, but
    // the whole id is stored. Example: "A123" checks "123" and is stored in full; a one-character
    // id is never stored.
    if (extRefId.length() > 1 && !StringUtilities.isBlankOrNull(extRefId.substring(1, Math.min(30, extRefId.length())))) {
      ((FrameworkSession) SessionHolder.getSession()).setSRInfo(extRefId);
    }

    logDebug(logger, "End invoke algorithm", id);
  }

  @Override
  public void setBusinessObject(BusinessObject bo) {
    boId = bo.getId();

  }

  @Override
  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
    boKey = boRequest;
  }

  @Override
  public boolean getUseDefaultNextStatus() {
    // Always returns false, so the caller is told not to use the default next status after this
    // algorithm.
    return false;
  }
}
