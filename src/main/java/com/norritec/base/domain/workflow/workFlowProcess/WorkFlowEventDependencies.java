/*
 * Child list of a workflow event's dependencies, offering only adding and removing child entities.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.SimpleEntityList;

public interface WorkFlowEventDependencies extends SimpleEntityList<WorkFlowEventDependency> {

  public WorkFlowEvent getOwner();

  public boolean add(WorkFlowEventDependency child);

  public boolean remove(WorkFlowEventDependency child);
}
