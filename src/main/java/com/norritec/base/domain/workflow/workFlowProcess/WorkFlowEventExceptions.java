/*
 * Child list of the workflow event exceptions owned by a workflow event, offering only adding and
 * removing child entities.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.workflow.workFlowEventException.WorkFlowEventException;

public interface WorkFlowEventExceptions extends SimpleEntityList<WorkFlowEventException> {

  public WorkFlowEvent getOwner();

  public boolean add(WorkFlowEventException child);

  public boolean remove(WorkFlowEventException child);
}
