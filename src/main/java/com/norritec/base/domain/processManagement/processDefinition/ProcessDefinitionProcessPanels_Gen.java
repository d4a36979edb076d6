/*
 * Backs a process definition's panel collection with a set supplied by the owning entity. Each new
 * child's key is built from the owner's id plus a panel code. The DTO is then turned into an
 * entity and added through the base class's guarded add.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class ProcessDefinitionProcessPanels_Gen extends AbstractEntityList<ProcessPanel> implements
    ProcessDefinitionProcessPanels {

  public ProcessDefinitionProcessPanels_Gen(BusinessEntity owner, Set<ProcessPanel> theSet) {
    super(owner, theSet);
  }

  public ProcessDefinition getOwner() {
    return (ProcessDefinition) getAbstractOwner();
  }

  public ProcessPanel add(ProcessPanel_DTO childDTO, String panel) {
    // The key always takes the process part from this owner. The panel part may be null when the
    // generic add below receives a DTO with no id.
    ProcessPanel_Id childId = new ProcessPanel_Id(getOwner().getId(), panel);
    childDTO.setId(childId);
    ProcessPanel child = childDTO.newEntity();
    add(child);
    return child;
  }

  public ProcessPanel add(DataTransferObject dto) {
    ProcessPanel_DTO childDTO = (ProcessPanel_DTO) dto;
    ProcessPanel_Id passedChildId = childDTO.getId();
    // Only the panel part of an id already on the DTO is kept. Its process part is replaced by
    // this owner's id, so a DTO copied from another definition is re-parented here.
    return add(childDTO, (passedChildId == null ? null : passedChildId.getPanel()));
  }

  public boolean add(ProcessPanel child) {
    return safeAdd(child);
  }

  public boolean remove(ProcessPanel child) {
    return safeRemove(child);
  }

  public boolean remove(ProcessPanel_Id childId) {
    // Resolves the id to its entity first, so removal still goes through safeRemove.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ProcessPanel) anId.getEntity());
  }

  public ProcessPanel_DTO newChildDTO() {
    // The DTO is created by the current session, so this needs an active session context.
    return (ProcessPanel_DTO) SessionHolder.getSession().createDTO(ProcessPanel.class);
  }
}
