/*
 * Stores the per-language description and customization owner of a Tree, keyed by a
 * Tree_LanguageId that pairs the tree id with a language id. setDTO rebuilds that key from the
 * DTO's id and the given language (or the active context language), marks the entity dirty and
 * copies the description. The customization owner is only written while it is still unset, and the
 * parent tree is looked up through the id.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class Tree_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	Tree_Language() {
		super();
		storePersistentFreshnessInfo(this);
	}
	
	public Tree_LanguageId getId() {
		return (Tree_LanguageId) getPrivateId();
	}
	
	private void setId(Tree_LanguageId newId) {
		setPrivateId(newId);
	}
	
	public Tree getParent() {
		return getId().getParent();
	}
	
	/**
	 *	The description.
	*/
	public String getDescription() {
		verifyFreshState();
		return description;
	}
	
	private void setDescription(String value) {
		this.description = value;
	}

	/**
	 *	The customization owner.
	*/
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}
	
	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}
	/**
	 * Set the fields from the Data Transfer object into the Java Bean.
	 * @param dto The data transfer object.
	 */
	public void setDTO(Tree_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	public void setDTO(Tree_DTO dto, Language language) {
		// The DTO must carry the tree id, and the key is replaced on every call, so passing
		// another language moves this entity to that key.
		Tree_LanguageId newId = new Tree_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		// For example, a first call with owner A stores A, and a later call with owner B keeps A.
		if (null == getCustomizationOwner()) {//do not update if it is previously set
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}
	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		// Lets the base locale logic reach the owning Tree through the composite id.
		return getParent();
	}
	
	// Field Variables
	private String description;
	private CustomizationOwnerLookup customizationOwner;
}
