package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * @AllMethodsConstructor
 */
public class InboundMarketMessage_Id extends StringId<InboundMarketMessage> {

	/**
	 * Defines the length of this Id's internal field.
	 */
	public static final int FIELD_SIZE = 14;

	/**
	 * Useful for producing an InboundMarketMessage_Id instance that represents a null value (such as in a query).
	 */
	public static final InboundMarketMessage_Id NULL = new InboundMarketMessage_Id("");

	/**
	 * @param marketMessageId  Key used to uniquely identify this M1   Market Message.
	 */
	public InboundMarketMessage_Id(String marketMessageId) {
		
		// The key is stored as a string whose declared length is FIELD_SIZE, 14.
		super(marketMessageId);
	}

	/**
	 * @param pairs keys and values for creating a virtual id.
	 */
	public InboundMarketMessage_Id(Map pairs) {

		super(pairs);
	}

	/**
	 * Defines the field name in the database for this Id's internal field.
	 */
	@Override
	public String getFieldName() {

		// This column name must stay the same as the one in InboundMarketMessage_POJO_Id.
		return "MKTMSG_ID";
	}

	/**
	 * Defines the entity name in the database for this Id's internal field.
	 */
	@Override
	public String getEntityName() {

		return "inboundMarketMessage";
	}

	/**
	 * Defines the length of this Id's internal field.
	 */
	@Override
	public int fieldSize() {

		// Both id classes declare a size of 14, and the two must stay equal.
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass(){
		// Hibernate maps this id through StringIdType.
		return StringIdType.class;
	}

	/**
	 * Provides the entity interface that is representing by the given id class.
	 */
	@Override
	public Class<InboundMarketMessage> getEntityInterface(){
		return InboundMarketMessage.class;
	}

}
