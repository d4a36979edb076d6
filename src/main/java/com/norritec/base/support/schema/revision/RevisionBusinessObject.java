package com.norritec.base.support.schema.revision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.objectRevision.ObjectRevision;
import com.norritec.base.domain.common.objectRevision.ObjectRevision_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.LifeCycleBusinessObjectStateInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A revision of a revised object, with its instance of the revision business object. The
 * revision is checked in (or, for another user's revision, checked in by force) by moving the
 * instance to the status its life cycle gives for that, and updating the instance.
 */
public class RevisionBusinessObject {

  private static final Logger logger = LoggerFactory.getLogger(RevisionBusinessObject.class);

  private final ObjectRevision revision;

  private BusinessObjectInstance instance;

  RevisionBusinessObject(ObjectRevision revision) {
    this.revision = revision;
  }

  public ObjectRevision_Id getId() {
    return revision.getId();
  }

  /**
   * @return the instance of the revision's business object (read the first time it is asked for)
   */
  public BusinessObjectInstance getBOInstance() {
    if (instance == null) {
      instance = BusinessObjectDispatcher.readAsBOInstance(getBusinessObjectInfo(), revision);
    }
    return instance;
  }

  /**
   * @return the id of the revised object: its maintenance object's entity with the revision's key
   *         values
   */
  public EntityId getRevisedId() {
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(
        revision.getMaintenanceObject().getId());
    List<String> keys = new ArrayList<String>();
    for (String each : new String[] {revision.getPrimaryKeyValue1(), revision.getPrimaryKeyValue2(),
        revision.getPrimaryKeyValue3(), revision.getPrimaryKeyValue4(), revision.getPrimaryKeyValue5()}) {
      if (!StringUtilities.isBlankOrNull(each)) {
        keys.add(each.trim());
      }
    }
    return moInfo.getEntityId(keys);
  }

  /**
   * @return when the revision's status last changed
   */
  public DateTime getStatusUpdateTime() {
    return revision.getStatusDateTime();
  }

  /**
   * @return the user of the revision (who checked the object out)
   */
  public User getUser() {
    return revision.fetchUser();
  }

  /**
   * Moves the instance to the status of a check-in: the default next status of its status.
   */
  public void markForCheckin() {
    setStatus(findNextStatus(false));
  }

  /**
   * Moves the instance to the status of a forced check-in: the status reached from its status that
   * needs the access to force a check-in.
   */
  public void markForForceCheckin() {
    setStatus(findNextStatus(true));
  }

  private BusinessObjectInfo getBusinessObjectInfo() {
    return BusinessObjectInfoCache.getBusinessObjectInfo(revision.getBusinessObject().getId());
  }

  private BusinessObjectStatusCode findNextStatus(boolean forced) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo();
    BusinessObjectStatusCode current = new BusinessObjectStatusCode(boInfo.getLifeCycleBusinessObjectId(),
        revision.getStatus().trim());
    BusinessObjectStatusCode fallback = boInfo.getRequiredStateInfo(current).getNextDefaultState();
    for (BusinessObjectStatusCode each : boInfo.getAllowedStatusTransitionsFrom(current)) {
      LifeCycleBusinessObjectStateInfo target = boInfo.getLifeCycleBusinessObjectInfo().getRequiredStateInfo(each);
      boolean forcing = target.getAccessMode() != null && target.getAccessMode().isForceCheckIn();
      if (forcing == forced && (forced || fallback == null)) {
        return each;
      }
    }
    if (fallback == null) {
      throw LoggedException.raised(logger, "Revision " + getId() + " in status " + current
          + " has no status to be " + (forced ? "force " : "") + "checked in to");
    }
    return fallback;
  }

  /**
   * Sets the status in the instance: the field mapped to the maintenance object's status field.
   */
  private void setStatus(BusinessObjectStatusCode status) {
    BusinessObjectInfo boInfo = getBusinessObjectInfo();
    String statusField = boInfo.getMaintenanceObjectInfo().getStatusFieldName();
    for (MappedSchemaNodeMD each : boInfo.getSchemaMD().getMappedChildren()) {
      if (each instanceof SchemaFieldMD && statusField != null
          && statusField.trim().equals(((SchemaFieldMD<?>) each).getMapping().getMapValue())) {
        getBOInstance().set(each.getName(), status.getStatusString());
        return;
      }
    }
    throw LoggedException.raised(logger, "The schema of business object " + boInfo.getName()
        + " has no field for status field " + statusField);
  }
}
