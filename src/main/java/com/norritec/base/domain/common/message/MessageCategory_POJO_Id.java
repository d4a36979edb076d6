/*
 * Plain integer key matching MessageCategory_Id: it has the same column, field size and entity
 * name. getSimpleIdClassName names that entity-level id class.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;

/**
 * Plain key of the messageCategory persistence object, stored in MESSAGE_CAT_NBR.
 */
public class MessageCategory_POJO_Id extends HibernatePOJOIntegerId {

	/**
	 * This value is the same as MessageCategory_Id.FIELD_SIZE.
	 */
	public static final int FIELD_SIZE = 5;

	public MessageCategory_POJO_Id(java.math.BigInteger value) {
		super(value);
	}

	public String getFieldName() {
		return "MESSAGE_CAT_NBR";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "messageCategory";
	}

	@Override
	public String getSimpleIdClassName() {
		return "MessageCategory_Id";
	}
}
