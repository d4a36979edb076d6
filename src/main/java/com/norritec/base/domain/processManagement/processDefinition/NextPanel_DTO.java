package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * 
 * Implementation for the external DTO interface
 * 
 * 
 */
public class NextPanel_DTO extends AbstractDataTransferObject<NextPanel> implements
		Versioned {

	/**
	 * Defaults to 0 until setVersion is called.
	 */
	private long version;

	/**
	 * Starts as a lookup instance rather than null, so a fresh DTO returns a non-null owner until
	 * a caller sets one.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class , "" );

	private Field_Id buttonLabelId;

	/**
	 * Get entity name for this domain data.
	 */
	public String entityName() {
		return "nextPanel";
	}

	/**
	 * Returns the id of this Next Panel.
	 * @return the id of this Next Panel
	 */
	public NextPanel_Id getId() {
		return (NextPanel_Id) getAbstractId();
	}

	/**
	 * Returns the version number of this instance.
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * Sets the version number of this instance.
	 */
	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Returns the value of the {@link #getCustomizationOwner() CustomizationOwner} property.
	 * @return Indicates whether this record is included in an upgrade or customized.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	/**
	 * Sets the value of the {@link #getCustomizationOwner() CustomizationOwner} property.
	 * @param value  Indicates whether this record is included in an upgrade or customized.
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	/**
	 * Returns the id of the button label field.
	 * @return the button label displayed for this next panel
	 */
	public Field_Id getButtonLabelId() {
		return buttonLabelId;
	}

	/**
	 * Sets the id of the button label field.
	 * @param theValue the button label for this next panel
	 */
  public void setButtonLabelId(Field_Id theValue) {
		buttonLabelId = theValue;
	}

	public Field fetchButtonLabel() {
        Field_Id id = getButtonLabelId();

        // A missing id and a null-valued id both mean no button label, so null is returned without
        // resolving the entity.
        if (id == null || id.isNull()) {
            return null;
        }
        return id.getEntity();
    }
    
	public NextPanel newEntity() {
		// The new entity is built from this DTO's values.
		return abstractNewEntity();
	}
}
