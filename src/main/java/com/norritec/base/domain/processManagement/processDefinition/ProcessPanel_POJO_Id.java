/*
 * Holds the process panel key in bean form: the process record, its id and an upper-cased panel
 * name. setProcess derives the id from the record, and a null record clears it. The name is
 * formatted with a 30-character limit before it is upper-cased, and null is kept as null.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * POJO Composite ID class for entity: ProcessPanel
 */
public class ProcessPanel_POJO_Id extends HibernatePOJOCompositeId {

    private ProcessDefinition_POJO _process;

  private ProcessDefinition_POJO_Id _processId;

  private String _panel;

  public ProcessDefinition_POJO getProcess() {
    return _process;
  }

  protected void setProcess(ProcessDefinition_POJO aValue) {
    _process = aValue;
    if (aValue == null) {
      _processId = null;
    }
    else {
      _processId = aValue.getId();
    }
  }

  protected void setProcessId(ProcessDefinition_POJO_Id anId) {
    _processId = anId;
  }

  public ProcessDefinition_POJO_Id getProcessId() {
    return _processId;
  }

  public String getPanel() {
    return _panel;
  }

  protected void setPanel(String value) {
    _panel = validateAndFormatStringComponent("PANEL_NAME                    ", value, 30);
    _panel = _panel == null ? null : _panel.toUpperCase();
  }

    @Override
  public String getEntityName() {
    return "processPanel";
  }

    @Override
  public String[] getManyToOneProperties() {
        return new String[] {"processId" };
  }

    @Override
  public String[] getSimpleProperties() {
        return new String[] {"panel" };
  }
}
