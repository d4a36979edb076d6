/*
 * Abstract API for the navigation option entity. Almost every accessor throws
 * UnsupportedOperationException, so a working object needs a subclass that overrides them. The
 * only concrete logic is the thisEntity cast and addLanguageEntity, which builds a
 * NavigationOption_Language from a DTO and a language and adds it to the inherited language-entity
 * collection. isUsableOn and canBeNavigatedToBy are abstract and carry the domain decisions.
 * NavigationOption_DTO is the type taken and returned by setDTO and getDTO.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.NavigationModeLookup;
import com.norritec.base.api.lookup.NavigationOptionTypeLookup;
import com.norritec.base.api.lookup.NavigationOptionUsageLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.UsageTypeLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base entity API; the accessors are overridden by generated persistence code.
 */
@SuppressWarnings("unused")
public abstract class NavigationOption_Gen extends
		GenericLocaleDependentBusinessEntity<NavigationOption> {

	/**
	 * Casts this to NavigationOption. A subclass that is not a NavigationOption fails with
	 * ClassCastException on the first call.
	 */
	protected NavigationOption thisEntity() {
		return (NavigationOption) this;
	}

	/**
	 * Throws until overridden. Every get and fetch accessor below behaves the same way, so calling
	 * one that a subclass has not overridden fails at run time.
	 */
	public NavigationOption_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public SearchTypeLookup getSearchType() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public NavigationModeLookup getNavigationMode() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getSearchGroup() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public UsageTypeLookup getUsageType() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public NavigationOptionTypeLookup getNavigationOptionType() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public ContentZone_Id getMultiQueryZoneCodeId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public ContentZone fetchMultiQueryZoneCode() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public ContentZone_Id getSubQueryZoneCodeId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public ContentZone fetchSubQueryZoneCode() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Script_Id getScriptId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Script fetchScript() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference_Id getTabPageNavigationKeyId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference fetchTabPageNavigationKey() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference_Id getSearchNavigationKeyId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference fetchSearchNavigationKey() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference_Id getTargetNavigationKeyId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference fetchTargetNavigationKey() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Field_Id getGotoTooltipFieldId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Field fetchGotoTooltipField() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * There are two setDTO overloads: this one takes NavigationOption_DTO, and the later one takes
	 * DataTransferObject<NavigationOption>. Java picks between them by the static type of the
	 * argument at the call site.
	 */
	public void setDTO(NavigationOption_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public NavigationOption_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public NavigationOptionContexts getContexts() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the collection of usage records. NavigationOptionUsage_CHandler validates each of
	 * those records against this option's type.
	 */
	public NavigationOptionUsages getUsages() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public NavigationOption_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Adds a translation row for one language. verifyFreshState runs before anything is built. The
	 * cast to NavigationOption_DTO is checked at run time, so passing another DTO type throws
	 * ClassCastException before the row is added. The package-private NavigationOption_Language
	 * constructor is reachable here because both classes share this package.
	 */
	@SuppressWarnings("unchecked")
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		NavigationOption_Language languageEntity = new NavigationOption_Language();
		// Sets the row's id from the DTO id and the language id. It also copies the description
		// and, only if none is set yet, the customization owner.
		languageEntity.setDTO((NavigationOption_DTO) dto, language);
		// The row is added only after setDTO has filled it, so a failure inside setDTO leaves the
		// collection unchanged.
		getLanguageEntities().add(languageEntity);
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Abstract: the subclass decides whether this option may be used for the given usage value.
	 */
	public abstract boolean isUsableOn(
			NavigationOptionUsageLookup navigationOptionUsage);

	/**
	 * Abstract: the subclass decides whether the given user may navigate to this option.
	 */
	public abstract boolean canBeNavigatedToBy(User user);

	public void setDTO(DataTransferObject<NavigationOption> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Throws until overridden, like the accessors.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
