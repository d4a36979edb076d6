/*
 * Hibernate string-id type that builds a CryptographyKeyRing_POJO_Id from a column value.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CryptographyKeyRing_POJO_IdType extends HibernatePOJOStringIdType {

	public Class returnedClass() {
		// This must name the same class that getId creates below.
		return CryptographyKeyRing_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
		return new CryptographyKeyRing_POJO_Id(value);
	}
}
