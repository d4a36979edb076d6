package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate id type that turns stored string values into EntityTag_POJO_Id instances.
 */
public class EntityTag_POJO_IdType extends HibernatePOJOStringIdType {

	/**
	 * The java type returned by this type.
	 * @return Class The POJO id class.
	 */
	@Override
	public Class returnedClass() {
		return EntityTag_POJO_Id.class;
	}

	/**
	 * Creates a new POJO id of this id type from the string value.
	 * @param value The string representation of the pojo id.
	 * @return The pojo id.
	 */
	@Override
	protected HibernatePOJOStringId getId(String value) {
		// Every value becomes an EntityTag_POJO_Id, matching returnedClass.
		return new EntityTag_POJO_Id(value);
	}

}
