/*
 * Maps stored string values to market process event identifiers: returnedClass names
 * MarketProcessEvent_POJO_Id, and getId wraps each string value in a new instance of it.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class MarketProcessEvent_POJO_IdType extends
		HibernatePOJOStringIdType {

	@SuppressWarnings("unchecked")
	@Override
	public Class returnedClass() {
		return MarketProcessEvent_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		return new MarketProcessEvent_POJO_Id(value);
	}

}
