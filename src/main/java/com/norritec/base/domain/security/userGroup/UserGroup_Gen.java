package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

/**
 * Base implementation of the UserGroup entity.
 */
public abstract class UserGroup_Gen extends
		GenericLocaleDependentBusinessEntity<UserGroup> {

	/** Method to return a reference to this entity using the appropriate business interface. */
	protected UserGroup thisEntity(){
		// Valid only because concrete subclasses implement UserGroup; otherwise this throws
		// ClassCastException.
		return (UserGroup)this;
	}

	/** Overridden to return correct value and type */
	public UserGroup_Id getId() {
		// These accessors throw at runtime unless the persistence subclass overrides them.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return Returns the customization owner of this user group.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overridden to set from the correct DTO type
	 */
	public void setDTO(UserGroup_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overridden to return correct DTO type
	 */
	public UserGroup_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	
	/**
	 * @return Returns the profiles of this user group.
	 */
	public UserGroupProfiles getProfiles() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	
	/**
	 * @return Returns the users of this user group.
	 */
	public UserGroupUsers getUsers() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overridden to return correct type
	 */
	public UserGroup_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Add a new language entity.
	 * @param language New language.
	 * @param dto DTO to copy to the new language entity; the row takes its id and description from it.
	 */
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Entity state is checked before the new language row is added.
		verifyFreshState();

		UserGroup_Language languageEntity = new UserGroup_Language();
		// The cast throws ClassCastException unless dto is a UserGroup_DTO; a null dto passes the
		// cast.
		languageEntity.setDTO((UserGroup_DTO)dto, language);
		
		// The new row joins the existing language entities without replacing any of them.
		getLanguageEntities().add(languageEntity);
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	
	/**
	 * Every concrete subclass must supply this; it is the only abstract member here.
	 */
	public abstract void addProfile(ApplicationService idApplicationService, Date expirationDate, List controlList);

	/**
	 * Generic-DTO overload; like the typed setDTO, it throws unless overridden.
	 */
	public void setDTO(DataTransferObject<UserGroup> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws unless the persistence subclass overrides it.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
