/*
 * Menu key on the `HibernatePOJOStringId` base, with the same column, entity name and length limit
 * as `Menu_Id`, which `getSimpleIdClassName` names.
 */
package com.norritec.base.domain.common.menu;

public class Menu_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOStringId {

	/**
	 * Maximum length of the MENU_NAME value, reported by fieldSize.
	 */
	public static final int FIELD_SIZE = 30;

	public Menu_POJO_Id(String menu) {
		super(menu);
	}

	public String getFieldName() {
		return "MENU_NAME";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "menu";
	}

	@Override
	public String getSimpleIdClassName() {
		return "Menu_Id";
	}

}
