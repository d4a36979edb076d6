package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TableTypeFlagLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Analytics Table.
 */
public class AnalyticsTable_DTO extends AbstractDataTransferObject<AnalyticsTable> implements Versioned {

	/**
	 * Version number reported through the Versioned interface; it is only read and written through
	 * getVersion and setVersion.
	 */
	private long version;

	@Override
	public java.lang.String entityName() {

		return "analyticsTable";
	}

	/**
	 * String fields start as empty strings, not null, and both lookups start from an empty code.
	 * businessObjectId and tableId stay null until they are set.
	 */
	public AnalyticsTable_DTO() {

		tableTypeFlag = LookupHelper.getLookupInstance(
				TableTypeFlagLookup.class, "");
		customizationOwner = LookupHelper.getLookupInstance(
				CustomizationOwnerLookup.class, "");
		hierarchyDefinition = "";
		analyticsName = "";
		language_description = "";
		language_longDescription = "";
	}

	/**
	 * Analytics Table Name
	 * 
	 * The internal name of the Analytic Table.
	 */
	@Override
	public AnalyticsTable_Id getId() {

		// Narrows the id held by the base class to this entity's id type.
		return (AnalyticsTable_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	/**
	 * Table Type Flag
	 */
	public TableTypeFlagLookup getTableTypeFlag() {

		return tableTypeFlag;
	}

	/**
	 * Table Type Flag
	 */
	public void setTableTypeFlag(TableTypeFlagLookup value) {

		tableTypeFlag = value;
	}

	/**
	 * Owner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	/**
	 * Owner
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	/**
	 * Hierarchy Definition
	 */
	public java.lang.String getHierarchyDefinition() {

		return hierarchyDefinition;
	}

	/**
	 * Hierarchy Definition
	 */
	public void setHierarchyDefinition(java.lang.String value) {

		// Each string setter passes its field name and its own limit to modifyVarCharString: 32000
		// here, 100 for the two names, and 4000 for the long description.
		hierarchyDefinition = modifyVarCharString("hierarchyDefinition", value, 32000);
	}

	/**
	 * Analytics Table Name
	 * 
	 * The name of the Analytic Table.
	 */
	public java.lang.String getAnalyticsName() {

		return analyticsName;
	}

	/**
	 * Analytics Table Name
	 * 
	 * The name of the Analytic Table.
	 */
	public void setAnalyticsName(java.lang.String value) {

		analyticsName = modifyVarCharString("analyticsName", value, 100);
	}

	public BusinessObject_Id getBusinessObjectId() {

		return businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id theValue) {

		businessObjectId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id reports isNull(), so callers need only
	 * one null check.
	 */
	public BusinessObject fetchBusinessObject() {

		BusinessObject_Id id = getBusinessObjectId();
		if(id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	/**
	 * Database Table Name
	 * 
	 * Analytics Tables are based on regular database tables.
	 */
	public Table_Id getTableId() {

		return tableId;
	}

	/**
	 * Database Table Name
	 * 
	 * Analytics Tables are based on regular database tables.
	 */
	public void setTableId(Table_Id theValue) {

		tableId = theValue;
	}

	/**
	 * Database Table Name
	 * 
	 * Analytics Tables are based on regular database tables.
	 */
	public Table fetchTable() {

		// Same rule as fetchBusinessObject: a missing id and an id that reports isNull() both give
		// null.
		Table_Id id = getTableId();
		if(id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}
	/**
	 * Name
	 * 
	 * Designated name for an Analytics Table.
	 */
	public java.lang.String getLanguageDescription() {

		return language_description;
	}
	/**
	 * Name
	 * 
	 * Designated name for an Analytics Table.
	 */
	public void setLanguageDescription(java.lang.String value) {

		// The two language_ fields are what AnalyticsTable_Language.setDTO copies into the
		// per-language row.
		language_description = modifyVarCharString("language_description", value, 100);
	}
	/**
	 * Detailed Description
	 * 
	 * Description of the Analytics Table.
	 */
	public java.lang.String getLanguageLongDescription() {

		return language_longDescription;
	}
	/**
	 * Detailed Description
	 * 
	 * Description of the Analytics Table.
	 */
	public void setLanguageLongDescription(java.lang.String value) {

		language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	private TableTypeFlagLookup tableTypeFlag;
	private CustomizationOwnerLookup customizationOwner;
	private java.lang.String hierarchyDefinition;
	private java.lang.String analyticsName;
	private BusinessObject_Id businessObjectId;
	private Table_Id tableId;
	private java.lang.String  language_description;
	private java.lang.String  language_longDescription;

	@Override
	public AnalyticsTable newEntity() {

		return abstractNewEntity();
	}
}
