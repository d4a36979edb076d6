/*
 * Carries the mutable state of a table additional-attribute record between callers and the entity:
 * its version, generation status and customization owner. The key comes from the inherited
 * abstract id, and newEntity turns the DTO back into an entity through the base class.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class TableAdditionalAttribute_DTO extends AbstractDataTransferObject<TableAdditionalAttribute>
		implements Versioned {
	/**
	 * Defaults to 0 until set from the stored record.
	 */
	private long version;
	/**
	 * Both lookups start as the lookup for an empty value rather than null, so getters never
	 * return null before a set; the change handler checks this blank status before defaulting it.
	 */
	private GenerationStatusLookup generationStatus = LookupHelper.getLookupInstance(GenerationStatusLookup.class, "");
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class,
			"");

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	@Override
	public String entityName() {
		return "tableAdditionalAttribute";
	}

	public TableAdditionalAttribute_Id getId() {
		// Casts the inherited id; it is null until the base class has an id set.
		return (TableAdditionalAttribute_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public GenerationStatusLookup getGenerationStatus() {
		return generationStatus;
	}

	public void setGenerationStatus(GenerationStatusLookup value) {
		generationStatus = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	@Override
	public TableAdditionalAttribute newEntity() {
		return abstractNewEntity();
	}
}
