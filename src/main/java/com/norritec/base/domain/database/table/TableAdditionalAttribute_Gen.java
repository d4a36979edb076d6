/*
 * Base entity class for the table additional attribute. Every accessor and DTO setter throws
 * UnsupportedOperationException unless a subclass overrides it, so the class only fixes the
 * signatures the entity exposes. thisEntity casts this object to the TableAdditionalAttribute
 * interface, which succeeds only when the runtime object implements it.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class TableAdditionalAttribute_Gen extends AbstractBusinessEntity<TableAdditionalAttribute> {
	/**
	 * This class does not implement TableAdditionalAttribute itself, so the cast throws
	 * ClassCastException unless a subclass adds the interface.
	 */
	protected TableAdditionalAttribute thisEntity() {
		return (TableAdditionalAttribute) this;
	}

	public TableAdditionalAttribute_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public GenerationStatusLookup getGenerationStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overload taking the concrete DTO type, alongside the generic setDTO below; both throw here.
	 */
	public void setDTO(TableAdditionalAttribute_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public TableAdditionalAttribute_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<TableAdditionalAttribute> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Lists the entity lists that own this child record, matching the interface's OwnedChildEntity
	 * role.
	 */
	public List<SimpleEntityList<TableAdditionalAttribute>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
