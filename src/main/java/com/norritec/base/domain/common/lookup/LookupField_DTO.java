/*
 * Holds the editable state of a lookup field, detached from the entity: a custom flag, a
 * customization owner, a property name and a version. The constructor gives each field a non-null
 * starting value. The property name is stored through modifyVarCharString with a limit of 60.
 * newEntity passes the DTO to the base class, which builds a LookupField from it.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Lookup Field.
 */
public class LookupField_DTO extends AbstractDataTransferObject<LookupField> implements Versioned {

	/**
	 * Version reported through Versioned; a Java long field starts at 0 until setVersion is
	 * called.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public LookupField_DTO() {

		// The flag starts as FALSE, while the customization owner is built from an empty code.
		isCustom = Bool.FALSE;
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		objectPropertyName = "";
	}

	@Override
	public String entityName() {

		return "lookupField";
	}

	@Override
	public LookupField_Id getId() {

		return (LookupField_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public Bool getIsCustom() {

		return isCustom;
	}

	public void setIsCustom(Bool value) {

		isCustom = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public String getObjectPropertyName() {

		return objectPropertyName;
	}

	public void setObjectPropertyName(String value) {

		// The limit 60 is passed with the field's name, and the stored value is whatever
		// modifyVarCharString returns, not necessarily the argument.
		objectPropertyName = modifyVarCharString("objectPropertyName", value, 60);
	}

	/**
	 * These have no initializers, so the constructor above is the only place they get their
	 * starting values.
	 */
	private Bool isCustom;
	private CustomizationOwnerLookup customizationOwner;
	private String objectPropertyName;

	@Override
	public LookupField newEntity() {

		return abstractNewEntity();
	}
}
