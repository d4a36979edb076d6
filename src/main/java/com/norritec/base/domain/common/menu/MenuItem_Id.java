/*
 * Typed string key of a menu item. It reports its column, its entity name, a length limit of 12,
 * the user type used to map it and the entity interface, and `NULL` offers one shared blank id.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of menuItem, stored in MENU_ITEM_ID (at most FIELD_SIZE characters).
 */
public class MenuItem_Id extends StringId<MenuItem> {

	public static final int FIELD_SIZE = 12;

	public static final MenuItem_Id NULL = new MenuItem_Id("");

	public MenuItem_Id(String value) {
		super(value);
	}

	/**
	 * Builds the id from a map of key values handed on to `StringId`.
	 */
	public MenuItem_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "MENU_ITEM_ID";
	}

	@Override
	public String getEntityName() {
		return "menuItem";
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
	public Class<MenuItem> getEntityInterface() {
		return MenuItem.class;
	}
}
