/*
 * Typed string key of a menu line. It reports its column, entity name, a length limit of 12, its
 * mapping user type and the entity interface, and `NULL` is a shared blank id.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of menuLineInformation, stored in MENU_LINE_ID (at most FIELD_SIZE characters).
 */
public class MenuLineInformation_Id extends StringId<MenuLineInformation> {

	public static final int FIELD_SIZE = 12;

	public static final MenuLineInformation_Id NULL = new MenuLineInformation_Id("");

	public MenuLineInformation_Id(String value) {
		super(value);
	}

	/**
	 * Builds the id from a map of key values passed unchanged to `StringId`.
	 */
	public MenuLineInformation_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "MENU_LINE_ID";
	}

	@Override
	public String getEntityName() {
		return "menuLineInformation";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<MenuLineInformation> getEntityInterface() {
		return MenuLineInformation.class;
	}
}
