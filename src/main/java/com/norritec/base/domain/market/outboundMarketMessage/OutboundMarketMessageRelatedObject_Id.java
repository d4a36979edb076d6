/*
 * Composite key for a related object, made of the parent market message id, the related object
 * type lookup and the sequence. It can be built from the message entity, from the message id, or
 * from a column-keyed map. toMap writes the same three column keys back in a fixed order, so a map
 * round-trips through the map constructor. The message entity is cached transiently and fetched
 * from its id on first use.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OutboundMarketMessageRelatedObject_Id extends EntityCompositeId<OutboundMarketMessageRelatedObject> {

	/**
	 * Shared empty key; its sequence is zero, which prepareToAdd in the change handler treats as
	 * not yet assigned.
	 */
	public static final OutboundMarketMessageRelatedObject_Id NULL = new OutboundMarketMessageRelatedObject_Id(
			OutboundMarketMessage_Id.NULL, LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, ""),
			BigInteger.ZERO);

	public OutboundMarketMessageRelatedObject_Id(OutboundMarketMessage marketMessage,
			MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence
			) {
		setMarketMessage(marketMessage);
		setMarketRelatedObjectType(marketRelatedObjectType);
		setSequence(sequence);
	}

	public OutboundMarketMessageRelatedObject_Id(OutboundMarketMessage_Id marketMessageId,
			MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence) {
		setMarketMessageId(marketMessageId);
		setMarketRelatedObjectType(marketRelatedObjectType);
		setSequence(sequence);
	}


	/**
	 * Wraps the MKTMSG_ID entry in a single-entry map and passes it to OutboundMarketMessage_Id to
	 * build the message id.
	 */
	public OutboundMarketMessageRelatedObject_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
		this.setMarketMessageId(new OutboundMarketMessage_Id(subMap));
		this.setMarketRelatedObjectType((Lookup) valuePairs.get("MKT_REL_OBJ_TYPE_FLG"));
		this.setSequence((BigInteger) valuePairs.get("SEQNO"));
	}

	private OutboundMarketMessageRelatedObject_Id() {
		super();
	}

	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the keys in the order message, type, sequence, which matches
		// constructorFields.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		if (_marketMessageId != null) {
			subMap = _marketMessageId.toMap();
		} else {
			// A missing message id falls back to the NULL id's entry, so the map always contains
			// the MKTMSG_ID key.
			subMap = OutboundMarketMessage_Id.NULL.toMap();
		}
		map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
		map.put("MKT_REL_OBJ_TYPE_FLG", _marketRelatedObjectType);
		map.put("SEQNO", _sequence);
		return map;
	}

	public OutboundMarketMessage getMarketMessage() {
		if (_marketMessage == null) {
			// Resolves the entity from its id once and caches it; the field is transient, so after
			// deserialization it is fetched again on the next call.
			_marketMessage = _marketMessageId.getEntity();
		}
		return _marketMessage;
	}

	private void setMarketMessage(OutboundMarketMessage aValue) {
		this._marketMessage = aValue;
		// Clearing the entity also clears the id, which keeps the two in step.
		if (aValue == null) {
			_marketMessageId = null;
		} else {
			_marketMessageId = aValue.getId();
		}

	}

	private void setMarketMessageId(OutboundMarketMessage_Id anId) {
		this._marketMessageId = anId;
	}

	public OutboundMarketMessage_Id getMarketMessageId() {
		return this._marketMessageId;
	}

	public MarketRelatedObjectTypeLookup getMarketRelatedObjectType() {
		return _marketRelatedObjectType;
	}

	private void setMarketRelatedObjectType(Lookup lookup) {
		// Each type value is passed through LookupHelper and cast, so a plain Lookup supplied by
		// the map constructor is stored as a MarketRelatedObjectTypeLookup.
		this._marketRelatedObjectType = (MarketRelatedObjectTypeLookup)LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class,lookup);
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		this._sequence = value;
	}


	@Override
	public String getEntityName() {
		return "outboundMarketMessageRelatedObject";
	}


	@Override
	public String[] getManyToOneProperties()
	{
		return new String[] {
			"marketMessageId",
		};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {
			"marketRelatedObjectType",
			"sequence",
		};
	}




	/**
	 * Same three column keys as toMap, in the same order.
	 */
	private static Collection<String> constructorFields;
	static {
		constructorFields = new ArrayList<String>();
		constructorFields.add("MKTMSG_ID");
		constructorFields.add("MKT_REL_OBJ_TYPE_FLG");
		constructorFields.add("SEQNO");
	}

	@Override
	protected  Collection<String> getConstructorFields() {
			return constructorFields;
	}



	@Override
	public List<String> getAllowedNullProperties() {
		// No id part is listed as nullable; a new empty list is returned on each call.
		List<String> props = new ArrayList<String>();

		return props;
	}


	private transient OutboundMarketMessage _marketMessage;
	private OutboundMarketMessage_Id _marketMessageId;
	private MarketRelatedObjectTypeLookup _marketRelatedObjectType;
	private BigInteger _sequence;


	@Override
	public Class<OutboundMarketMessageRelatedObject> getEntityInterface() {
		return OutboundMarketMessageRelatedObject.class;
	}



}
