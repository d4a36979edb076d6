package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * FIELD_SIZE and the column name must match InboundMarketMessage_Id, which maps the same key.
 */
public class InboundMarketMessage_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Defines the length of this Id's internal field.
	 */
	public static final int FIELD_SIZE = 14;

	/**
	 * @param marketMessageId  Key used to uniquely identify this M1   Market Message.
	 */
	public InboundMarketMessage_POJO_Id(String marketMessageId) {

		super(marketMessageId);
	}

	/**
	 * Defines the field name in the database for this Id's internal field.
	 */
	public String getFieldName(){
	
		return "MKTMSG_ID";
	}

	/**
	 * Defines the length of this Id's internal field.
	 */
	@Override
	public int fieldSize() {
	
		return FIELD_SIZE;
	}

	public String getEntityName(){

		return "inboundMarketMessage";
	}

	@Override
	public String getSimpleIdClassName(){

		// This must match the simple class name of InboundMarketMessage_Id, so a rename of that
		// class needs the same change here.
		return "InboundMarketMessage_Id";
	}

}
