/*
 * Mirrors a process panel row as a plain bean, with a no-argument constructor and a getter and
 * setter for each column. It holds its composite id, the panel values, the referenced records, the
 * next panels set and a version number. Lookups are held as HibernatePOJOLookup values rather than
 * typed lookups. The panel label is held as a Field_POJO object, while the other references are id
 * objects. No setter checks or converts its input.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.dataArea.DataArea_POJO_Id;
import com.norritec.base.domain.common.script.Script_POJO_Id;
import com.norritec.base.domain.common.uiMap.UiMap_POJO_Id;
import com.norritec.base.domain.database.field.Field_POJO;
import com.norritec.base.domain.database.field.Field_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * POJO for entity: ProcessPanel
 */
public class ProcessPanel_POJO {

  private ProcessPanel_POJO_Id id;

  private HibernatePOJOLookup panelType;

  private String  parentPanel;

  private BigInteger  displaySequence;

  private Bool  finalPanel;

  private HibernatePOJOLookup customizationOwner;

  private Bool  initialPanel;

  private Field_POJO panelLabel;

  private UiMap_POJO_Id    uiMapId;

  private DataArea_POJO_Id    dataAreaId;

  private Script_POJO_Id    postProcessingScriptId;

  private Script_POJO_Id    preProcessingScriptId;

  private Field_POJO_Id    panelTitleId;


  /**
   * A raw set that starts empty, so the getter returns a set until setNextPanels replaces it,
   * possibly with null.
   */
  private Set nextPanels = new HashSet();

  public ProcessPanel_POJO() {
  }


  public ProcessPanel_POJO_Id getId() {
      return id;
    }

  public void setId(ProcessPanel_POJO_Id newId) {
    this.id = newId;
    }

  public HibernatePOJOLookup getPanelType() {
      return panelType;
    }

  public void setPanelType(HibernatePOJOLookup value) {
    this.panelType = value;
    }

  public String getParentPanel() {
      return parentPanel;
    }

  public void setParentPanel(String value) {
  this.parentPanel = value;
  }

  public BigInteger getDisplaySequence() {
      return displaySequence;
    }

  public void setDisplaySequence(BigInteger value) {
    this.displaySequence = value;
    }

  public Bool getFinalPanel() {
      return finalPanel;
    }
  public void setFinalPanel(Bool value) {
    this.finalPanel = value;
    }

  public HibernatePOJOLookup getCustomizationOwner() {
      return customizationOwner;
    }

  public void setCustomizationOwner(HibernatePOJOLookup value) {
    this.customizationOwner = value;
    }

  public Bool getInitialPanel() {
      return initialPanel;
    }

  public void setInitialPanel(Bool value) {
    this.initialPanel = value;
    }

  public Field_POJO getPanelLabel() {
      return panelLabel;
    }

  public void setPanelLabel(Field_POJO theValue) {
    this.panelLabel = theValue;
  }

  public UiMap_POJO_Id getUiMapId() {
        return uiMapId;
      }

  public void setUiMapId(UiMap_POJO_Id newId) {
    this.uiMapId = newId;
      }

  public DataArea_POJO_Id getDataAreaId() {
        return dataAreaId;
      }

  public void setDataAreaId(DataArea_POJO_Id newId) {
    this.dataAreaId = newId;
      }

  public Script_POJO_Id getPostProcessingScriptId() {
      return postProcessingScriptId;
      }

  public void setPostProcessingScriptId(Script_POJO_Id newId) {
    this.postProcessingScriptId = newId;
      }

  public Script_POJO_Id getPreProcessingScriptId() {
      return preProcessingScriptId;
      }

  public void setPreProcessingScriptId(Script_POJO_Id newId) {
    this.preProcessingScriptId = newId;
      }

  public Field_POJO_Id getPanelTitleId() {
        return panelTitleId;
      }

  public void setPanelTitleId(Field_POJO_Id newId) {
    this.panelTitleId = newId;
      }

  public Set getNextPanels() {
      return nextPanels;
    }

  public void setNextPanels(Set newSet) {
    this.nextPanels = newSet;
      }

  /**
   * @return Returns the version.
   */
  public long getVersion() {
    return version;
  }

  /**
   * @param newVersion version of this entity
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Public, so it can be read and written directly as well as through its getter and setter.
   */
  public long version;
  
  @Override
  public String toString() {

    // Needs id to be set: with a null id, the toString call throws NullPointerException.
    return  "Entity: " + id.toString();
  }
}
