/*
 * Integer key of a message category. The overrides fix its column (MESSAGE_CAT_NBR), field size,
 * entity name, Hibernate user type and entity interface.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.hibernatetypes.IntegerIdType;

import java.math.BigInteger;
import java.util.Map;

/**
 * Number of a message category, stored in MESSAGE_CAT_NBR.
 */
public class MessageCategory_Id extends IntegerId<MessageCategory> {

	/**
	 * MessageCategory_POJO_Id uses the same size, 5.
	 */
	public static final int FIELD_SIZE = 5;

	/**
	 * This zero-valued id is the null marker that MessageCategory_Per.setAbstractDTOValues passes
	 * to privateSetAbstractDTOValuesMiddle.
	 */
	public static final MessageCategory_Id NULL = new MessageCategory_Id(BigInteger.ZERO);

	public MessageCategory_Id(BigInteger value) {
		super(value);
	}

	public MessageCategory_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "MESSAGE_CAT_NBR";
	}

	@Override
	public String getEntityName() {
		return "messageCategory";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return IntegerIdType.class;
	}

	@Override
	public Class<MessageCategory> getEntityInterface() {
		return MessageCategory.class;
	}
}
