package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;

import java.math.BigInteger;

/*
 * Id class for the CalendarDimension plain persistence object.
 */
public class CalendarDimension_POJO_Id extends HibernatePOJOIntegerId {

	/**
	 * Number of characters in this type of ID
	 */
	public static final int FIELD_SIZE = 8;

	/**
	 * Creates an ID with the specified integer value
	 */
	public CalendarDimension_POJO_Id(BigInteger value) {
		// Unlike CalendarDimension_Id, this class has no map constructor and no NULL constant.
		super(value);		
	}

	/**
	 * The name of the field the ID is stored in.
	 */
	public String getFieldName() {
		// Keep this equal to CalendarDimension_Id, which uses the same field name and FIELD_SIZE
		// 8.
		return "F1_DAY_KEY";
		}

	/**
	 * The number of characters allowed for the encoded form of the object in a
	 * message.
	 */
	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * The name of the entity the ID is for.
	 */
	public String getEntityName() {
				return "calendarDimension";
			}

	/**
	 * The name of the Class that implements the ID for the given entity.
	 */
	@Override
	public String getSimpleIdClassName() {
		// This must match the simple name of CalendarDimension_Id exactly.
		return "CalendarDimension_Id";
	}
}
