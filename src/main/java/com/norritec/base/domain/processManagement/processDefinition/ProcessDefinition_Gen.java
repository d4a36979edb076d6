/*
 * Defines the abstract base of the process definition entity, built on a locale-dependent business
 * entity typed to ProcessDefinition. Nearly every accessor here throws
 * UnsupportedOperationException, so a concrete subclass must override it before it can be called.
 * This covers the lookups, the XML data area, the related business objects and scripts, the
 * panels, DTO conversion and the language text. The one working method, addLanguageEntity, builds
 * a ProcessDefinition_Language from a DTO and adds it to the inherited language-entity collection.
 * getProcessDefinitionInfo stays abstract, and ProcessDefinition_Impl supplies it.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.AllowDeleteLookup;
import com.norritec.base.api.lookup.AutoSaveLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProcessDefinitionStatusLookup;
import com.norritec.base.api.lookup.RetainLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import org.w3c.dom.Document;

/**
 * The Define Process/Process object is used to store information about a
 * specific process. Defining a process establishes a name, controls processing
 * of the process and identifies other objects needed to define the process
 * (business objects, service scripts, etc).
 */
public abstract class ProcessDefinition_Gen extends GenericLocaleDependentBusinessEntity<ProcessDefinition> {

    /**
     * The cast compiles against the ProcessDefinition interface but succeeds at runtime only if
     * the concrete object implements it; otherwise it throws ClassCastException.
     */
    protected ProcessDefinition thisEntity() {
        return (ProcessDefinition) this;
    }

    /**
     * This getter and every getter down to getProcessExecutionBPAScript throws in this class, so a
     * call on an object whose class does not override it fails at runtime rather than returning
     * null.
     */
    public ProcessDefinition_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public RetainLookup getRetainOnCompletion() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public AllowDeleteLookup getAllowDelete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public ProcessDefinitionStatusLookup getStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public AutoSaveLookup getAutoSave() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject getProcessStoreBO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Script getProcessStoreManagerServiceScript() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Script getProcessExecutionBPAScript() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This overload takes the concrete ProcessDefinition_DTO, while the one below overrides the
     * generic DataTransferObject signature; both throw here, so both need overriding.
     */
    public void setDTO(ProcessDefinition_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public ProcessDefinition_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public ProcessDefinitionProcessPanels getProcessPanels() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public ProcessDefinition_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The dto must really be a ProcessDefinition_DTO, or the cast inside throws ClassCastException
     * before anything is added.
     */
    @Override
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        verifyFreshState();
        // The package-private constructor records freshness info for the new language entity, so
        // its own verifyFreshState calls pass during setDTO.
        ProcessDefinition_Language languageEntity = new ProcessDefinition_Language();
        // setDTO keys the language entity by the DTO's process id and the given language's id, and
        // copies the descriptions from the DTO.
        languageEntity.setDTO((ProcessDefinition_DTO) dto, language);
        getLanguageEntities().add(languageEntity);
    }

    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * ProcessDefinition_Impl implements this by passing the entity's id to a
     * GenericMOInfoRetriever.
     */
    public abstract String getProcessDefinitionInfo();

    @Override
    public void setDTO(DataTransferObject<ProcessDefinition> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Like the getters, delete throws unless a subclass overrides it.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
