/*
 * Holds the field values of a TaggedEntity and connects them to the framework's persistence,
 * freshness and interception services. Each getter first calls verifyFreshState, while setters
 * assign directly with no check. getDTO copies the fields into a new TaggedEntity_DTO, and
 * setAbstractDTOValues goes the other way, copying a DTO back into the fields and id when the
 * persistence strategy allows. Identity-derived values come from the composite TaggedEntity_Id
 * held as the private id, and two business methods are wrapped with interceptor notifications
 * around the inherited TaggedEntity_Impl logic.
 */
package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.tag.entityTag.EntityTag;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.List;

/**
 * Persistent implementation for TaggedEntity
 */
public class TaggedEntity_Per extends TaggedEntity_Impl implements TaggedEntity, FrameworkBusinessEntity<TaggedEntity> {

	/**
	 * Records freshness information at construction so the verifyFreshState calls in the getters,
	 * getDTO and setAbstractDTOValues have something to check against.
	 */
	public TaggedEntity_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public TaggedEntity_Id getId() {
		return (TaggedEntity_Id)getPrivateId();
	}

	public void setId(TaggedEntity_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getPrimaryKeyValue1() {
		verifyFreshState();
		return primaryKeyValue1;
	}

	/**
	 * Assigns with no length check or freshness verification; the length limits apply when values
	 * pass through the TaggedEntity_DTO setters.
	 */
	public void setPrimaryKeyValue1(String value) {
		primaryKeyValue1 = value;
	}
	private String primaryKeyValue1;

	@Override
	public String getPrimaryKeyValue2() {
		verifyFreshState();
		return primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		primaryKeyValue2 = value;
	}
	private String primaryKeyValue2;

	@Override
	public String getPrimaryKeyValue3() {
		verifyFreshState();
		return primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		primaryKeyValue3 = value;
	}
	private String primaryKeyValue3;

	@Override
	public String getPrimaryKeyValue4() {
		verifyFreshState();
		return primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		primaryKeyValue4 = value;
	}
	private String primaryKeyValue4;

	@Override
	public String getPrimaryKeyValue5() {
		verifyFreshState();
		return primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		primaryKeyValue5 = value;
	}
	private String primaryKeyValue5;

	@Override
	public String getReferenceName() {
		verifyFreshState();
		return referenceName;
	}

	public void setReferenceName(String value) {
		referenceName = value;
	}
	private String referenceName;

	/**
	 * @see com.norritec.base.domain.tag.taggedEntity.TaggedEntity#setDTO(DataTransferObject<TaggedEntity> dto)
	 * @param dto Holds new data for this entity
	 */
	@Override
	public void setDTO(DataTransferObject<TaggedEntity> dto) {
		setDTOEtc(dto);
	}

	/**
	 * @see com.norritec.base.domain.tag.taggedEntity.TaggedEntity#getDTO
	 * @return DTO representing the current data for this entity
	 */
	@Override
	public TaggedEntity_DTO getDTO() {
		// Freshness is checked once up front; the fields are then read directly rather than
		// through the getters, so no further checks run.
		verifyFreshState();
		TaggedEntity_DTO dto = new TaggedEntity_DTO();
		dto.setId(getId());
		// Each string goes through the DTO setter, which passes it to modifyVarCharString with a
		// limit of 254 for key values and 60 for the reference name.
		dto.setPrimaryKeyValue1(primaryKeyValue1);
		dto.setPrimaryKeyValue2(primaryKeyValue2);
		dto.setPrimaryKeyValue3(primaryKeyValue3);
		dto.setPrimaryKeyValue4(primaryKeyValue4);
		dto.setPrimaryKeyValue5(primaryKeyValue5);
		dto.setReferenceName(referenceName);
		dto.setVersion(getVersion());
		return dto;
	}

	/**
	 * @see DataTransferObject#entityName()
	 * @return The name of the entity corresponding to this DTO
	 */
	public String entityName() {
		return "taggedEntity";
	}

	/**
	 * Gets tag
	 * @return The value of tag
	 */
	@Override
	public EntityTag fetchIdTag() {
		return getId().getTag();
	}

	/**
	 * Gets maintenanceObject
	 * @return The value of maintenanceObject
	 */
	@Override
	public MaintenanceObject fetchIdMaintenanceObject() {
		return getId().getMaintenanceObject();
	}

	/**
	 * Gets customizationOwner
	 * @return The value of customizationOwner
	 */
	@Override
	public CustomizationOwnerLookup fetchIdCustomizationOwner() {
		return getId().getCustomizationOwner();
	}

	/**
	 * Gets keys
	 * @return The value of keys
	 */
	@Override
	public String fetchIdKeys() {
		return getId().getKeys();
	}

	@Override
	public void delete() {
		executeDelete();
	}

	@SuppressWarnings("boxing")
	@Override
	public DataTransferObject<TaggedEntity> setAbstractDTOValues(DataTransferObject<TaggedEntity> newDto) {
		TaggedEntity_DTO oldDTO = null, dto = (TaggedEntity_DTO)newDto;
		Id id = getPrivateId();
		// An entity counts as new when it has no id yet or its id reports itself null.
		boolean beingAdded = (id == null) || id.isNull();
		FrameworkSession frameworkSession;
		verifyFreshState();
		frameworkSession = (FrameworkSession) getSession();
		// The old state is captured before any change, and only for an existing entity with change
		// handling enabled; otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Shared superclass processing receives the add flag, this type's NULL id, the DTO and the
		// strategy before any field here is overwritten.
		privateSetAbstractDTOValuesMiddle(beingAdded, TaggedEntity_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing or null-reporting proposed id is stored as null, so the next call again
			// treats the entity as being added.
			id = (proposedId == null) || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			primaryKeyValue1 = dto.getPrimaryKeyValue1();
			primaryKeyValue2 = dto.getPrimaryKeyValue2();
			primaryKeyValue3 = dto.getPrimaryKeyValue3();
			primaryKeyValue4 = dto.getPrimaryKeyValue4();
			primaryKeyValue5 = dto.getPrimaryKeyValue5();
			referenceName = dto.getReferenceName();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	@Override
	public List<String> getPkValsList() {
		// The interceptor is looked up by a fixed key naming the entity and the method.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("taggedEntity_getPkValsList()");
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
	
		try {
			return super.getPkValsList();
		} finally {
		    // Running in finally sends the returned notification even when the inherited method
		    // throws, keeping the intercepted and returned notifications paired.
		    session.notifyBusinessMethodReturned(interceptor);
		}
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("taggedEntity_getCustomizationOwner()");
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
	
		try {
			return super.getCustomizationOwner();
		} finally {
		    session.notifyBusinessMethodReturned(interceptor);
		}
	}
}
