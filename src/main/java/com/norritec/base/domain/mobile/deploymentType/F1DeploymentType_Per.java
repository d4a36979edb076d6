/*
 * Persistent form of a deployment type entity: it holds an initial JavaScript function name, an
 * XML data area, and a business object reference kept as both an object and its id. It also holds
 * four child sets (user groups, deployment parts, MDT types, message categories), each exposed
 * through a wrapper list created on first use. Most getters call verifyFreshState before reading,
 * while setters write fields directly. setAbstractDTOValues copies an incoming DTO into the fields
 * when the persistence strategy allows, after taking an old-value snapshot with getDTO. The
 * business methods delegate to the superclass, bracketed by interceptor notifications sent to the
 * current session.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart;
import com.norritec.base.domain.mobile.mdt.mdt.MinimumMDTTypeStrorage;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;

public class F1DeploymentType_Per extends F1DeploymentType_Impl implements F1DeploymentType, FrameworkBusinessEntity<F1DeploymentType> {

	private String f1InitialJavascriptFunction;
	
	
	
    private Document businessObjectXMLDataArea;
	/**
	 * Kept in step with businessObject by setBusinessObject, but after setAbstractDTOValues this
	 * id can be non-null while businessObject is null, when the referenced entity is archived;
	 * getDTO exports only this id.
	 */
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	

	
    /**
     * Each raw child set is paired with a wrapper field that is null until the matching getter
     * first runs; the wrapper wraps the same set instance, so changes made through either are seen
     * by both.
     */
    private Set<F1DeployTypeUserGroup> userGroups = new HashSet<F1DeployTypeUserGroup>(); 
	private F1DeploymentTypeUserGroups userGroupsList;		
    private Set<F1DeployTypeDeployPart> deploymentParts = new HashSet<F1DeployTypeDeployPart>(); 
	private F1DeploymentTypeDeploymentParts deploymentPartsList;		
    private Set<F1DeployTypeMdtType> mdtTypes = new HashSet<F1DeployTypeMdtType>(); 
	private F1DeploymentTypeMdtTypes mdtTypesList;		
    private Set<F1DeployTypeMessageCategory> messageCategories = new HashSet<F1DeployTypeMessageCategory>(); 
	private F1DeploymentTypeMessageCategories messageCategoriesList;		

	public F1DeploymentType_Per() {
		// Freshness info is stored at construction, before any getter below can call
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}
	

	public F1DeploymentType_Id getId() {
		// getPrivateId holds a general Id; this cast assumes it was stored through setId or
		// setAbstractDTOValues with a deployment type id.
		return (F1DeploymentType_Id) getPrivateId();
	}
	
	public void setId(F1DeploymentType_Id newId) {
		setPrivateId(newId);
	}

	public String getF1InitialJavascriptFunction() {

		verifyFreshState(); 
		return f1InitialJavascriptFunction;
	}

	public void setF1InitialJavascriptFunction(String value) {

		// Unlike the getter, no freshness check is made on write.
		f1InitialJavascriptFunction = value;
	}

	public Document getBusinessObjectXMLDataArea() {

		verifyFreshState(); 
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {

		businessObjectXMLDataArea = value;
	}

	public BusinessObject getBusinessObject() {

		verifyFreshState(); 
		return businessObject;
	}

	public void setBusinessObject(BusinessObject theValue) {

		businessObject = theValue;		
       	// A null business object also clears the stored id, so a later getDTO exports a null
       	// business object id.
       	if (theValue == null) {
       		_id_businessObject = null; 
       	} else {
       		_id_businessObject = theValue.getId();
       	}
	}

	
	public void setDTO(DataTransferObject<F1DeploymentType> dto) {		
		setDTOEtc(dto);
	}
	
	@SuppressWarnings("deprecation")
	public F1DeploymentType_DTO getDTO() {

		// Builds a value snapshot: the business object is exported by id only, and both language
		// descriptions come from the language entity, or are null when there is none.
		// setAbstractDTOValues calls this to capture values before overwriting them.
		verifyFreshState(); 		
		F1DeploymentType_DTO dto = new F1DeploymentType_DTO();		
		dto.setId(getId());
		dto.setF1InitialJavascriptFunction(f1InitialJavascriptFunction);
		dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
		dto.setVersion(getVersion());		
		dto.setBusinessObjectId(_id_businessObject);
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
return dto;
	}	

	public String entityName() {
		return "f1DeploymentType";	
	}				

	public F1DeploymentTypeUserGroups getUserGroups() {

		verifyFreshState();
		// The wrapper is built once and then reused, so every caller shares one list object over
		// userGroups.
		if (userGroupsList == null) {
			userGroupsList = new F1DeploymentTypeUserGroups_Gen(this, userGroups);	
		}
		return userGroupsList;
	}

	public Set<F1DeployTypeUserGroup> getRawUserGroups() {
		// Returns the live set with no freshness check; edits to it show through an existing
		// wrapper.
		return userGroups;
	}
	
    public void setRawUserGroups(Set<F1DeployTypeUserGroup> newSet) {
    	userGroups = newSet;
    	// A wrapper handed out earlier would otherwise keep the old set; if no wrapper exists yet,
    	// the next getUserGroups builds one over the new set.
    	if (userGroupsList != null) {
    		((EntityList) userGroupsList).updateRawList(userGroups);
    	}
    }
    
	public F1DeploymentTypeDeploymentParts getDeploymentParts() {

		verifyFreshState();
		if (deploymentPartsList == null) {
			// Same lazy wrapper rule as getUserGroups, over deploymentParts.
			deploymentPartsList = new F1DeploymentTypeDeploymentParts_Gen(this, deploymentParts);	
		}
		return deploymentPartsList;
	}

	public Set<F1DeployTypeDeployPart> getRawDeploymentParts() {
		return deploymentParts;
	}
	
    public void setRawDeploymentParts(Set<F1DeployTypeDeployPart> newSet) {
    	deploymentParts = newSet;
    	// Repoints an existing wrapper at the replacement set, as in setRawUserGroups.
    	if (deploymentPartsList != null) {
    		((EntityList) deploymentPartsList).updateRawList(deploymentParts);
    	}
    }
    
	public F1DeploymentTypeMdtTypes getMdtTypes() {

		verifyFreshState();
		if (mdtTypesList == null) {
			// Same lazy wrapper rule as getUserGroups, over mdtTypes.
			mdtTypesList = new F1DeploymentTypeMdtTypes_Gen(this, mdtTypes);	
		}
		return mdtTypesList;
	}

	public Set<F1DeployTypeMdtType> getRawMdtTypes() {
		return mdtTypes;
	}
	
    public void setRawMdtTypes(Set<F1DeployTypeMdtType> newSet) {
    	mdtTypes = newSet;
    	// Repoints an existing wrapper at the replacement set, as in setRawUserGroups.
    	if (mdtTypesList != null) {
    		((EntityList) mdtTypesList).updateRawList(mdtTypes);
    	}
    }
    
	public F1DeploymentTypeMessageCategories getMessageCategories() {

		verifyFreshState();
		if (messageCategoriesList == null) {
			// Same lazy wrapper rule as getUserGroups, over messageCategories.
			messageCategoriesList = new F1DeploymentTypeMessageCategories_Gen(this, messageCategories);	
		}
		return messageCategoriesList;
	}

	public Set<F1DeployTypeMessageCategory> getRawMessageCategories() {
		return messageCategories;
	}
	
    public void setRawMessageCategories(Set<F1DeployTypeMessageCategory> newSet) {
    	messageCategories = newSet;
    	// Repoints an existing wrapper at the replacement set, as in setRawUserGroups.
    	if (messageCategoriesList != null) {
    		((EntityList) messageCategoriesList).updateRawList(messageCategories);
    	}
    }
    
	public Class getLanguageEntityIdClass() {
		return F1DeploymentType_LanguageId.class;
	}
	
	public F1DeploymentType_Language fetchLanguageEntity() {
		verifyFreshState();
		// The result may be null; the callers in this class check for that before reading from it.
		return (F1DeploymentType_Language) super.fetchAbstractLanguageEntity();
	}
	
	/**
	 * The new DTO is stamped with this entity's current id before it reaches the language entity,
	 * so the language data is written under this entity's id; with no language entity that step is
	 * skipped and only the superclass runs.
	 */
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {		
		F1DeploymentType_DTO thisNewDTO = (F1DeploymentType_DTO) newDTO;
		thisNewDTO.setId(getId());
		F1DeploymentType_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}

		super.completeSetAbstractDTO(newDTO, oldDTO);
	}	
		
	public String fetchLanguageDescription() {
		verifyFreshState();
		F1DeploymentType_Language languageEntity = fetchLanguageEntity();
		// Null when there is no language entity, rather than an exception.
		return (languageEntity == null ? null : languageEntity.getDescription());
	}

	public String fetchLanguageLongDescription() {
		verifyFreshState();
		F1DeploymentType_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null ? null : languageEntity.getLongDescription());
	}
			
	
	public void delete() {
		executeDelete();
	}		
	
	@SuppressWarnings("deprecation")
	public DataTransferObject<F1DeploymentType> setAbstractDTOValues(DataTransferObject<F1DeploymentType> newDto) {	
		F1DeploymentType_DTO dto = (F1DeploymentType_DTO)newDto; 

		Id id = getPrivateId();
		// An entity counts as new when its id is absent or a null-valued Id.
		boolean beingAdded = (id == null) || (id.isNull());

		F1DeploymentType_DTO oldDto = null;
		this.verifyFreshState(); 
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// The old snapshot is taken only for an existing entity with change handling on, and it
		// must be taken before the fields are overwritten below; otherwise oldDto stays null and
		// is returned as null.
		if ( !beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			 oldDto = getDTO();
 		}

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// The middle step runs whatever the strategy decides below; only the field copy that
		// follows depends on shouldSetInternalValuesFromSetDto.
		privateSetAbstractDTOValuesMiddle(beingAdded,F1DeploymentType_Id.NULL,dto,persistenceStrategy);
		

		Id proposedId = dto.getId();
				
		// When the strategy declines, the id, fields, reference and version are left as they were.
		if ( persistenceStrategy.shouldSetInternalValuesFromSetDto() ) {
			// A null-valued proposed id is normalised to a plain null, so a DTO for a new entity
			// leaves the private id null and beingAdded stays true on the next call.
			id = ((proposedId == null) || proposedId.isNull())?null:(proposedId);
			setPrivateId(id);

			f1InitialJavascriptFunction = dto.getF1InitialJavascriptFunction();
			
			businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
			
       		_id_businessObject = dto.getBusinessObjectId();			
       		// The foreign key is checked from the id alone, before the referenced object is
       		// fetched.
       		validateForeignKeyExists(_id_businessObject);
            try {
            	// An archived business object leaves businessObject null but keeps the id set just
            	// above, so the reference survives in getDTO output.
            	businessObject = dto.fetchBusinessObject();
  			} catch (EntityIsArchivedError err) {
  				businessObject = null;
  			}
			// The version is taken from the DTO only on this copying path.
			touchVersion(dto.getVersion());
		}
			
		// Null for a new entity, with change handling off, or when nothing was snapshotted.
		return oldDto;
	}
	
	public boolean hasMessageCategories(){
        // The interceptor is looked up by a key made of the entity name and method signature; the
        // returned notification sits in finally, so each intercepted call is paired with a
        // returned call even when the superclass throws.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_hasMessageCategories()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.hasMessageCategories();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public boolean hasUserGroups(){
        // Same intercepted-and-returned bracket as hasMessageCategories, keyed on hasUserGroups.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_hasUserGroups()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.hasUserGroups();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public boolean hasDeploymentParts(){
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_hasDeploymentParts()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.hasDeploymentParts();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public List<MessageCategory> retreiveMessageCategories(){
        // Same bracket; the list comes straight from the superclass, unchanged.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_retreiveMessageCategories()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.retreiveMessageCategories();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public List<UserGroup> retreiveUserGroups(){
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_retreiveUserGroups()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.retreiveUserGroups();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public BusinessObjectInstance getBOInstance(){
        // Same bracket around the superclass business object instance lookup.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_getBOInstance()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.getBOInstance();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public List<F1MobileDataTerminalType> retreiveMdtTypes(){
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_retreiveMdtTypes()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.retreiveMdtTypes();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public MinimumMDTTypeStrorage retreiveMinimumMDTTypeStorage(){
        // Same bracket, keyed on the minimum MDT type storage method name as spelled here.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_retreiveMinimumMDTTypeStorage()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.retreiveMinimumMDTTypeStorage();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public boolean hasMdtTypes(){
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_hasMdtTypes()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.hasMdtTypes();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public List<F1DeploymentPart> retreiveDeploymentParts(){
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_retreiveDeploymentParts()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.retreiveDeploymentParts();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public BigInteger retreiveTotalSizeOfPartAttachments(){
        // Same bracket; the BigInteger total is passed through from the superclass as is.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_retreiveTotalSizeOfPartAttachments()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.retreiveTotalSizeOfPartAttachments();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
	public boolean areStorageRequirementsValid(){
        // Same bracket; the validity result is the superclass result, unaltered.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get( "f1DeploymentType_areStorageRequirementsValid()" );
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted( interceptor );

        try {
            return super.areStorageRequirementsValid();
        } finally {
            session.notifyBusinessMethodReturned( interceptor );
        }

	}
}
