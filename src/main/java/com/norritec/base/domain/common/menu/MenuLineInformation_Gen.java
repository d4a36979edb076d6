/*
 * Base class for the menu line entity whose id and DTO methods throw
 * `UnsupportedOperationException` until a subclass overrides them.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the menuLineInformation entity. The accessors are given by the persistent subclass generated for the mapping.
 */
public abstract class MenuLineInformation_Gen extends AbstractBusinessEntity<MenuLineInformation> {

	/**
	 * Casts this to `MenuLineInformation`, which works only in a subclass implementing that
	 * interface.
	 */
	protected MenuLineInformation thisEntity() {
		return (MenuLineInformation) this;
	}

	public MenuLineInformation_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MenuLineInformation_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Accepts any menu line DTO type and here only throws.
	 */
	public void setDTO(DataTransferObject<MenuLineInformation> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
