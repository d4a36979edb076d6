/*
 * Column type that turns each stored string into an IwsAnnotation_POJO_Id: returnedClass names
 * that class and getId wraps the raw value.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class IwsAnnotation_POJO_IdType extends HibernatePOJOStringIdType {

	public Class returnedClass() {
		return IwsAnnotation_POJO_Id.class;
	}
	
	protected HibernatePOJOStringId getId(String value) {
		return new IwsAnnotation_POJO_Id(value);
	}
}
