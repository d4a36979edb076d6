/*
 * Holds a menu item's values outside the entity: its version, the ids of the line, navigation
 * option, sub menu and application service it refers to, its access mode, sequence and two labels.
 * Setters store ids as given, and each fetch method turns a set id into its entity. Access mode,
 * sequence and labels start at non-null defaults, while the version starts at 0 and the four ids
 * at null. `newEntity` hands creation to the base class.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the menuItem values between a service and the entity.
 */
public class MenuItem_DTO extends AbstractDataTransferObject<MenuItem> implements Versioned {

	private long version;
	private MenuLineInformation_Id menuLineId;
	private com.norritec.base.domain.common.navigationOption.NavigationOption_Id navigationOptionId;
	private Menu_Id subMenuId;
	private com.norritec.base.domain.security.applicationService.ApplicationService_Id applicationServiceId;
	/**
	 * Starts as the lookup instance for the empty code rather than null; `setAccessMode` stores
	 * any value, null included.
	 */
	private com.norritec.base.api.lookup.AccessModeLookup accessMode = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.AccessModeLookup.class, "");
	/**
	 * Defaults to zero; `setSequence` stores any `BigInteger`, null included, with no range check.
	 */
	private java.math.BigInteger sequence = java.math.BigInteger.ZERO;
	private String languageLongLabel = "";
	private String languageOverrideLabel = "";

	@Override
	public String entityName() {
		return "menuItem";
	}

	@Override
	public MenuItem_Id getId() {
		// Casts the id kept by the base class, so a `ClassCastException` follows if it holds an id
		// of another type.
		return (MenuItem_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public MenuLineInformation_Id getMenuLineId() {
		return menuLineId;
	}

	public void setMenuLineId(MenuLineInformation_Id value) {
		this.menuLineId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public MenuLineInformation fetchMenuLine() {
		MenuLineInformation_Id id = getMenuLineId();
		// The null test comes first, so `isNull` is never called on an id that was never set.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.domain.common.navigationOption.NavigationOption_Id getNavigationOptionId() {
		return navigationOptionId;
	}

	public void setNavigationOptionId(com.norritec.base.domain.common.navigationOption.NavigationOption_Id value) {
		this.navigationOptionId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.navigationOption.NavigationOption fetchNavigationOption() {
		com.norritec.base.domain.common.navigationOption.NavigationOption_Id id = getNavigationOptionId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public Menu_Id getSubMenuId() {
		return subMenuId;
	}

	public void setSubMenuId(Menu_Id value) {
		this.subMenuId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public Menu fetchSubMenu() {
		Menu_Id id = getSubMenuId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.domain.security.applicationService.ApplicationService_Id getApplicationServiceId() {
		return applicationServiceId;
	}

	public void setApplicationServiceId(com.norritec.base.domain.security.applicationService.ApplicationService_Id value) {
		this.applicationServiceId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.security.applicationService.ApplicationService fetchApplicationService() {
		com.norritec.base.domain.security.applicationService.ApplicationService_Id id = getApplicationServiceId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.api.lookup.AccessModeLookup getAccessMode() {
		return accessMode;
	}

	public void setAccessMode(com.norritec.base.api.lookup.AccessModeLookup value) {
		this.accessMode = value;
	}

	public java.math.BigInteger getSequence() {
		return sequence;
	}

	public void setSequence(java.math.BigInteger value) {
		this.sequence = value;
	}

	public String getLanguageLongLabel() {
		return languageLongLabel;
	}

	public void setLanguageLongLabel(String value) {
		// `modifyVarCharString` gets the property name and the limit 60, and its result is what
		// gets stored; the override label below uses the same limit.
		this.languageLongLabel = modifyVarCharString("languageLongLabel", value, 60);
	}

	public String getLanguageOverrideLabel() {
		return languageOverrideLabel;
	}

	public void setLanguageOverrideLabel(String value) {
		this.languageOverrideLabel = modifyVarCharString("languageOverrideLabel", value, 60);
	}

	@Override
	public MenuItem newEntity() {
		// Delegates to `abstractNewEntity` in the base class; the generic parameter types the
		// result as `MenuItem`.
		return abstractNewEntity();
	}
}
