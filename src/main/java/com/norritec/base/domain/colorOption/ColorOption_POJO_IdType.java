/*
 * Maps ColorOption_POJO_Id values: getId wraps a string in that class, and returnedClass reports
 * it as the mapped type.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class ColorOption_POJO_IdType extends com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType {

	@Override
	public Class returnedClass() {
		return ColorOption_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		return new ColorOption_POJO_Id(value);
	}

}
