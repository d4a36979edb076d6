/*
 * Base class for the menu item entity whose id, DTO and label methods all throw
 * `UnsupportedOperationException`. A subclass therefore has to override each of them before it can
 * be used.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the menuItem entity. The accessors are given by the persistent subclass generated for the mapping.
 */
public abstract class MenuItem_Gen extends AbstractBusinessEntity<MenuItem> {

	/**
	 * Casts this to the entity interface, which succeeds only in a subclass that implements
	 * `MenuItem`.
	 */
	protected MenuItem thisEntity() {
		return (MenuItem) this;
	}

	public MenuItem_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MenuItem_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Takes any `DataTransferObject` of menu items, not just `MenuItem_DTO`, and here only throws.
	 */
	public void setDTO(DataTransferObject<MenuItem> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageLongLabel() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageOverrideLabel() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
