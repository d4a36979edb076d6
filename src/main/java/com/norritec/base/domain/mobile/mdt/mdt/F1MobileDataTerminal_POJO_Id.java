/*
 * Wraps a terminal's string key in the HibernatePOJOStringId base, supplying its field name, a
 * field size of 14, and its entity and id-class names.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class F1MobileDataTerminal_POJO_Id
	extends HibernatePOJOStringId {

	public F1MobileDataTerminal_POJO_Id(String f1MdtId) {

		super(f1MdtId);

	}

	public String getFieldName() {

		return "F1_MDT_ID";
	}

	@Override
	public int fieldSize() {

		return FIELD_SIZE;
	}

	/**
	 * @ffdm.bypass
	 * @return class' identifying name
	 */
	public String getEntityName() {

		return "f1MobileDataTerminal";

	}

	@Override
	public String getSimpleIdClassName() {

		return "F1MobileDataTerminal_Id";
	}

	public static final int FIELD_SIZE = 14;

}
