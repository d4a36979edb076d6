/*
 * Mirrors the next-panel key for the Hibernate POJO layer: the parent process panel POJO or its
 * id, plus an upper-cased next panel name.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * Base POJO ID - Identifier information of the entity
 */
public class NextPanel_POJO_Id extends HibernatePOJOCompositeId {
  private ProcessPanel_POJO _processPanel;
  private ProcessPanel_POJO_Id _processPanelId;
  private String _nextPanel;

  // 'One' side of one-to-many
  public ProcessPanel_POJO getProcessPanel() {
    return _processPanel;
  }

  /**
   * Setting the POJO also sets its id, and a null value clears both.
   */
  protected void setProcessPanel(ProcessPanel_POJO aValue) {
    _processPanel = aValue;
    if (aValue == null) {
      _processPanelId = null;
    }
    else {
      _processPanelId = aValue.getId();
    }
  }

  protected void setProcessPanelId(ProcessPanel_POJO_Id anId) {
    _processPanelId = anId;
  }
  
  
  public ProcessPanel_POJO_Id getProcessPanelId() {
    return _processPanelId;
  }

      
  public String getNextPanel() {
    return _nextPanel;
  }

  protected void setNextPanel(String value) {
    // Same normalization as NextPanel_Id, with a 30-character limit and upper-casing, but the
    // validator is called without the boolean flag.
    _nextPanel = validateAndFormatStringComponent("NEXT_PANEL_NAME               ", value, 30);
    _nextPanel = (_nextPanel == null) ? null : _nextPanel.toUpperCase();
  }

  public String getEntityName() {
    return "nextPanel";
  }
  
  public String[] getManyToOneProperties() {
    return new String[] { "processPanelId" };
  }
  
  public String[] getSimpleProperties() {
    return new String[] { "nextPanel" };
  }
}
