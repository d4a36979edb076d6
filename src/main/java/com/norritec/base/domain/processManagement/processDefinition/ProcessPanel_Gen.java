/*
 * Sets out the abstract base for the process panel entity. It lists the accessors a panel offers:
 * its id, its scalar values, its referenced ids with matching fetch methods for the referenced
 * entities, its next panels, its transfer object and the lists that own it. Every accessor here
 * throws UnsupportedOperationException, so a working entity needs a subclass that overrides each
 * one it uses. Only thisEntity has a real body.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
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
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Base entity class for ProcessPanel; all accessors are supplied by generated persistence code.
 */
public abstract class ProcessPanel_Gen extends AbstractBusinessEntity<ProcessPanel> {

    protected ProcessPanel thisEntity() {
        // Succeeds only when the runtime class also implements ProcessPanel; otherwise the cast
        // throws ClassCastException.
        return (ProcessPanel) this;
    }

    /**
     * Return the identifier
     */
    public ProcessPanel_Id getId() {
        // Like every accessor below, this fails when it is called rather than when it is compiled,
        // so an accessor a subclass does not override shows up only on first use.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public PanelTypeLookup getPanelType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public String getParentPanel() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public BigInteger getDisplaySequence() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public Bool getFinalPanel() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public Bool getInitialPanel() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    /**
     * Unlike the UI map, data area, script and title references, the label is exposed here
     * directly as a Field, with no id getter.
     */
    public Field getPanelLabel() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public UiMap_Id getUiMapId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public UiMap fetchUiMap() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public DataArea_Id getDataAreaId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public DataArea fetchDataArea() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public Script_Id getPostProcessingScriptId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public Script fetchPostProcessingScript() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public Script_Id getPreProcessingScriptId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public Script fetchPreProcessingScript() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public Field_Id getPanelTitleId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    public Field fetchPanelTitle() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Overloads the inherited setDTO below. A call whose argument has static type ProcessPanel_DTO
     * binds to this one, and any other DataTransferObject of ProcessPanel binds to the other, so
     * overriding one does not change calls that bind to the other.
     */
    public void setDTO(ProcessPanel_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Return the detail as a DTO object.
     */
    @Override
    public ProcessPanel_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    
    /**
     * Returns the panels that follow this one, wrapped in a ProcessPanelNextPanels object.
     */
    public ProcessPanelNextPanels getNextPanels() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Set the detail as a DTO object.
     */
    @Override
    public void setDTO(DataTransferObject<ProcessPanel> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");

    }

    @Override
    public List<SimpleEntityList<ProcessPanel>> getOwningLists() {
        // Gives the lists this entity belongs to.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
