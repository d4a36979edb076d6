/*
 * Typed string key of a menu. It reports its column, entity name, length limit, mapping user type
 * and the `Menu` interface, and `NULL` is a shared blank id.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of menu, stored in MENU_NAME (at most FIELD_SIZE characters).
 */
public class Menu_Id extends StringId<Menu> {

	public static final int FIELD_SIZE = 30;

	public static final Menu_Id NULL = new Menu_Id("");

	public Menu_Id(String value) {
		super(value);
	}

	/**
	 * Builds the id from a map of key values given to `StringId`.
	 */
	public Menu_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "MENU_NAME";
	}

	@Override
	public String getEntityName() {
		return "menu";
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
	public Class<Menu> getEntityInterface() {
		return Menu.class;
	}
}
