/*
 * Holds a menu line's version, owning menu id and language sequence for transfer. `fetchMenu`
 * resolves the menu id to its entity, and `newEntity` hands creation to the base class.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the menuLineInformation values between a service and the entity.
 */
public class MenuLineInformation_DTO extends AbstractDataTransferObject<MenuLineInformation> implements Versioned {

	private long version;
	private Menu_Id menuId;
	/**
	 * Starts at zero rather than null; the setter stores any value unchecked.
	 */
	private java.math.BigInteger languageSequence = java.math.BigInteger.ZERO;

	@Override
	public String entityName() {
		return "menuLineInformation";
	}

	@Override
	public MenuLineInformation_Id getId() {
		return (MenuLineInformation_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public Menu_Id getMenuId() {
		return menuId;
	}

	public void setMenuId(Menu_Id value) {
		this.menuId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public Menu fetchMenu() {
		Menu_Id id = getMenuId();
		// The null test comes first, so `isNull` is never called on an unset id.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public java.math.BigInteger getLanguageSequence() {
		return languageSequence;
	}

	public void setLanguageSequence(java.math.BigInteger value) {
		this.languageSequence = value;
	}

	@Override
	public MenuLineInformation newEntity() {
		return abstractNewEntity();
	}
}
