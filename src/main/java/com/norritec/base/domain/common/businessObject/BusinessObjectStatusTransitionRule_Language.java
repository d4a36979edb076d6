/*
 * Holds the per-language next-status label of a transition rule and the customization owner of
 * that row. Values arrive only through setDTO, because both setters are private. setDTO rebuilds
 * the row's id from the DTO's id and a language, marks the row dirty, copies the label, and fills
 * the owner only when none is set. The rule's completeSetAbstractDTO calls the one-argument form
 * on its active-language row, and the parent rule is reached through the id.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a BusinessObjectStatusTransitionRule.
 */
public class BusinessObjectStatusTransitionRule_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String boNextStatusLbl;
	private CustomizationOwnerLookup customizationOwner;

	/**
	 * Package-private, so rows are created within this package; the new row is passed to
	 * storePersistentFreshnessInfo before any getter calls verifyFreshState.
	 */
	BusinessObjectStatusTransitionRule_Language() {
		storePersistentFreshnessInfo(this);
	}

	public BusinessObjectStatusTransitionRule_LanguageId getId() {
		return (BusinessObjectStatusTransitionRule_LanguageId) getPrivateId();
	}

	private void setId(BusinessObjectStatusTransitionRule_LanguageId newId) {
		setPrivateId(newId);
	}

	public BusinessObjectStatusTransitionRule getParent() {
		// Resolved through the id, which loads the parent rule on first use and caches it.
		return getId().getParent();
	}

	public String getBoNextStatusLbl() {
		verifyFreshState();
		return boNextStatusLbl;
	}

	private void setBoNextStatusLbl(String value) {
		this.boNextStatusLbl = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public void setDTO(BusinessObjectStatusTransitionRule_DTO dto) {
		// Uses getActiveContextLanguage, so the rebuilt id pairs the DTO's id with that language.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id is rebuilt from the DTO's id and the given language before the values are copied.
	 */
	public void setDTO(BusinessObjectStatusTransitionRule_DTO dto, Language language) {
		setId(new BusinessObjectStatusTransitionRule_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		privateMarkDirty();
		// The label is always replaced from the DTO, unlike the owner below.
		setBoNextStatusLbl(dto.getLanguageBoNextStatusLbl());
		// An owner already set is kept, so a customization is not overwritten.
		if (getCustomizationOwner() == null) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
