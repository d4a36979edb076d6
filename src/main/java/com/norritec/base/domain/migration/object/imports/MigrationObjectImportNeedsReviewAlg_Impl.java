/*
 * Blocks a migration object from moving on while its parent data set still has READY2APPLY status.
 * The two setters capture the business object id and instance key, and invoke resolves them into
 * the migration object, reads its data set status and adds an error on a match. Both setters must
 * run before invoke, because the lookup dereferences the stored id and key.
 */
package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObject_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/*
 * Migration Object Needs Review
 */
public class MigrationObjectImportNeedsReviewAlg_Impl extends MigrationObjectImportNeedsReviewAlg_Gen implements BusinessObjectEnterStatusAlgorithmSpot {

  /**
   * Status of Parent Migration Data Set that equals to READY2APPLY
   */
  private static final String MIGR_DS_STATUS_READY2APPLY = "READY2APPLY";

  private final static Logger logger = LoggerFactory.getLogger(MigrationObjectImportNeedsReviewAlg_Impl.class);

  /**
   * Set by setBusinessObject; only its trimmed value is used, to look up the schema info for the
   * key document.
   */
  private BusinessObject_Id boId;

  /**
   * Instance key whose document is mapped to the migration object id; set by setBusinessObjectKey.
   */
  private BusinessObjectInstanceKey boKey;

  private MigrationObject migrationObject;

  @Override
  public void setBusinessObject(BusinessObject bo) {

    boId = bo.getId();
  }

  @Override
  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {

    boKey = boRequest;

  }

  @Override
  public void invoke() {
    this.migrationObject = getTheMigrationObject();
    logDebug(logger, "Start invoke algorithm", migrationObject.getId());

    // Add an error while the parent data set is still in READY2APPLY status
    if (MIGR_DS_STATUS_READY2APPLY.equals(migrationObject.getMigrationDataSet().getStatus().trim())) {
      // Reached when the trimmed status equals READY2APPLY, so a padded value such as "READY2APPLY
      // " still raises the error.
      addError(MessageRepository.migrationObjectsAreStillAwaitingReview());
    }

    logDebug(logger, "End invoke algorithm ", migrationObject.getId());
  }

  /**
   * This Function returns the current migration object
   *
   * @return migration object passed based on boId and boKey
   */
  private MigrationObject getTheMigrationObject() {

    BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());

    // Maps the key document to an entity id through the BO's schema; any id that is not a
    // MigrationObject_Id ends the algorithm with a logged exception instead of a failed cast.
    EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), boKey.getDocument(), boInfo);
    if (!(id instanceof MigrationObject_Id)) {
      throw LoggedException.raised(logger, "Expected a MigrationObject BO");
    }
    MigrationObject_Id migrationObjectId = (MigrationObject_Id) id;
    MigrationObject result = migrationObjectId.getEntity();

    return result;
  }
}
