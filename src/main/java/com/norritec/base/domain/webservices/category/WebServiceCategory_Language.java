/*
 * Holds one language's text for a WebServiceCategory. Its id combines the parent category's id
 * with a language id, and getParent reads the parent back from that id. setDTO fills the entity
 * from a WebServiceCategory_DTO: it sets the id, marks the entity dirty, copies the owner only if
 * none is set, and always replaces the description.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Language LOCALE for WebServiceCategory
 */
public class WebServiceCategory_Language extends GenericPersistentEntity implements LanguageBusinessObject {
	
	private CustomizationOwnerLookup customizationOwner;
  private String description;
  
	/**
	 * Package-private, so outside this package a language child can only be created by code such
	 * as addLanguageEntity.
	 */
	WebServiceCategory_Language() {
		storePersistentFreshnessInfo(this);
	}
  
	/** {@inheritDoc} */
	public WebServiceCategory_LanguageId getId() {
		return (WebServiceCategory_LanguageId) getPrivateId();
	}
	
	private void setId(WebServiceCategory_LanguageId newId) {
		setPrivateId(newId);
	}
	
	/** {@inheritDoc} */
	public WebServiceCategory getParent() {
		// The parent comes from the composite id, not from a field, so setDTO has to have set the
		// id first.
		return getId().getParent();
	}
  
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}
	
	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}
	
	public String getDescription() {
		verifyFreshState();
		return description;
	}

	/**
	 *
	 * The translated description field.
	 * @param value
	 */
	private void setDescription(String value) {
		description = value;
	}
	
	
	/** {@inheritDoc} */
	public void setDTO(WebServiceCategory_DTO dto) {
	  // Uses the active context language when the caller gives none.
	  setDTO(dto, getActiveContextLanguage());
	}
	
	/** {@inheritDoc} */
	public void setDTO(WebServiceCategory_DTO dto, 
		Language language) {			
		// The new id pairs dto.getId() with the language's id; it is set before the freshness
		// check and the dirty mark that follow.
		WebServiceCategory_LanguageId newId = 
			new WebServiceCategory_LanguageId(dto.getId(),language.getId());
		setId(newId); 
		verifyFreshState();
		privateMarkDirty();
		
	  // The owner is copied only while it is still null, so a later setDTO keeps the first owner,
	  // while the description below is replaced on every call.
	  if (null == getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	
		setDescription(dto.getLanguageDescription());
  } 
  
	/** {@inheritDoc} */
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
