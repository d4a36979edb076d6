package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketDataTypeLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OutboundMarketMessageData_Id extends EntityCompositeId<OutboundMarketMessageData> {

	/**
	 * The parent part is OutboundMarketMessage_Id.NULL.
	 */
	public final static OutboundMarketMessageData_Id NULL = new OutboundMarketMessageData_Id(OutboundMarketMessage_Id.NULL, LookupHelper.getLookupInstance(MarketDataTypeLookup.class, ""));
	
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		// The order here matches the insertion order of toMap: MKTMSG_ID, then MKT_DATA_TYPE_FLG.
		constructorFields.add("MKTMSG_ID");
		constructorFields.add("MKT_DATA_TYPE_FLG");
	}

	/** 
	 * Creates a new Id from its component parts
	 * @param marketMessage
	 * @param marketDataType
	 */
	public OutboundMarketMessageData_Id(OutboundMarketMessage marketMessage, MarketDataTypeLookup marketDataType) {
		super();
		
		setMarketMessage(marketMessage);
		setMarketDataType(marketDataType);

	}

	/** 
	 * Creates a new Id from its component parts
	 * @param marketMessageId
	 * @param marketDataType
	 */
	public OutboundMarketMessageData_Id(OutboundMarketMessage_Id marketMessageId, MarketDataTypeLookup marketDataType) {
		super();
		
		setMarketMessageId(marketMessageId);
		setMarketDataType(marketDataType);

	}

	/**
	 * This constructor must exist proper instantiation of an id.  It takes a map that is built by parsing the string version of this id.
	 */
	public OutboundMarketMessageData_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
	
		// Only MKTMSG_ID is passed on, since the parent id is built from its own key field alone.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
		setMarketMessageId(new OutboundMarketMessage_Id(subMap));
		setMarketDataType((Lookup)valuePairs.get("MKT_DATA_TYPE_FLG")); 
	}

	private OutboundMarketMessageData_Id() {
		super();
	}

	/**
	 * This method returns a map of the fields of this Id with the labels as they appear in the String-based Id.
	 * @return valuePairs map
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// Without a parent id, the NULL parent's map is used so that the MKTMSG_ID key is still
		// present.
		if (_marketMessageId != null) {
			subMap = _marketMessageId.toMap();
		} else {
			subMap = OutboundMarketMessage_Id.NULL.toMap();
		}
		
        map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
		map.put("MKT_DATA_TYPE_FLG", _marketDataType);
		
		return map;
	}

	/**
	 * Transient, so it is not serialized; getMarketMessage reloads it from _marketMessageId on
	 * first use.
	 */
	private transient OutboundMarketMessage _marketMessage;
	private OutboundMarketMessage_Id _marketMessageId;
	
	private MarketDataTypeLookup _marketDataType;
	

	public OutboundMarketMessage getMarketMessage() {
		if ( _marketMessage == null ) {
			_marketMessage = _marketMessageId.getEntity();
		}
		return _marketMessage;
	}

	private void setMarketMessage(OutboundMarketMessage aValue) {
		// Keeps the entity and its id in step; a null entity clears both.
		this._marketMessage  = aValue;
		if (aValue == null)
		{
			_marketMessageId = null;
		}
		else
		{
			_marketMessageId = (OutboundMarketMessage_Id)aValue.getId();
		}
	}

	private void setMarketMessageId(OutboundMarketMessage_Id anId)
	{
		_marketMessageId = anId;
	}

	public OutboundMarketMessage_Id getMarketMessageId()
	{
		return _marketMessageId;
	}
	
	public MarketDataTypeLookup getMarketDataType() {
		return _marketDataType;
	}
	private void setMarketDataType( Lookup lookup ) {
		// Any Lookup passed in is converted to the MarketDataTypeLookup instance for the same
		// value.
		_marketDataType = LookupHelper.getLookupInstance(MarketDataTypeLookup.class, lookup) 
;
	}

	public String getEntityName() {
		return "outboundMarketMessageData";
	}

	/**
	 * Returns a list of all properties of <code>this</code> that are Entity typed.
	 * @return list
	 */
	public String[] getManyToOneProperties(){
		return new String[]{"marketMessageId"};
	}

	/**
	 * Returns a list of all properties that are Simple typed (e.g. not Entity or Object typed).
	 * @return list
	 */
	public String[] getSimpleProperties(){
		return new String[]{"marketDataType"};
	}

	/**
	 * This returns a list of field names that will be used to identify this Id in its string form.
	 * @return List<String>
	 */
	protected Collection<String> getConstructorFields(){
		return constructorFields;
	}

	/**
	 * This method returns a list of fields that are allowed to be null.
	 * @return list
	 */
	public java.util.List<String> getAllowedNullProperties(){
		// No part of this key may be null. A new empty list is built on each call.
		List<String> props = new ArrayList<String>();
		return props;
	}

	/**
	 * This method returns the entity interface handled by this class.
	 * @return entity interface handled by this class
	 */
	 public Class<OutboundMarketMessageData> getEntityInterface() {
		return OutboundMarketMessageData.class;
	}
}
