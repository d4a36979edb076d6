/*
 * Carries a data area's fields between layers: its customization owner, the optional id of the
 * data area it extends, a version, and its short and long description in one language. The
 * constructor fills every lookup and string field, so those getters return non-null values until a
 * setter stores null. The id comes from the base class through getAbstractId, and newEntity builds
 * the entity through abstractNewEntity.
 */
package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data Area.
 */
public class DataArea_DTO extends AbstractDataTransferObject<DataArea> implements Versioned {

	/**
	 * Read through the Versioned interface; it stays 0 until setVersion stores another value.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public DataArea_DTO() {

		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		language_description = "";
		language_longDescription = "";
	}

	@Override
	public String entityName() {

		return "dataArea";
	}

	@Override
	public DataArea_Id getId() {

		// The cast succeeds only when the id held by the base class is a DataArea_Id.
		return (DataArea_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public DataArea_Id getExtendedDataAreaId() {

		return extendedDataAreaId;
	}

	public void setExtendedDataAreaId(DataArea_Id theValue) {

		extendedDataAreaId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public DataArea fetchExtendedDataArea() {

		DataArea_Id id = getExtendedDataAreaId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		// Passes the field name and a limit of 60 to modifyVarCharString and stores whatever it
		// returns.
		language_description = modifyVarCharString("language_description", value, 60);
	}

	public String getLanguageLongDescription() {

		return language_longDescription;
	}

	public void setLanguageLongDescription(String value) {

		// Takes the same path as the short description, with a limit of 4000.
		language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	private CustomizationOwnerLookup customizationOwner;
	private DataArea_Id extendedDataAreaId;
	private String language_description;
	private String language_longDescription;

	@Override
	public DataArea newEntity() {

		return abstractNewEntity();
	}
}
