/*
 * Typed string key for object erasure schedule records, whose field size is reported as 14. It
 * names its column, entity name and entity interface, and it maps through StringIdType for
 * persistence. NULL wraps an empty string. An id can be built from one string or from a map of
 * value pairs handed to the superclass.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class ObjectErasureSchedule_Id extends StringId<ObjectErasureSchedule> {

	public final static int FIELD_SIZE = 14;
	

	/**
	 * The null object erasure schedule id
	 */
	public static final ObjectErasureSchedule_Id NULL = new ObjectErasureSchedule_Id("");

	public ObjectErasureSchedule_Id(String objectErasureScheduleId) {
		super(objectErasureScheduleId);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ObjectErasureSchedule_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ERASURE_SCHED_ID";
	}

	public String getEntityName() {
		return "objectErasureSchedule";
	}

	
	/**
	 * {@inheritDoc}
	 */
	public int fieldSize() {
		return FIELD_SIZE;
	}	

	@SuppressWarnings("rawtypes")
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}	

	public Class<ObjectErasureSchedule> getEntityInterface() {
		return ObjectErasureSchedule.class;
	}
	
}
