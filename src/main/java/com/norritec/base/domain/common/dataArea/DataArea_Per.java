package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

/**
 * Persistent form of a data area. Every getter calls verifyFreshState before returning a field, so
 * reads go through the freshness check.
 */
public class DataArea_Per extends com.norritec.base.domain.common.dataArea.DataArea_Impl implements com.norritec.base.domain.common.dataArea.DataArea, FrameworkBusinessEntity<com.norritec.base.domain.common.dataArea.DataArea> {
	public DataArea_Per(){
		storePersistentFreshnessInfo(this);
	}

	/**
	* Identifies the owner that delivered the record.
	*/
	private CustomizationOwnerLookup customizationOwner;
	/**
	* References the data area that this data area extends.
	*/
	private com.norritec.base.domain.common.dataArea.DataArea_Id extendedDataAreaId;
	/**
	* This reference is used to cache the entity referenced by field extendedDataAreaId. 
	*/
	private com.norritec.base.domain.common.dataArea.DataArea _opt_extendedDataArea;
	

	@Override
	public com.norritec.base.domain.common.dataArea.DataArea_Id getId() {
		return (com.norritec.base.domain.common.dataArea.DataArea_Id) getPrivateId();
	}

	public void setId(com.norritec.base.domain.common.dataArea.DataArea_Id newId) {
		setPrivateId(newId);
	}	
	
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}	
	
	@Override
	public com.norritec.base.domain.common.dataArea.DataArea_Id getExtendedDataAreaId() {
		verifyFreshState();
		return extendedDataAreaId;
	}

	public void setExtendedDataAreaId(com.norritec.base.domain.common.dataArea.DataArea_Id newId) {
		// A non-null id whose isNull() is true is stored as null, so "no extended data area" has
		// one form and fetchExtendedDataArea returns null for it.
		if (newId != null && newId.isNull()) {
            this.extendedDataAreaId = null;
        }
        else {
            this.extendedDataAreaId = newId;
        }
		// Drops the cached entity so the next fetchExtendedDataArea loads the new id instead of
		// the previous one.
		_opt_extendedDataArea = null;
	}
	
	@Override
	public com.norritec.base.domain.common.dataArea.DataArea fetchExtendedDataArea() {
		verifyFreshState();
		// Loads on the first call and reuses the result until the id is set again. A null id gives
		// null.
		if (_opt_extendedDataArea == null && extendedDataAreaId != null) {
			_opt_extendedDataArea = extendedDataAreaId.getEntity();
		}
		return _opt_extendedDataArea;
	}	

	
	
	@Override
	public void setDTO(com.norritec.base.api.DataTransferObject<com.norritec.base.domain.common.dataArea.DataArea> dto) {
		setDTOEtc(dto);
	}
	
	@Override
	public com.norritec.base.domain.common.dataArea.DataArea_DTO getDTO() {
		verifyFreshState();
		com.norritec.base.domain.common.dataArea.DataArea_DTO dto = new com.norritec.base.domain.common.dataArea.DataArea_DTO();
		dto.setId(getId());
		// Reads the field directly; freshness was already checked above.
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setExtendedDataAreaId(getExtendedDataAreaId());
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		return dto;
	}

	/**
	* Returns the name of this entity.
	*/
	@Override
	public String entityName() {
		return "dataArea";
	}
	
	/**
	* Returns the class of the id of the language entity.
	*/
	@Override
	public Class getLanguageEntityIdClass() {
		return com.norritec.base.domain.common.dataArea.DataArea_LanguageId.class;
	}

	/**
	* Finds the language entity, if any, for this parent entity and the active context language.
	*
	* @return The language entity. Will be null if no language entity found
	*/
	@Override
	public DataArea_Language fetchLanguageEntity() {
		verifyFreshState();
		return (DataArea_Language) super.fetchAbstractLanguageEntity();
	}
	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		DataArea_DTO thisNewDTO = (DataArea_DTO)newDTO;
		// The DTO gets this entity's id before the language entity reads it.
		thisNewDTO.setId(getId());
		com.norritec.base.domain.common.dataArea.DataArea_Language thisLanguageEntity = fetchLanguageEntity();
		if (thisLanguageEntity != null) {
			thisLanguageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}
	/**
	*
	* Returns the <b>description</b> property value from the entity
	 * found for the active loc.
	 *
	 * @return Will return the value or null if no Language entity is found.
	 */
	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		com.norritec.base.domain.common.dataArea.DataArea_Language thisLanguageEntity = fetchLanguageEntity();
		return ((thisLanguageEntity == null)? null: thisLanguageEntity.getDescription());
	}
	/**
	*
	* Returns the <b>longDescription</b> property value from the entity
	 * found for the active loc.
	 *
	 * @return Will return the value or null if no Language entity is found.
	 */
	@Override
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		com.norritec.base.domain.common.dataArea.DataArea_Language thisLanguageEntity = fetchLanguageEntity();
		return ((thisLanguageEntity == null)? null: thisLanguageEntity.getLongDescription());
	}

	@Override
	public void delete() {
	     executeDelete();
	}	
	
	@Override
	public DataTransferObject<com.norritec.base.domain.common.dataArea.DataArea> setAbstractDTOValues(DataTransferObject<com.norritec.base.domain.common.dataArea.DataArea> newDto){
		com.norritec.base.domain.common.dataArea.DataArea_DTO dto = (com.norritec.base.domain.common.dataArea.DataArea_DTO) newDto;
		Id tempProxy = getPrivateId();
		// A record is new when it has no id or only a null-valued id.
		boolean beingAdded = ((tempProxy == null) || tempProxy.isNull());
		verifyFreshState();
				
		com.norritec.base.domain.common.dataArea.DataArea_DTO oldDTO = null;
		
		FrameworkSession			frameworkSession	= 
				(FrameworkSession) getSession();
		
		// If we are adding the record, or changes should not be propagated
		// through change handlers, then return null instead of the DTO prior
		// to the change.
		if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = null;
		} 
		else {
			// The snapshot must be taken before the values below are copied in, or it would
			// already show the new state.
			oldDTO = getDTO();
		}
		
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		
		// Runs before the fields are copied, so it sees the entity still holding its old values.
		privateSetAbstractDTOValuesMiddle(beingAdded, com.norritec.base.domain.common.dataArea.DataArea_Id.NULL, dto, persistenceStrategy);
		
		Id proposedId = dto.getId();
			
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Copy the values only when the persistence strategy allows it
			tempProxy = (proposedId != null && !proposedId.isNull() ? proposedId : 
					   	null);
			setPrivateId(tempProxy);
			customizationOwner = dto.getCustomizationOwner();
			setExtendedDataAreaId(dto.getExtendedDataAreaId());

			// The version comes from the DTO, so a DTO built from an older read carries that older
			// version.
			touchVersion(dto.getVersion());
		}	
		// Null when the record is being added or change handling is disabled; otherwise the state
		// before the change.
		return oldDTO;
	}
	
	
	/**
	 * 	Business method wrapped with interceptor notifications.
	 */
	@Override
	public com.norritec.base.domain.common.schema.Schema getSchema() {				
		
		// The id must match the key the interceptor is registered under. The finally block sends
		// the returned notification even when super throws, so every intercepted notification is
		// paired.
		String xsvBusinessMethodId = "dataArea_getSchema()";
		BusinessMethodInterceptor xsvBusinessMethodInterceptor = BusinessMethodInterceptorRegistry.get(xsvBusinessMethodId);	
		FrameworkSession xsvSession = (FrameworkSession)SessionHolder.getSession();
		xsvSession.notifyBusinessMethodIntercepted(xsvBusinessMethodInterceptor);
		try{
			return super.getSchema();	
		}
		finally{
			xsvSession.notifyBusinessMethodReturned(xsvBusinessMethodInterceptor);
		}
	}

	/**
	 * 	Business method wrapped with interceptor notifications.
	 */
	@Override
	public java.util.List<com.norritec.base.domain.common.dataArea.DataArea> getExtendingDataAreas() {				
		
		String xsvBusinessMethodId = "dataArea_getExtendingDataAreas()";
		BusinessMethodInterceptor xsvBusinessMethodInterceptor = BusinessMethodInterceptorRegistry.get(xsvBusinessMethodId);	
		FrameworkSession xsvSession = (FrameworkSession)SessionHolder.getSession();
		xsvSession.notifyBusinessMethodIntercepted(xsvBusinessMethodInterceptor);
		try{
			return super.getExtendingDataAreas();	
		}
		finally{
			xsvSession.notifyBusinessMethodReturned(xsvBusinessMethodInterceptor);
		}
	}

	/**
	 * 	Business method wrapped with interceptor notifications.
	 */
	@Override
	public java.util.Collection<com.norritec.base.domain.common.schema.Schema> getListOfF1_SCHEMAforBORead() {				
		
		String xsvBusinessMethodId = "dataArea_getListOfF1_SCHEMAforBORead()";
		BusinessMethodInterceptor xsvBusinessMethodInterceptor = BusinessMethodInterceptorRegistry.get(xsvBusinessMethodId);	
		FrameworkSession xsvSession = (FrameworkSession)SessionHolder.getSession();
		xsvSession.notifyBusinessMethodIntercepted(xsvBusinessMethodInterceptor);
		try{
			return super.getListOfF1_SCHEMAforBORead();	
		}
		finally{
			xsvSession.notifyBusinessMethodReturned(xsvBusinessMethodInterceptor);
		}
	}


}
