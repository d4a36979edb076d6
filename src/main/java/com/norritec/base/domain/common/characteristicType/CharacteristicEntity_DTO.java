package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * An entity on which a characteristic type may be used.
 */
public class CharacteristicEntity_DTO extends AbstractDataTransferObject<CharacteristicEntity> implements Versioned {

	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public CharacteristicEntity_DTO() {

		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	}

	@Override
	public String entityName() {

		return "characteristicEntity";
	}

	@Override
	public CharacteristicEntity_Id getId() {

		return (CharacteristicEntity_Id) getAbstractId();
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

	private CustomizationOwnerLookup customizationOwner;

	@Override
	public CharacteristicEntity newEntity() {

		return abstractNewEntity();
	}
}
