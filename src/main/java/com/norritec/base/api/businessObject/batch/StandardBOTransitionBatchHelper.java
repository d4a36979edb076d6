package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAlgorithm_Id;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The transition batch helper for a maintenance object whose records hold their business object
 * in a field: the records are joined to the statuses of their business objects through that
 * field.
 */
public class StandardBOTransitionBatchHelper<P extends StandardJobParameters> extends AbstractAutoTransitionBatchHelper<P> {

  private static final Logger logger = LoggerFactory.getLogger(StandardBOTransitionBatchHelper.class);

  public StandardBOTransitionBatchHelper(P parameters, MaintenanceObject maintenanceObject,
      Bool isRestrictedByBatchCode, BusinessObject restrictedToBusinessObject, String restrictToBOStatus,
      String restrictedByType) {
    super(parameters, maintenanceObject, isRestrictedByBatchCode, restrictedToBusinessObject, restrictToBOStatus,
        restrictedByType);
  }

  private MaintenanceObjectInfo getMaintenanceObjectInfo() {
    return MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(getMaintenanceObject().getId());
  }

  @Override
  protected void appendJoinToBusinessObjectToSQL(StringBuilder builder, String busObjCodeColumn) {
    MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
    if (!moInfo.hasFieldNameToBusinessObject()) {
      throw LoggedException.raised(logger, "The maintenance object " + getMaintenanceObject().getId()
          + " keeps no business object in a field of its records");
    }
    builder.append(" " + MO_TABLE_ALIAS + ".");
    builder.append(moInfo.getFieldNameToBusinessObject().trim());
    builder.append(" = ");
    builder.append(busObjCodeColumn);
    builder.append(" ");
  }

  /**
   * The records are joined to their business objects through the business object field, which the
   * maintenance object must therefore have.
   */
  @Override
  protected void validateDetermineBOAlgorithm(MaintenanceObjectAlgorithm_Id determineAlgorithmId) {
    if (!getMaintenanceObjectInfo().hasFieldNameToBusinessObject()) {
      addError(MessageRepository.businessObjectFieldRequired(getMaintenanceObject()));
    }
  }
}
