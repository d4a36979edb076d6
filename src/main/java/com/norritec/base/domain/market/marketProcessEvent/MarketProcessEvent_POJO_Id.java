/*
 * Wraps a string identifier for a market process event and supplies the framework superclass with
 * its column name, a field size of 14, its entity name and its simple id class name.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class MarketProcessEvent_POJO_Id extends HibernatePOJOStringId {

	public MarketProcessEvent_POJO_Id(
			String marketProcessEventId) {
		super(marketProcessEventId);
	}

	public static final int FIELD_SIZE = 14;

	public String getFieldName() {
		return "MKTPROC_EVT_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "marketProcessEvent";
	}

	@Override
	public String getSimpleIdClassName() {
		return "MarketProcessEvent_Id";
	}

}
