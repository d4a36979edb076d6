/*
 * Gives the inherited Hibernate string-id user type its id class, so that raw string values are
 * returned as InboundMarketMessage_POJO_Id objects rather than plain strings.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class InboundMarketMessage_POJO_IdType extends HibernatePOJOStringIdType {

	/**
	 * Provides the class type of this usertype.
	 */
	@Override
	public Class returnedClass() {

		return InboundMarketMessage_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		return new InboundMarketMessage_POJO_Id(value);
	}

}
