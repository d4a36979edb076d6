/*
 * Child list of a workflow event's contexts. add with a DTO keys the new child by the owner's id,
 * a context type lookup and a context value, and a child can also be removed by its id.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.WorkFlowEventContextLookup;

public interface WorkFlowEventContexts extends SimpleEntityList<WorkFlowEventContext> {

  public WorkFlowEvent getOwner();

  public WorkFlowEventContext_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public WorkFlowEventContext add(WorkFlowEventContext_DTO dto, WorkFlowEventContextLookup workFlowEventContextType, String contextValue);

  public boolean add(WorkFlowEventContext child);

  public boolean remove(WorkFlowEventContext child);

  public boolean remove(WorkFlowEventContext_Id childId);
}
