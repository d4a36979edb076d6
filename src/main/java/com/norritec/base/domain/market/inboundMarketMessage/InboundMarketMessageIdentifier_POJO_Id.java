/*
 * POJO form of the identifier's composite key, holding the parent message POJO, its id and a raw
 * lookup. It reports the same entity name and property lists as InboundMarketMessageIdentifier_Id.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class InboundMarketMessageIdentifier_POJO_Id extends HibernatePOJOCompositeId {

	// generated fields
	private InboundMarketMessage_POJO _marketMessage;
	private InboundMarketMessage_POJO_Id _marketMessageId;
	private HibernatePOJOLookup _marketProcessIdentifierType;

	public InboundMarketMessageIdentifier_POJO_Id() {
	}

	public InboundMarketMessage_POJO getMarketMessage() {
		return _marketMessage;
	}

	/**
	 * Setting the parent also sets or clears its id. Calling setMarketMessageId alone leaves the
	 * parent object unchanged, so the two fields can then disagree.
	 */
	protected void setMarketMessage(InboundMarketMessage_POJO aValue) {
		_marketMessage = aValue;
		if (aValue == null) {
			_marketMessageId = null;
		} else {
			_marketMessageId = aValue.getId();
		}
	}

	protected void setMarketMessageId(InboundMarketMessage_POJO_Id anId) {
		_marketMessageId = anId;
	}

	
	public InboundMarketMessage_POJO_Id getMarketMessageId() {
		return _marketMessageId;
	}

	public HibernatePOJOLookup getMarketProcessIdentifierType() {
		return _marketProcessIdentifierType;
	}

	/**
	 * Stored as given, without the LookupHelper normalization used by the entity id.
	 */
	protected void setMarketProcessIdentifierType(HibernatePOJOLookup lookup) {
		_marketProcessIdentifierType = lookup;
	}

	public String getEntityName() {
		return "inboundMarketMessageIdentifier";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "marketMessageId"  };
	}

	public String[] getSimpleProperties() {
		return new String[] { "marketProcessIdentifierType"  };
	}
}
