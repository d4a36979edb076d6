/*
 * Composite key of a market process related object: the owning market process, a related object
 * type lookup and a sequence number. It can be built from a market process entity, from a market
 * process id, or from a map keyed by MKTPROC_ID, MKT_REL_OBJ_TYPE_FLG and SEQNO, and toMap writes
 * those same three keys back. The market process entity is held only as a cache beside its id and
 * is fetched from the id on first use.
 */
package com.norritec.base.domain.market.marketProcess;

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

public class MarketProcessRelatedObject_Id extends EntityCompositeId<MarketProcessRelatedObject> {

	/**
	 * Shared empty key combining MarketProcess_Id.NULL, the type lookup built from an empty value
	 * and a zero sequence; a zero sequence is what prepareToAdd treats as not yet assigned.
	 */
	public static final MarketProcessRelatedObject_Id		NULL	= new MarketProcessRelatedObject_Id(
			MarketProcess_Id.NULL,
			LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, ""),
			BigInteger.ZERO);

	/**
	 * Column names in key order, matching the keys read by the map constructor and written by
	 * toMap.
	 */
	private static Collection<String>						constructorFields;

	static {

		constructorFields = new ArrayList<String>();

		// Add the constructor fields
		constructorFields.add("MKTPROC_ID");
		constructorFields.add("MKT_REL_OBJ_TYPE_FLG");
		constructorFields.add("SEQNO");

	}

	/**
	 * Transient cache of the market process entity; only _marketProcessId is serialized, and
	 * getMarketProcess rebuilds the entity from it.
	 */
	private transient MarketProcess							_marketProcess;

	private MarketProcess_Id							_marketProcessId;

	private MarketRelatedObjectTypeLookup					_marketRelatedObjectType;

	private BigInteger										_sequence;

	/**
	 * The constructor accepts entities and values for the id.
	 */
	public MarketProcessRelatedObject_Id(MarketProcess marketProcess,
			MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence) {
		// Sets the entity first so that its id is derived from it, leaving the entity and its id
		// consistent.
		setMarketProcess(marketProcess);
		setMarketRelatedObjectType(marketRelatedObjectType);
		setSequence(sequence);

	}

	/**
	 * The constructor accepts ids and values for the id.
	 */
	public MarketProcessRelatedObject_Id(MarketProcess_Id marketProcessId,
			MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence) {
		// Leaves the entity cache null, so the market process is loaded only when getMarketProcess
		// is first called.
		setMarketProcessId(marketProcessId);
		setMarketRelatedObjectType(marketRelatedObjectType);
		setSequence(sequence);
	}

	public MarketProcessRelatedObject_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		// The market process id is built from a map holding only its own key, for example
		// MKTPROC_ID taken from the full key map.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("MKTPROC_ID", valuePairs.get("MKTPROC_ID"));
                setMarketProcessId(new MarketProcess_Id(subMap));
                // The raw Lookup from the map is turned into a MarketRelatedObjectTypeLookup by
                // setMarketRelatedObjectType.
                setMarketRelatedObjectType((Lookup) valuePairs
				.get("MKT_REL_OBJ_TYPE_FLG"));
		// SEQNO must be a BigInteger or absent; any other type fails with a ClassCastException.
		setSequence((java.math.BigInteger) valuePairs.get("SEQNO"));
	}

	private MarketProcessRelatedObject_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		// Insertion order matches constructorFields; for process P, type T and sequence 3 the map
		// is MKTPROC_ID of P, then T, then 3.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
                if (_marketProcessId != null) {
                        subMap = _marketProcessId.toMap();
                } else {
                        // Without a market process id the MKTPROC_ID entry is taken from the null
                        // market process id, so the key is still present.
                        subMap = MarketProcess_Id.NULL.toMap();
                }
		map.put("MKTPROC_ID", subMap.get("MKTPROC_ID"));
		map.put("MKT_REL_OBJ_TYPE_FLG", _marketRelatedObjectType);
		map.put("SEQNO", _sequence);
		return map;
	}

	/**
	 * This method lazy initializes the object
	 */
	public MarketProcess getMarketProcess() {
		// Resolves the entity once from the stored id and reuses it on later calls.
		if (_marketProcess == null) {
                        _marketProcess = _marketProcessId
					.getEntity();
		}
		return _marketProcess;
	}

	private void setMarketProcess(MarketProcess aValue) {
                _marketProcess = aValue;
                // A null entity clears the id as well, so no stale id stays behind.
                if (aValue == null) {
                        _marketProcessId = null;
                } else {
                        _marketProcessId = aValue.getId();
                }
	}

        private void setMarketProcessId(MarketProcess_Id anId) {
                _marketProcessId = anId;
	}

        public MarketProcess_Id getMarketProcessId() {
                return _marketProcessId;
        }

        public MarketRelatedObjectTypeLookup getMarketRelatedObjectType() {
                return _marketRelatedObjectType;
        }

	private void setMarketRelatedObjectType(Lookup lookup) {
                // Every type value passes through LookupHelper so the field always holds the
                // MarketRelatedObjectTypeLookup class.
                _marketRelatedObjectType = LookupHelper.getLookupInstance(
                                MarketRelatedObjectTypeLookup.class, lookup);
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	/**
	 * @return The entity name for this id
	 */
	@Override
	public String getEntityName() {
		return "marketProcessRelatedObject";
	}

	@Override
	public String[] getManyToOneProperties() {
		// The name matches the getMarketProcessId getter, while the type and sequence are listed
		// as simple properties matching their own getters.
		return new String[]{"marketProcessId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[]{"marketRelatedObjectType", "sequence"};
	}

	/**
	 * @return The list of constructor fields
	 */
	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list on each call, so no key property is reported as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	/**
	 * @return The entity interface
	 */
	@Override
	public Class<MarketProcessRelatedObject> getEntityInterface() {
		return MarketProcessRelatedObject.class;
	}

}
