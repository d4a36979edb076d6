package com.norritec.base.domain.gdpr;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * (OVERVIEW)
 * 
 * The object erasure schedule is used to collect
 * objects/entity data that has to be erased or anonymized due to the right of
 * privacy.
 * 
 * The object erasure schedule uses the business object and maintenance object
 * to help you keep track of relevant data.
 * 
 * The object erasure schedule hold sensitive data that can be used to identify
 * individuals.
 * 
 */
public class ObjectErasureSchedule_POJO_IdType extends HibernatePOJOStringIdType {
	

	/**
	 * Simple constructor
	 */	
	public ObjectErasureSchedule_POJO_IdType() {
		super();
	}
	
	
	/**
	 * {@inheritDoc}
	 */	
	public Class returnedClass() {
		// Must be the class that getId constructs, so values read from the column come back as
		// ObjectErasureSchedule_POJO_Id.
		return ObjectErasureSchedule_POJO_Id.class;
	}

	/**
	 * {@inheritDoc}
	 */		
	protected HibernatePOJOStringId getId(String value) {
		// Wraps each column string in a POJO id without changing the value.
		return new ObjectErasureSchedule_POJO_Id(value);
	}
}
