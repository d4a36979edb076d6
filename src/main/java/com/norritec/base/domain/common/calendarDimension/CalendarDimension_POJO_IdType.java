package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOIntegerIdType;

import java.math.BigInteger;

/*
 * Hibernate user type for the CalendarDimension plain persistence object Id.
 */
public class CalendarDimension_POJO_IdType extends HibernatePOJOIntegerIdType {

	/**
	 * Return the type of object being mapped to the database.
	 */
	@Override
	public Class returnedClass() {
		// This must stay the same class that getId builds below.
		return CalendarDimension_POJO_Id.class;
	}
	
	/**
	 * Instantiate a new id instance based on the passed value (read from the
	 * persistence layer).
	 */
	@Override
	protected HibernatePOJOIntegerId getId(BigInteger value) {
		// Every value read from the database is wrapped as this entity's POJO ID, including zero.
		HibernatePOJOIntegerId id = new CalendarDimension_POJO_Id(value);
		return id;
	}
}
