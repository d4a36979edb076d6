/*
 * Identifies one record of one maintenance object, so that a transition batch spanning several
 * maintenance objects can queue it as a thread work unit. The pair of ids decides equality,
 * hashing and the text form. A unit counts as null when its record id is missing or null.
 */
package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

import java.util.Objects;

/**
 * The unit of work of a transition batch that goes over several maintenance objects: a record of a
 * maintenance object.
 */
public final class MOTransitionWorkUnit implements Id {

  private static final long serialVersionUID = 1L;

  private final MaintenanceObject_Id maintenanceObjectId;

  private final EntityId<?> primaryId;

  public MOTransitionWorkUnit(MaintenanceObject_Id maintenanceObjectId, EntityId<?> primaryId) {
    this.maintenanceObjectId = maintenanceObjectId;
    this.primaryId = primaryId;
  }

  public MaintenanceObject_Id getMaintenanceObjectId() {
    return maintenanceObjectId;
  }

  /**
   * @return the id of the record
   */
  public EntityId<?> getPrimaryId() {
    return primaryId;
  }

  @Override
  public boolean isNull() {
    // Only the record id decides nullness; the maintenance object id is not checked here.
    return primaryId == null || primaryId.isNull();
  }

  @Override
  public void appendContents(StringBuilder builder) {
    // The text is the trimmed maintenance object code, a colon, then whatever the record id
    // appends; with no record id it ends at the colon.
    builder.append(maintenanceObjectId.getTrimmedValue()).append(':');
    if (primaryId != null) {
      primaryId.appendContents(builder);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof MOTransitionWorkUnit)) {
      return false;
    }
    MOTransitionWorkUnit that = (MOTransitionWorkUnit) other;
    return Objects.equals(maintenanceObjectId, that.maintenanceObjectId) && Objects.equals(primaryId, that.primaryId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(maintenanceObjectId, primaryId);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    appendContents(builder);
    return builder.toString();
  }
}
