/*
 * Flat persistence-side view of a process definition. Each lookup is a HibernatePOJOLookup, the
 * related business objects and scripts use their POJO types, and the XML data area is a DOM
 * Document. The getters and setters store and return the references exactly as given, with no
 * validation or copying. processPanels starts as an empty HashSet, while languageEntities starts
 * as null until it is set.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.Set;

public class ProcessDefinition_POJO {
    /**
     * toString dereferences this id, so it must be set before the object is printed or logged.
     */
    private com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_Id id;
    private HibernatePOJOLookup retainOnCompletion;
    private HibernatePOJOLookup customizationOwner;
    private HibernatePOJOLookup allowDelete;
    private HibernatePOJOLookup status;
    private HibernatePOJOLookup autoSave;
    private org.w3c.dom.Document businessObjectXMLDataArea;
    private com.norritec.base.domain.common.businessObject.BusinessObject_POJO processStoreBO;
    private com.norritec.base.domain.common.businessObject.BusinessObject_POJO businessObject;
    private com.norritec.base.domain.common.script.Script_POJO processStoreManagerServiceScript;
    private com.norritec.base.domain.common.script.Script_POJO processExecutionBPAScript;
    /**
     * Raw Set initialised to an empty HashSet, so getProcessPanels returns an empty set rather
     * than null unless setProcessPanels(null) is called.
     */
    private java.util.Set processPanels = new java.util.HashSet();
    /**
     * The field is public and also has accessors, so it can be changed either way.
     */
    public long version;

    public com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_Id getId() {
        return id;
    }

    public void setId(com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_Id newId) {
        id = newId;
    }

    public HibernatePOJOLookup getRetainOnCompletion() {
        return retainOnCompletion;
    }

    public void setRetainOnCompletion(HibernatePOJOLookup value) {
        retainOnCompletion = value;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }

    public HibernatePOJOLookup getAllowDelete() {
        return allowDelete;
    }

    public void setAllowDelete(HibernatePOJOLookup value) {
        allowDelete = value;
    }

    public HibernatePOJOLookup getStatus() {
        return status;
    }

    public void setStatus(HibernatePOJOLookup value) {
        status = value;
    }

    public HibernatePOJOLookup getAutoSave() {
        return autoSave;
    }

    public void setAutoSave(HibernatePOJOLookup value) {
        autoSave = value;
    }

    public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
        businessObjectXMLDataArea = value;
    }

    public com.norritec.base.domain.common.businessObject.BusinessObject_POJO getProcessStoreBO() {
        return processStoreBO;
    }

    public void setProcessStoreBO(
            com.norritec.base.domain.common.businessObject.BusinessObject_POJO theValue) {
        processStoreBO = theValue;
    }

    public com.norritec.base.domain.common.businessObject.BusinessObject_POJO getBusinessObject() {
        return businessObject;
    }

    public void setBusinessObject(
            com.norritec.base.domain.common.businessObject.BusinessObject_POJO theValue) {
        businessObject = theValue;
    }

    public com.norritec.base.domain.common.script.Script_POJO getProcessStoreManagerServiceScript() {
        return processStoreManagerServiceScript;
    }

    public void setProcessStoreManagerServiceScript(
            com.norritec.base.domain.common.script.Script_POJO theValue) {
        processStoreManagerServiceScript = theValue;
    }

    public com.norritec.base.domain.common.script.Script_POJO getProcessExecutionBPAScript() {
        return processExecutionBPAScript;
    }

    public void setProcessExecutionBPAScript(com.norritec.base.domain.common.script.Script_POJO theValue) {
        processExecutionBPAScript = theValue;
    }

    public java.util.Set getProcessPanels() {
        return processPanels;
    }

    /**
     * Replaces the whole set reference; after this, the old set is no longer referenced by this
     * object.
     */
    public void setProcessPanels(java.util.Set newSet) {
        processPanels = newSet;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    /**
     * Unlike processPanels, this field has no initialiser, so getLanguageEntities returns null
     * until setLanguageEntities is called.
     */
    public java.util.Set languageEntities;

    public Set getLanguageEntities() {
        return languageEntities;
    }

    public void setLanguageEntities(java.util.Set newLanguageEntities) {
        languageEntities = newLanguageEntities;
    }

    /**
     * Builds "Entity: " followed by the id's own string form, and throws NullPointerException when
     * id is null.
     */
    @Override
    public String toString() {
        return "Entity: " + id.toString();
    }
}
