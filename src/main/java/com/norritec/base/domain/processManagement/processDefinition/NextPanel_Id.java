/*
 * Composite key for a next-panel record: the parent process panel's id plus an upper-cased next
 * panel name of up to 30 characters. An id is built from a panel entity, a panel id, or a map
 * keyed by column name, and toMap turns it back into a map with the same three keys. The panel
 * entity is fetched on first use from the stored id and cached in a transient field.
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
 * Identifier for the Next Panel entity.
 */
public class NextPanel_Id extends EntityCompositeId<NextPanel> {
  /**
   * Shared sentinel id built on ProcessPanel_Id.NULL, so its toMap copies that id's PROCESS_CD and
   * PANEL_NAME values.
   */
  public final static NextPanel_Id NULL = new NextPanel_Id(ProcessPanel_Id.NULL, "");

  /**
   * Key columns in order PROCESS_CD, PANEL_NAME, NEXT_PANEL_NAME; getConstructorFields hands back
   * this one static list, and the map constructor reads the same keys.
   */
  private static Collection<String> constructorFields = new ArrayList();
  static {
    constructorFields.add("PROCESS_CD");
    constructorFields.add("PANEL_NAME");
    constructorFields.add("NEXT_PANEL_NAME");
  }

  /**
   * Transient, so it is not serialized; after deserialization getProcessPanel fetches it again
   * through _processPanelId.getEntity().
   */
  private transient ProcessPanel _processPanel;
  private ProcessPanel_Id _processPanelId;
  private String _nextPanel;

  
  /**
   * Keeps the entity and takes the id from it; a null panel leaves both the entity and the id
   * null.
   */
  public NextPanel_Id(ProcessPanel processPanel, String nextPanel) {
    setProcessPanel(processPanel);
    setNextPanel(nextPanel);
  }
  
  public NextPanel_Id(ProcessPanel_Id processPanelId, String nextPanel) {
    setProcessPanelId(processPanelId);
    setNextPanel(nextPanel);
  }

  /**
   * Constructs an id for this entity using the provided value pairs.
   */
  public NextPanel_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Copies only the two parent-key entries into a fresh map for ProcessPanel_Id; a missing key
    // is stored as a null value.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("PROCESS_CD", valuePairs.get("PROCESS_CD"));
    subMap.put("PANEL_NAME", valuePairs.get("PANEL_NAME"));
    setProcessPanelId(new ProcessPanel_Id(subMap));
    setNextPanel((String) valuePairs.get("NEXT_PANEL_NAME"));
  }

  private NextPanel_Id() { 
  }

  /**
   * Provides ability to convert the ID into a value pair form.
   */
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the keys in insertion order: PROCESS_CD, PANEL_NAME, NEXT_PANEL_NAME.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no panel id set, the values come from the NULL panel id, so the map still holds all
    // three keys.
    if (_processPanelId != null) {
      subMap = _processPanelId.toMap();
    } else {
      subMap = ProcessPanel_Id.NULL.toMap();
    }
    map.put("PROCESS_CD", subMap.get("PROCESS_CD"));
    map.put("PANEL_NAME", subMap.get("PANEL_NAME"));
    map.put("NEXT_PANEL_NAME", _nextPanel);
    return map;
  }

  public ProcessPanel getProcessPanel() {
    // Lazy load: the first call fetches and caches the entity, and later calls reuse it.
    if (_processPanel == null) {
      _processPanel = _processPanelId.getEntity();
    }
    return _processPanel;
  }

  private void setProcessPanel(ProcessPanel aValue) {
    _processPanel = aValue;
    if (aValue == null) {
      _processPanelId = null;
    }
    else {
      _processPanelId = aValue.getId();
    }
  }

  private void setProcessPanelId(ProcessPanel_Id anId) {
    _processPanelId = anId;
  }

  public ProcessPanel_Id getProcessPanelId() {
    return _processPanelId;
  }

  public String getNextPanel() {
    return _nextPanel;
  }

  private void setNextPanel(String value) {
    // The superclass validator gets the column name, a maximum length of 30 and a true flag; the
    // result is then upper-cased, so "start" is stored as "START", while null stays null.
    _nextPanel = validateAndFormatStringComponent("NEXT_PANEL_NAME               ", value, 30, true);
    _nextPanel = (_nextPanel == null) ? null : _nextPanel.toUpperCase();
  }

      
  @Override
  public String getEntityName() {
    return "nextPanel";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] { "processPanelId" };
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] { "nextPanel" };
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list is returned, so no property of this id is listed as allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<NextPanel> getEntityInterface() {
    return NextPanel.class;
  }
}
