package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.domain.common.menu.Menu;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Foreign Key Reference.
 */
public class ForeignKeyReference_DTO extends AbstractDataTransferObject<ForeignKeyReference> implements Versioned {

	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public ForeignKeyReference_DTO() {

		infoProgram = "";
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		programType = LookupHelper.getLookupInstance(ProgramTypeLookup.class, "");
		searchType = LookupHelper.getLookupInstance(SearchTypeLookup.class, "");
		language_description = "";
	}

	@Override
	public String entityName() {

		return "foreignKeyReference";
	}

	@Override
	public ForeignKeyReference_Id getId() {

		return (ForeignKeyReference_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public String getInfoProgram() {

		return infoProgram;
	}

	public void setInfoProgram(String value) {

		infoProgram = modifyVarCharString("infoProgram", value, 254);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public ProgramTypeLookup getProgramType() {

		return programType;
	}

	public void setProgramType(ProgramTypeLookup value) {

		programType = value;
	}

	public SearchTypeLookup getSearchType() {

		return searchType;
	}

	public void setSearchType(SearchTypeLookup value) {

		searchType = value;
	}

	public Table_Id getTableId() {

		return tableId;
	}

	public void setTableId(Table_Id theValue) {

		tableId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Table fetchTable() {

		Table_Id id = getTableId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public ContentZone_Id getZoneId() {

		return zoneId;
	}

	public void setZoneId(ContentZone_Id theValue) {

		zoneId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public ContentZone fetchZone() {

		ContentZone_Id id = getZoneId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public NavigationOption_Id getNavigationOptionId() {

		return navigationOptionId;
	}

	public void setNavigationOptionId(NavigationOption_Id theValue) {

		navigationOptionId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public NavigationOption fetchNavigationOption() {

		NavigationOption_Id id = getNavigationOptionId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public MetaDataUserInterfaceReference_Id getSearchNavigationKeyId() {

		return searchNavigationKeyId;
	}

	public void setSearchNavigationKeyId(MetaDataUserInterfaceReference_Id theValue) {

		searchNavigationKeyId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public MetaDataUserInterfaceReference fetchSearchNavigationKey() {

		MetaDataUserInterfaceReference_Id id = getSearchNavigationKeyId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public Menu_Id getContextMenuId() {

		return contextMenuId;
	}

	public void setContextMenuId(Menu_Id theValue) {

		contextMenuId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Menu fetchContextMenu() {

		Menu_Id id = getContextMenuId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public Field_Id getSearchTooltipId() {

		return searchTooltipId;
	}

	public void setSearchTooltipId(Field_Id theValue) {

		searchTooltipId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Field fetchSearchTooltip() {

		Field_Id id = getSearchTooltipId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		language_description = modifyVarCharString("language_description", value, 60);
	}

	private String infoProgram;
	private CustomizationOwnerLookup customizationOwner;
	private ProgramTypeLookup programType;
	private SearchTypeLookup searchType;
	private Table_Id tableId;
	private ContentZone_Id zoneId;
	private NavigationOption_Id navigationOptionId;
	private MetaDataUserInterfaceReference_Id searchNavigationKeyId;
	private Menu_Id contextMenuId;
	private Field_Id searchTooltipId;
	private String language_description;

	@Override
	public ForeignKeyReference newEntity() {

		return abstractNewEntity();
	}
}
