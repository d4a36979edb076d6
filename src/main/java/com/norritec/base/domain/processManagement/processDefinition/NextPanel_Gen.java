package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * 
 * Base class for <b>NextPanel</b>; its methods are overridden by the
 * generated persistence code.
 * 
 */
public abstract class NextPanel_Gen
		extends
		AbstractBusinessEntity<NextPanel> {
	/**
	 * The cast holds only because every concrete subclass also implements NextPanel.
	 */
	protected NextPanel thisEntity() {
		return (NextPanel) this;
	}

	/**
	 * Returns the value of the {@link #getId() Id} property.
	 */
	public NextPanel_Id getId() {
		// Every accessor here throws UnsupportedOperationException. A concrete subclass must
		// override each one, or the call fails at runtime.
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value of the {@link #getCustomizationOwner() CustomizationOwner} property.
	 * @return Indicates whether this record is included in an upgrade or customized.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the field for which the button label is used.
	 * @return the field for the button label
	 */
	public Field getButtonLabel() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * Sets the specified DTO into this entity.
	 */
	public void setDTO(NextPanel_DTO dto) {
		// There are two setDTO overloads, and both must be overridden. A call whose argument is
		// statically typed NextPanel_DTO binds to this one, not to the generic one below.
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * A Data Transfer Object is a lightweight helper class corresponding to a Business
	 * Entity.
	 * @return A NextPanel_DTO object, populated with all the property values of this instance
	 */
	public NextPanel_DTO getDTO() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * Sets the specified DTO into this entity.
	 */
	public void setDTO(DataTransferObject<NextPanel> dto) {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * Lists owning this child entity. Like the methods above, it fails until a subclass overrides
	 * it.
	 */
	public List<SimpleEntityList<NextPanel>> getOwningLists() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
}
