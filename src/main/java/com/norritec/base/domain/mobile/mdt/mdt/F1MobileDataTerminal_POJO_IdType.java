/*
 * Reports F1MobileDataTerminal_POJO_Id as its returned class and wraps each primitive string value
 * it is given in a new instance of that id.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class F1MobileDataTerminal_POJO_IdType
	extends HibernatePOJOStringIdType {

	public Class returnedClass() {

		return F1MobileDataTerminal_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String primitiveValue) {

		return new F1MobileDataTerminal_POJO_Id(primitiveValue);
	}
}
