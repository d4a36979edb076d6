/*
 * Identifies one process panel by two parts, the owning process and an upper-cased panel name, and
 * converts that key to and from a map keyed by PROCESS_CD and PANEL_NAME. It can be built from a
 * process entity, a process id or such a map. When the process entity is known, it is kept
 * alongside the process id.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite ID class for entity: ProcessPanel
 */
public class ProcessPanel_Id extends EntityCompositeId<ProcessPanel> {

    /**
     * A shared empty key, made from the null process id and an empty name.
     */
    public static final ProcessPanel_Id NULL = new ProcessPanel_Id(ProcessDefinition_Id.NULL, "");

  /**
   * Column names in key order, filled once when the class loads and shared by every instance.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("PROCESS_CD");
    constructorFields.add("PANEL_NAME");
  }

  private transient ProcessDefinition _process;

  private ProcessDefinition_Id _processId;

  private String _panel;

  public ProcessPanel_Id(ProcessDefinition process, String panel) {
    setProcess(process);
    setPanel(panel);
  }

  public ProcessPanel_Id(ProcessDefinition_Id processId, String panel) {
    setProcessId(processId);
    setPanel(panel);
  }


  /**
   * Get the ID fields from the valuePairs parameter.
   */
  public ProcessPanel_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        // Builds a one-entry map so the nested process id reads only PROCESS_CD, leaving
        // PANEL_NAME out.
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("PROCESS_CD", valuePairs.get("PROCESS_CD"));
        setProcessId(new ProcessDefinition_Id(subMap));
        setPanel((String) valuePairs.get("PANEL_NAME"));
    }

  private ProcessPanel_Id() {

  }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps PROCESS_CD ahead of PANEL_NAME when iterated; a missing process id
        // falls back to the null process id's map.
        Map<String, Object> map = new LinkedHashMap<>();
        Map<String, Object> subMap;
        if (_processId != null) {
            subMap = _processId.toMap();
        }
        else {
            subMap = ProcessDefinition_Id.NULL.toMap();
        }
        map.put("PROCESS_CD", subMap.get("PROCESS_CD"));
        map.put("PANEL_NAME", _panel);
        return map;
    }

    public ProcessDefinition getProcess() {
        // Loads the process on first use and caches it. The field is transient, so after
        // deserialization it is reloaded from the process id, which must then be set.
        if (_process == null) {
            _process = _processId.getEntity();
        }
        return _process;
    }

  private void setProcess(ProcessDefinition aValue) {
    _process = aValue;
    if (aValue == null) {
      _processId = null;
    }
    else {
      _processId = aValue.getId();
    }
  }

  private void setProcessId(ProcessDefinition_Id anId) {
    _processId = anId;
  }

  public ProcessDefinition_Id getProcessId() {
    return _processId;
  }

  public String getPanel() {
    return _panel;
  }

  private void setPanel(String value) {
    _panel = validateAndFormatStringComponent("PANEL_NAME                    ", value, 30, true);
    // A null result stays null; otherwise the stored name is in upper case, so names that differ
    // only in case give the same key.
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
  
  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }
  
  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, so no key part is listed as allowed to be null.
    List<String> props = new ArrayList<>();
    return props;
  }



  @Override
  public Class<ProcessPanel> getEntityInterface() {
    return ProcessPanel.class;
  }
}
