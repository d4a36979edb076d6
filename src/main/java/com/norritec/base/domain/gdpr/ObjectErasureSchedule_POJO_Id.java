package com.norritec.base.domain.gdpr;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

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
public class ObjectErasureSchedule_POJO_Id extends HibernatePOJOStringId {
		
	/**
	 * Must equal ObjectErasureSchedule_Id.FIELD_SIZE, which is also 14.
	 */
	public final static int FIELD_SIZE = 14;

	/**
	 * Constructs a POJO id from a db id
	 */
	public ObjectErasureSchedule_POJO_Id(String objectErasureScheduleId) {
		super(objectErasureScheduleId);
	}

	/**
	 * Field name of the object erasure schedule id
	 */
	public String getFieldName() {
		// Same column name as in ObjectErasureSchedule_Id, so both ids map to one column.
		return "ERASURE_SCHED_ID";
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int fieldSize() {
		return FIELD_SIZE;
	}		

	/**
	 * {@inheritDoc}
	 */
	public String getEntityName() {
		return "objectErasureSchedule";
	}
	
	/**
	 * Returns class name of simple ID wrapper for this id's entity.
	 */
	public String getSimpleIdClassName() {
		// Names the simple id class this POJO id pairs with.
		return ObjectErasureSchedule_Id.class.getSimpleName();
	}	
	
}
