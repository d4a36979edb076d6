package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AllowDeleteLookup;
import com.norritec.base.api.lookup.AutoSaveLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProcessDefinitionStatusLookup;
import com.norritec.base.api.lookup.RetainLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Persistent form of a process definition. Each getter calls verifyFreshState before reading a
 * field, but the setters do not. References are kept twice: as an id and as the loaded entity.
 */
public class ProcessDefinition_Per 
  	extends ProcessDefinition_Impl 
 	implements ProcessDefinition, FrameworkBusinessEntity<ProcessDefinition> {
	
	//The properties which make up the entity.
  	private RetainLookup							retainOnCompletion;
  	private CustomizationOwnerLookup				customizationOwner;
  	private AllowDeleteLookup						allowDelete;
  	private ProcessDefinitionStatusLookup			status;
  	private AutoSaveLookup							autoSave;
  	private Document								businessObjectXMLDataArea;
  	/**
  	 * Each _id_ field pairs with the entity field below it. getDTO reads only the ids, so each
  	 * setter must update both.
  	 */
  	private BusinessObject_Id						_id_processStoreBO;
  	private BusinessObject							processStoreBO;
  	private BusinessObject_Id						_id_businessObject;
  	private BusinessObject							businessObject;
  	private Script_Id								_id_processStoreManagerServiceScript;
  	private Script									processStoreManagerServiceScript;
  	private Script_Id							_id_processExecutionBPAScript;
  	private Script								processExecutionBPAScript;
  	/**
  	 * Starts as an empty set, so getRawProcessPanels returns a set even before setRawProcessPanels
  	 * is called.
  	 */
  	private Set<ProcessPanel> 			processPanels = new HashSet();
  	private ProcessDefinitionProcessPanels		processPanelsList;
  	
	/**
	 * Default constructor.
	 */
	public ProcessDefinition_Per() {
    	storePersistentFreshnessInfo(this);
	}

  	/**
  	 * This method returns the matching primary key object associated with this entity.
  	 * @return The id of the entity.
  	 */
  	@Override
  	public ProcessDefinition_Id getId(){
		return (ProcessDefinition_Id)getPrivateId();
	}
	
	/**
	 * This method sets the id of the entity.
	 * @param newId The new id value.
	 */
	public void setId( ProcessDefinition_Id newId ){
		setPrivateId(newId);
	}
	
	/**
	 * This method returns the value of RetainOnCompletion
	 * @return retainOnCompletion
	 */
	@Override
	public RetainLookup getRetainOnCompletion() {
	    verifyFreshState();

		return retainOnCompletion;
	}
	
	/**
	 * This method sets the value for RetainOnCompletion.
	 * @param value This is the new value to set.
	 */
	public void setRetainOnCompletion(RetainLookup value) {
		retainOnCompletion = value;
	}
	
	/**
	 * This method returns the value of CustomizationOwner
	 * @return customizationOwner
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
	    verifyFreshState();

		return customizationOwner;
	}
	
	/**
	 * This method sets the value for CustomizationOwner.
	 * @param value This is the new value to set.
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}
	
	/**
	 * This method returns the value of AllowDelete
	 * @return allowDelete
	 */
	@Override
	public AllowDeleteLookup getAllowDelete() {
	    verifyFreshState();

		return allowDelete;
	}
	
	/**
	 * This method sets the value for AllowDelete.
	 * @param value This is the new value to set.
	 */
	public void setAllowDelete(AllowDeleteLookup value) {
		allowDelete = value;
	}
	
	/**
	 * This method returns the value of Status
	 * @return status
	 */
	@Override
	public ProcessDefinitionStatusLookup getStatus() {
	    verifyFreshState();

		return status;
	}
	
	/**
	 * This method sets the value for Status.
	 * @param value This is the new value to set.
	 */
	public void setStatus(ProcessDefinitionStatusLookup value) {
		status = value;
	}
	
	/**
	 * This method returns the value of AutoSave
	 * @return autoSave
	 */
	@Override
	public AutoSaveLookup getAutoSave() {
	    verifyFreshState();

		return autoSave;
	}
	
	/**
	 * This method sets the value for AutoSave.
	 * @param value This is the new value to set.
	 */
	public void setAutoSave(AutoSaveLookup value) {
		autoSave = value;
	}
	
	/**
	 * This method returns the value of BusinessObjectXMLDataArea
	 * @return businessObjectXMLDataArea
	 */
	@Override
	public Document getBusinessObjectXMLDataArea() {
	    verifyFreshState();

		return businessObjectXMLDataArea;
	}
	
	/**
	 * This method sets the value for BusinessObjectXMLDataArea.
	 * @param value This is the new value to set.
	 */
	public void setBusinessObjectXMLDataArea(Document value) {
		businessObjectXMLDataArea = value;
	}
	
	/**
	 * This method returns the value of ProcessStoreBO
	 * @return processStoreBO
	 */
	@Override
	public BusinessObject getProcessStoreBO() {
	    verifyFreshState();

		return processStoreBO;
	}
	
	/**
	 * This method sets the value for ProcessStoreBO.
	 * @param theValue This is the new value to set.
	 */
	public void setProcessStoreBO(BusinessObject theValue) {
		// Keeps the id in step with the entity. A null entity clears the id too, so getDTO then
		// reports no reference.
		processStoreBO = theValue;
        if (theValue == null) {
                _id_processStoreBO = null;
        } else {
                _id_processStoreBO = theValue.getId();
        }
	}
	
	/**
	 * This method returns the value of BusinessObject
	 * @return businessObject
	 */
	@Override
	public BusinessObject getBusinessObject() {
	    verifyFreshState();

		return businessObject;
	}
	
	/**
	 * This method sets the value for BusinessObject.
	 * @param theValue This is the new value to set.
	 */
	public void setBusinessObject(BusinessObject theValue) {
		businessObject = theValue;
        if (theValue == null) {
                _id_businessObject = null;
        } else {
                _id_businessObject = theValue.getId();
        }
	}
	
	/**
	 * This method returns the value of ProcessStoreManagerServiceScript
	 * @return processStoreManagerServiceScript
	 */
	@Override
	public Script getProcessStoreManagerServiceScript() {
	    verifyFreshState();

		return processStoreManagerServiceScript;
	}
	
	/**
	 * This method sets the value for ProcessStoreManagerServiceScript.
	 * @param theValue This is the new value to set.
	 */
	public void setProcessStoreManagerServiceScript(Script theValue) {
		processStoreManagerServiceScript = theValue;
        if (theValue == null) {
                _id_processStoreManagerServiceScript = null;
        } else {
                _id_processStoreManagerServiceScript = theValue.getId();
        }
	}
	
	/**
	 * This method returns the value of ProcessExecutionBPAScript
	 * @return processExecutionBPAScript
	 */
	@Override
	public Script getProcessExecutionBPAScript() {
	    verifyFreshState();

		return processExecutionBPAScript;
	}
	
	/**
	 * This method sets the value for ProcessExecutionBPAScript.
	 * @param theValue This is the new value to set.
	 */
	public void setProcessExecutionBPAScript(Script theValue) {
		processExecutionBPAScript = theValue;
        if (theValue == null) {
                _id_processExecutionBPAScript = null;
        } else {
                _id_processExecutionBPAScript = theValue.getId();
        }
	}
	
	/*
	 * @param DataTransferObject<ProcessDefinition> dto
	 */
  	@Override
  	public void setDTO( DataTransferObject<ProcessDefinition> dto ) {
    	setDTOEtc( dto );
  	}

	/*
	 * Return a ProcessDefinition_DTO
	 */
  	@Override
  	public ProcessDefinition_DTO getDTO() {
  		// Copies ids rather than entities. The two descriptions come from the language entity and
  		// are null when there is none.
  		verifyFreshState();

  		ProcessDefinition_DTO dto = new ProcessDefinition_DTO();
        dto.setId						(getId());
        dto.setRetainOnCompletion		(retainOnCompletion);
        dto.setCustomizationOwner		(customizationOwner);
        dto.setAllowDelete				(allowDelete);
        dto.setStatus					(status);
        dto.setAutoSave					(autoSave);
        dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
        dto.setVersion					(getVersion());
        dto.setProcessStoreBOId			(_id_processStoreBO);
        dto.setBusinessObjectId			(_id_businessObject);
        dto.setProcessStoreManagerServiceScriptId(_id_processStoreManagerServiceScript);
        dto.setProcessExecutionBPAScriptId(_id_processExecutionBPAScript);

        dto.setLanguageDescription(fetchLanguageDescription());
        dto.setLanguageLongDescription(fetchLanguageLongDescription());
        return dto;
    }

	/**
	* @node processPanels
	*/
	@Override
	public ProcessDefinitionProcessPanels getProcessPanels() {
	    verifyFreshState();

		// The list wrapper is built once, over the current raw set. setRawProcessPanels later
		// passes any replacement set into it.
		if (processPanelsList == null) {
			processPanelsList = new ProcessDefinitionProcessPanels_Gen(this, processPanels);
		}
		return processPanelsList;
	}

	/**
	 * This method returns the entity name.
	 */
	@Override
	public String entityName() {
		return "processDefinition";
   	}

	/**
	 * Returns the set of processPanels.
	 */
	public Set<ProcessPanel> getRawProcessPanels() {
		return processPanels;
	}

	/**
	 * This method sets the processPanels child set.
	 */
	public void setRawProcessPanels(Set<ProcessPanel> newSet) {
		processPanels = newSet;
		// Without this update, a wrapper already handed out by getProcessPanels would keep serving
		// the old set.
		if (processPanelsList != null) {
			((EntityList)processPanelsList).updateRawList(processPanels);
		}
	}

  	/**
  	 * This method returns the id class of the language entity.
  	 * @return The language entity id class.
  	 */
  	@Override
  	public Class getLanguageEntityIdClass() {
    	return ProcessDefinition_LanguageId.class;
  	}
  	
	/*
	 * @return ProcessDefinition_Language entity
	 */
  	@Override
  	public ProcessDefinition_Language fetchLanguageEntity() {
	    verifyFreshState();

	    return (ProcessDefinition_Language)super.fetchAbstractLanguageEntity();
  	}

  	/**
  	 * This method will set a DTO onto a language entity.
  	 */
  	@Override
  	public void completeSetAbstractDTO( DataTransferObject newDTO, DataTransferObject oldDTO ) {
    	// The id must be set on the DTO before the language entity receives it, so the language
    	// entity takes this entity's id.
    	ProcessDefinition_DTO thisNewDTO = (ProcessDefinition_DTO) newDTO;
    	thisNewDTO.setId(getId());
    	ProcessDefinition_Language languageEntity = fetchLanguageEntity();
    	if (languageEntity != null) {
    	  languageEntity.setDTO( thisNewDTO );
    	}
    	super.completeSetAbstractDTO( newDTO, oldDTO );
  	}

  	/*
	 * @return languageDescription.description
	 */
	@Override
	public String fetchLanguageDescription() {
	    verifyFreshState();

	    // Stays null when there is no language entity.
	    String result = null;
	    ProcessDefinition_Language languageEntity = fetchLanguageEntity();
	    if (languageEntity != null) {
	      result = languageEntity.getDescription();
	    }
	    return result;
	}
	
	/*
	 * @return languageDescription.longDescription
	 */
	@Override
	public String fetchLanguageLongDescription() {
	    verifyFreshState();

	    String result = null;
	    ProcessDefinition_Language languageEntity = fetchLanguageEntity();
	    if (languageEntity != null) {
	      result = languageEntity.getLongDescription();
	    }
	    return result;
	}

	/**
	 * Removes this entity.
	 */
	@Override
	public void delete() {
		executeDelete();
	}

	/**
	 * Set the value of the current object from DTO. Returns the old DTO.
	 * @param DataTransferObject newDto This is the DTO to set.
	 */
	@Override
	public DataTransferObject<ProcessDefinition> setAbstractDTOValues(DataTransferObject<ProcessDefinition> newDto) {
		
		ProcessDefinition_DTO dto = (ProcessDefinition_DTO) newDto;
		Id id = getPrivateId();
		// A missing id and a null-valued id both count as an add.
		boolean beingAdded = ((id == null) || id.isNull());
		
     	verifyFreshState();
     	
        ProcessDefinition_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // The old DTO is captured before any field is overwritten, so it shows the prior state. On
        // an add, or when change handling is disabled, it stays null and null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        } 

    	PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs before the fields are copied.
		privateSetAbstractDTOValuesMiddle(beingAdded, ProcessDefinition_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		
		// Fields are copied only when the persistence strategy asks for it. Otherwise only the
		// step above affects this entity.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, so a later call again counts as an add.
			if (proposedId != null && !proposedId.isNull()) {
				id = proposedId;
			} else {
				id = null;
			}
			setPrivateId(id);
            retainOnCompletion	= dto.getRetainOnCompletion();
            customizationOwner	= dto.getCustomizationOwner();
            allowDelete	  		= dto.getAllowDelete();
            status	  			= dto.getStatus();
            autoSave	  		= dto.getAutoSave();
            businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            
           	_id_processStoreBO = dto.getProcessStoreBOId();
            // The id is checked before the entity is loaded. If the referenced entity is archived,
            // the id is kept but the entity field is null. getProcessStoreBO then returns null
            // while getDTO still reports the id. The three blocks below follow the same rule.
            validateForeignKeyExists(_id_processStoreBO);
            try {
            	processStoreBO = dto.fetchProcessStoreBO();
            } catch (EntityIsArchivedError error) {
                processStoreBO = null;
            }        
            _id_businessObject = dto.getBusinessObjectId();
            validateForeignKeyExists(_id_businessObject);
            try {
            	businessObject = dto.fetchBusinessObject();
            } catch (EntityIsArchivedError error) {
                businessObject = null;
            }        
            _id_processStoreManagerServiceScript = dto.getProcessStoreManagerServiceScriptId();
            validateForeignKeyExists(_id_processStoreManagerServiceScript);
            try {
            	processStoreManagerServiceScript = dto.fetchProcessStoreManagerServiceScript();
            } catch (EntityIsArchivedError error) {
                processStoreManagerServiceScript = null;
            }        
            _id_processExecutionBPAScript = dto.getProcessExecutionBPAScriptId();
            validateForeignKeyExists(_id_processExecutionBPAScript);
            try {
            	processExecutionBPAScript = dto.fetchProcessExecutionBPAScript();
            } catch (EntityIsArchivedError error) {
                processExecutionBPAScript = null;
            }        

	    	// The version is taken from the DTO last, after every field.
	    	touchVersion(dto.getVersion());
		}
	    
	    // Return the previous DTO on an update; null on an add or when change handling is disabled.
    	return oldDTO;
	}

	@Override
	public String getProcessDefinitionInfo() {
		// The returned notice sits in finally, so it is sent even when the superclass method
		// throws.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("processDefinition_getProcessDefinitionInfo()");
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try {
			return super.getProcessDefinitionInfo();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
  	
}
