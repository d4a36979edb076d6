/*
 * Defines the typed list of process panels owned by one process definition. It adds creation of a
 * child from a DTO plus a panel code, and removal either by entity or by id.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.SimpleEntityList;

public interface ProcessDefinitionProcessPanels extends SimpleEntityList<ProcessPanel> {

  public ProcessDefinition getOwner();

  public ProcessPanel_DTO newChildDTO();

  public ProcessPanel add(ProcessPanel_DTO dto, String panel);

  public boolean add(ProcessPanel child);

  public boolean remove(ProcessPanel child);

  public boolean remove(ProcessPanel_Id childId);
}
