/*
 * Composite key of an inbound market message identifier: the parent message's id plus a process
 * identifier type lookup. It can be built from the parent entity, from the parent's id, or from a
 * column-name map. toMap turns it back into a map keyed by MKTMSG_ID and MKT_ID_TYPE_FLG, the same
 * names listed as constructor fields. The parent entity is cached in a transient field and loaded
 * lazily from its id.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InboundMarketMessageIdentifier_Id extends
		EntityCompositeId<InboundMarketMessageIdentifier> {

	public static final InboundMarketMessageIdentifier_Id NULL = new InboundMarketMessageIdentifier_Id(
			InboundMarketMessage_Id.NULL, LookupHelper
					.getLookupInstance(MarketProcessIdentifierTypeLookup.class,
							"")
	);

	/**
	 * Called from the static initializer placed after constructorFields is declared. Static
	 * initializers run in textual order, so moving that block above the field would add to a null
	 * collection.
	 */
	private static void setConstructorFields() {
		constructorFields.add("MKTMSG_ID");
		constructorFields.add("MKT_ID_TYPE_FLG");

	}

	// generated fields
	private transient InboundMarketMessage _marketMessage;

	private InboundMarketMessage_Id _marketMessageId;
	private MarketProcessIdentifierTypeLookup _marketProcessIdentifierType;

	private static Collection<String> constructorFields = new ArrayList<String>();
	static { setConstructorFields(); };

	public InboundMarketMessageIdentifier_Id(InboundMarketMessage marketMessage, MarketProcessIdentifierTypeLookup marketProcessIdentifierType) {
		setMarketMessage(marketMessage);
		setMarketProcessIdentifierType(marketProcessIdentifierType);
	}

	public InboundMarketMessageIdentifier_Id(InboundMarketMessage_Id marketMessageId, MarketProcessIdentifierTypeLookup marketProcessIdentifierType) {
		setMarketMessageId(marketMessageId);
		setMarketProcessIdentifierType(marketProcessIdentifierType);
	}

	public InboundMarketMessageIdentifier_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String,Object> subMap;
		
		subMap = new HashMap<String, Object>();
		// Only the MKTMSG_ID entry goes into the map passed to the parent id's constructor.
		subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
		setMarketMessageId(new InboundMarketMessage_Id(subMap));
		
		// The map value is cast to Lookup, so a value of another type throws ClassCastException.
		setMarketProcessIdentifierType((Lookup) valuePairs.get("MKT_ID_TYPE_FLG"));
		
	}

	private InboundMarketMessageIdentifier_Id() {
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		
		// With no parent id, NULL's map is used, so the MKTMSG_ID key is always present.
		subMap = _marketMessageId != null ? _marketMessageId.toMap() : InboundMarketMessage_Id.NULL.toMap();
		map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));

		map.put("MKT_ID_TYPE_FLG", _marketProcessIdentifierType);
		
		
		return map;
	}

	public InboundMarketMessage getMarketMessage() {
        if (_marketMessage == null) {
            // Throws NullPointerException when the entity and its id are both null.
            _marketMessage = _marketMessageId.getEntity();
        }
        return _marketMessage;
    }

	private void setMarketMessage(InboundMarketMessage aValue) {
        _marketMessage = aValue;
        // A null message also clears the id, so the two fields stay consistent.
        if (aValue == null) {
            _marketMessageId = null;
        }
        else {
        _marketMessageId = aValue.getId();
		}
    }

	private void setMarketMessageId(InboundMarketMessage_Id anId) {
        _marketMessageId = anId;
    }

	
    public InboundMarketMessage_Id getMarketMessageId() {
        return _marketMessageId;
    }

	public MarketProcessIdentifierTypeLookup getMarketProcessIdentifierType() {
		return _marketProcessIdentifierType;
	}

	private void setMarketProcessIdentifierType(Lookup lookup) {
		// LookupHelper turns any Lookup into the matching MarketProcessIdentifierTypeLookup
		// instance.
		_marketProcessIdentifierType = LookupHelper.getLookupInstance(MarketProcessIdentifierTypeLookup.class, lookup);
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

	protected Collection<String> getConstructorFields() {
		return constructorFields;
    }

    public List<String> getAllowedNullProperties () {
        // An empty list: no key part is listed as allowed to be null.
        List<String> props = new ArrayList<String>();
	return props;
    }

	public Class<InboundMarketMessageIdentifier> getEntityInterface() {
		return InboundMarketMessageIdentifier.class;
	}
}
