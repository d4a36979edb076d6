package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.hibernatetypes.IntegerIdType;

import java.math.BigInteger;
import java.util.Map;

/**
 * 
 * The CalendarDimension table contains information describing individual calendar days over specified date ranges.
 * 
 */
public class CalendarDimension_Id extends IntegerId<CalendarDimension> {

	//begin Constants

	/**
	 * Number of characters in this type of ID
	 */
	public static final int FIELD_SIZE = 8;

	//end Constants

	/**
	 * Represents "no CalendarDimension_Id"
	 */
	public static final CalendarDimension_Id NULL = new CalendarDimension_Id(BigInteger.ZERO);

	/**
	 * Creates an ID with the specified integer value
	 */
	public CalendarDimension_Id(BigInteger value) {
		// BigInteger.ZERO is already taken by NULL to mean "no CalendarDimension_Id", so a real
		// day key should be nonzero. FIELD_SIZE limits the encoded form to 8 characters.
		super(value);
	}

	/**
	 * Creates an ID with the specified key map
	 */
	public CalendarDimension_Id(Map valuePairs) {
		// This builds the ID from name/value pairs instead of a single number. How the map is read
		// is decided by IntegerId.
		super(valuePairs);
	}

	/**
	 * The name of the field the ID is stored in.
	 */
	@Override
	public String getFieldName() {
		//begin getFieldName.Getter
		return "F1_DAY_KEY";
		//end getFieldName.Getter
	}

	/**
	 * The name of the entity the ID is for.
	 */
	@Override
	public String getEntityName() {
		//begin getEntityName.Getter
		return "calendarDimension";
		//end getEntityName.Getter
	}

	/**
	 * The number of characters allowed for the encoded form of the object in a message.
	 */
	@Override
	public int fieldSize() {
		//begin fieldSize.Getter
		return FIELD_SIZE;
		//end fieldSize.Getter
	}

	/**
	 * The Java class to use for the Hibernate user type of this ID.
	 */
	@Override
	protected Class getUserTypeClass() {
		//begin getUserTypeClass.Getter
		return IntegerIdType.class;
		//end getUserTypeClass.Getter
	}

	/**
	 * The Class that implements CalendarDimension.
	 */
	@Override
	public Class<CalendarDimension> getEntityInterface() {
		//begin getEntityInterface.Getter
		return CalendarDimension.class;
		//end getEntityInterface.Getter
	}

}
