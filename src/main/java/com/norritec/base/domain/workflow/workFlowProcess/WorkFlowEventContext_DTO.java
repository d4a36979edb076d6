/*
 * Holds the values for a new workflow event context. Besides the id kept by
 * AbstractDataTransferObject it carries only the version, and newEntity passes these values to
 * abstractNewEntity.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of WorkFlowEventContext; newEntity builds the entity from them.
 */
public class WorkFlowEventContext_DTO extends AbstractDataTransferObject<WorkFlowEventContext> implements Versioned {

  private long version;

  @Override
  public String entityName() {
    return "workFlowEventContext";
  }

  @Override
  public WorkFlowEventContext_Id getId() {
    // Throws ClassCastException if the abstract id is not a WorkFlowEventContext_Id.
    return (WorkFlowEventContext_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  @Override
  public WorkFlowEventContext newEntity() {
    return abstractNewEntity();
  }
}
