/*
 * Holds a menu's version and menu type for transfer. `getId` casts the base class's id to
 * `Menu_Id`, and `newEntity` delegates creation to the base class.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the menu values between a service and the entity.
 */
public class Menu_DTO extends AbstractDataTransferObject<Menu> implements Versioned {

	private long version;
	/**
	 * Starts as the lookup instance for the empty code rather than null; the setter stores any
	 * value, null included.
	 */
	private com.norritec.base.api.lookup.MenuTypeLookup menuType = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MenuTypeLookup.class, "");

	@Override
	public String entityName() {
		return "menu";
	}

	@Override
	public Menu_Id getId() {
		return (Menu_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.MenuTypeLookup getMenuType() {
		return menuType;
	}

	public void setMenuType(com.norritec.base.api.lookup.MenuTypeLookup value) {
		this.menuType = value;
	}

	@Override
	public Menu newEntity() {
		return abstractNewEntity();
	}
}
