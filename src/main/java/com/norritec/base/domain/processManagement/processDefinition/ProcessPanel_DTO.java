/*
 * Carries the editable values of one process panel as a transfer object: panel type, parent panel
 * name, display order, initial and final flags, customization owner, and id references to label
 * and title fields, a UI map, a data area and pre- and post-processing scripts. Each id reference
 * has a plain getter and setter plus a fetch method that turns the id into its entity. The object
 * also carries a version number for optimistic locking.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PanelTypeLookup;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.common.uiMap.UiMap;
import com.norritec.base.domain.common.uiMap.UiMap_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * JAVA Class for BO - Process Panel.
 */

public class ProcessPanel_DTO extends AbstractDataTransferObject<ProcessPanel> implements
    Versioned {

  private long version;
  /**
   * Value fields start as non-null defaults: lookups built from an empty code, an empty parent
   * panel, a display sequence of zero and both flags FALSE, so readers of a fresh object need no
   * null checks for them.
   */
  private PanelTypeLookup panelType = LookupHelper.getLookupInstance(PanelTypeLookup.class, "");
  private String parentPanel = "";
  private BigInteger displaySequence = BigInteger.ZERO;
  private Bool finalPanel = Bool.FALSE;
  private CustomizationOwnerLookup customizationOwner = LookupHelper
      .getLookupInstance(CustomizationOwnerLookup.class, "");
  private Bool initialPanel = Bool.FALSE;
  /**
   * The id references start null, and the fetch methods treat a null reference and a null-valued
   * id alike.
   */
  private Field_Id panelLabelId;
  private UiMap_Id uiMapId;
  private DataArea_Id dataAreaId;
  private Script_Id postProcessingScriptId;
  private Script_Id preProcessingScriptId;
  private Field_Id panelTitleId;

  @Override
  public String entityName() {
    // Matches the entity name that ProcessPanel_Id reports.
    return "processPanel";
  }

  /**
   * Return the identifier
   */
  @Override
  public ProcessPanel_Id getId() {
    // Casts the id kept by the base class, so it assumes that id is a ProcessPanel_Id.
    return (ProcessPanel_Id) getAbstractId();
  }

  /**
   * Return the version for optimistic locking.
   */
  @Override
  public long getVersion() {
    return version;
  }

  /**
   * Set the version for optimistic locking.
   */
  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public PanelTypeLookup getPanelType() {
    return panelType;
  }

  public void setPanelType(PanelTypeLookup value) {
    panelType = value;
  }

  public String getParentPanel() {
    return parentPanel;
  }

  public void setParentPanel(String value) {
    // Passes the field name and a limit of 30 to modifyVarCharString. That is the same length
    // ProcessPanel_Id allows for a panel name, which matters because the parent is looked up by
    // this name.
    parentPanel = modifyVarCharString("parentPanel", value, 30);
  }

  public BigInteger getDisplaySequence() {
    return displaySequence;
  }

  public void setDisplaySequence(BigInteger value) {
    displaySequence = value;
  }

  public Bool getFinalPanel() {
    return finalPanel;
  }

  public void setFinalPanel(Bool value) {
    finalPanel = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public Bool getInitialPanel() {
    return initialPanel;
  }

  public void setInitialPanel(Bool value) {
    initialPanel = value;
  }

  public Field_Id getPanelLabelId() {
    return panelLabelId;
  }


  public void setPanelLabelId(Field_Id theValue) {
    panelLabelId = theValue;
  }


  public Field fetchPanelLabel() {
    Field_Id id = getPanelLabelId();
    // Returns null both when no id is set and when the id reports isNull, so callers get an entity
    // only for a real reference; the other fetch methods follow the same pattern.
    if ((id != null) && (!(id.isNull()))) {
      return id.getEntity();
    } else {
      return null;
    }
  }

  public UiMap_Id getUiMapId() {
    return uiMapId;
  }


  public void setUiMapId(UiMap_Id theValue) {
    uiMapId = theValue;
  }


  public UiMap fetchUiMap() {
    UiMap_Id id = getUiMapId();
    if ((id != null) && (!(id.isNull()))) {
      return id.getEntity();
    } else {
      return null;
    }
  }


  public DataArea_Id getDataAreaId() {
    return dataAreaId;
  }


  public void setDataAreaId(DataArea_Id theValue) {
    dataAreaId = theValue;
  }


  public DataArea fetchDataArea() {
    DataArea_Id id = getDataAreaId();
    if ((id != null) && (!(id.isNull()))) {
      return id.getEntity();
    } else {
      return null;
    }
  }


  public Script_Id getPostProcessingScriptId() {
    return postProcessingScriptId;
  }

  public void setPostProcessingScriptId(Script_Id theValue) {
    postProcessingScriptId = theValue;
  }

  public Script fetchPostProcessingScript() {
    Script_Id id = getPostProcessingScriptId();
    if ((id != null) && (!(id.isNull()))) {
      return id.getEntity();
    } else {
      return null;
    }
  }


  public Script_Id getPreProcessingScriptId() {
    return preProcessingScriptId;
  }


  public void setPreProcessingScriptId(Script_Id theValue) {
    preProcessingScriptId = theValue;
  }


  public Script fetchPreProcessingScript() {
    Script_Id id = getPreProcessingScriptId();
    if ((id != null) && (!(id.isNull()))) {
      return id.getEntity();
    } else {
      return null;
    }
  }

  public Field_Id getPanelTitleId() {
    return panelTitleId;
  }

  public void setPanelTitleId(Field_Id theValue) {
    panelTitleId = theValue;
  }

  public Field fetchPanelTitle() {
    Field_Id id = getPanelTitleId();
    if ((id != null) && (!(id.isNull()))) {
      return id.getEntity();
    } else {
      return null;
    }
  }

  @Override
  public ProcessPanel newEntity() {
    // Leaves the creation of the entity to the base class.
    return abstractNewEntity();
  }


}
