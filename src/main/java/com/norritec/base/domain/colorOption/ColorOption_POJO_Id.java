/*
 * String key of a color option in POJO form, naming column COLOR_OPT_CD, a field size of 30, the
 * entity name colorOption and ColorOption_Id as its simple id class name.
 */
package com.norritec.base.domain.colorOption;

public class ColorOption_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public ColorOption_POJO_Id(String colorOption) {
		super(colorOption);
	}

	public String getFieldName() {
		return "COLOR_OPT_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "colorOption";
	}

	@Override
	public String getSimpleIdClassName() {
		return "ColorOption_Id";
	}

}
