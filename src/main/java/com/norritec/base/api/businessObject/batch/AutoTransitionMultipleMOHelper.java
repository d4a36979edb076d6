package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.DefaultJobWork;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the work of a transition batch that may go over several maintenance objects: without a
 * maintenance object given, every maintenance object whose business objects have statuses linked
 * to the batch control. Each work unit is a record of one of them ({@link MOTransitionWorkUnit}).
 */
public class AutoTransitionMultipleMOHelper<P extends StandardJobParameters> extends GenericBusinessComponent {

  private final P parameters;

  private final MaintenanceObject maintenanceObject;

  private final Bool isRestrictedByBatchCode;

  private final BusinessObject restrictToBusinessObject;

  private final String restrictToBOStatus;

  private final String restrictToType;

  private final TransitionBatchHelperFactory<P> factory;

  public AutoTransitionMultipleMOHelper(P parameters, MaintenanceObject maintenanceObject, Bool isRestrictedByBatchCode,
      BusinessObject restrictToBusinessObject, String restrictToBOStatus, String restrictToType,
      TransitionBatchHelperFactory<P> factory) {
    this.parameters = parameters;
    this.maintenanceObject = maintenanceObject;
    this.isRestrictedByBatchCode = isRestrictedByBatchCode;
    this.restrictToBusinessObject = restrictToBusinessObject;
    this.restrictToBOStatus = restrictToBOStatus;
    this.restrictToType = restrictToType;
    this.factory = factory;
  }

  /**
   * @return whether the records only move on through the statuses linked to this batch control
   */
  public boolean shouldRestrictToBatch() {
    return isRestrictedByBatchCode != null && isRestrictedByBatchCode.isTrue();
  }

  /**
   * Checks the batch's restrictions: for each maintenance object those of its helper; without one,
   * the restrictions that need a maintenance object must not be given.
   */
  public void validate() {
    if (maintenanceObject == null) {
      if (restrictToBusinessObject != null) {
        addError(MessageRepository.restrictionRequiresMaintenanceObject("restrictToBusinessObject"));
      }
      if (!StringUtilities.isBlankOrNull(restrictToBOStatus)) {
        addError(MessageRepository.restrictionRequiresMaintenanceObject("restrictToBOStatus"));
      }
      if (!StringUtilities.isBlankOrNull(restrictToType)) {
        addError(MessageRepository.restrictionRequiresMaintenanceObject("restrictToType"));
      }
    }
    for (MaintenanceObject each : getMaintenanceObjects()) {
      createHelper(each).validateStandardSoftParameters();
    }
  }

  /**
   * Checks that the To Do entries of failed records can refer to them: each maintenance object
   * has a primary table.
   */
  public void validateStandardToDoCreation() {
    for (MaintenanceObject each : getMaintenanceObjects()) {
      MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(each.getId());
      if (moInfo == null || moInfo.getPrimaryTableId() == null || moInfo.getMetaInfo() == null) {
        addError(MessageRepository.maintenanceObjectHasNoPrimaryTable(each));
      }
    }
  }

  /**
   * @return the work: a unit for each record selected for each maintenance object
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public JobWork createJobWork() {
    List<ThreadWorkUnit> units = new ArrayList<ThreadWorkUnit>();
    for (MaintenanceObject each : getMaintenanceObjects()) {
      for (EntityId id : createHelper(each).getIds()) {
        units.add(new ThreadWorkUnit(new MOTransitionWorkUnit(each.getId(), id)));
      }
    }
    return DefaultJobWork.createForThreadWorkUnitList(units, parameters.getThreadCount());
  }

  private AbstractAutoTransitionBatchHelper<P> createHelper(MaintenanceObject mo) {
    return factory.createTransitionHelper(parameters, mo, isRestrictedByBatchCode, restrictToBusinessObject,
        restrictToBOStatus, restrictToType);
  }

  /**
   * @return the maintenance object given, else those whose business objects have statuses linked to
   *         the batch control
   */
  private List<MaintenanceObject> getMaintenanceObjects() {
    List<MaintenanceObject> result = new ArrayList<MaintenanceObject>();
    if (maintenanceObject != null) {
      result.add(maintenanceObject);
      return result;
    }
    PreparedStatement query = createPreparedStatement("select distinct BO.MAINT_OBJ_CD from F1_BUS_OBJ BO, "
        + "F1_BO_LIFECYCLE_STATUS_VW BOS where BO.BUS_OBJ_CD = BOS.BUS_OBJ_CD and BOS.BATCH_CD = :batchControlId "
        + "order by BO.MAINT_OBJ_CD", getClass().getName());
    query.bindId("batchControlId", parameters.getBatchControlId());
    for (QueryResultRow each : query.list()) {
      MaintenanceObject_Id id = (MaintenanceObject_Id) each.getId("MAINT_OBJ_CD", MaintenanceObject.class);
      MaintenanceObject mo = (id == null) ? null : id.getEntity();
      if (mo != null) {
        result.add(mo);
      }
    }
    return result;
  }
}
