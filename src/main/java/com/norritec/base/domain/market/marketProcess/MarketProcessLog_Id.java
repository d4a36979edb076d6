/*
 * Identifies a market process log entry by the owning market process id plus a BigInteger
 * sequence, and converts that key to and from a map keyed MKTPROC_ID and SEQNO. It can be built
 * from the parent entity, from the parent id, or from such a map. The parent entity is cached in a
 * transient field and loaded from the id on first request.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketProcessLog_Id extends EntityCompositeId<MarketProcessLog> {

	/**
	 * Sentinel key built from the parent's NULL id and sequence zero.
	 */
	public static final MarketProcessLog_Id NULL = new MarketProcessLog_Id(MarketProcess_Id.NULL, BigInteger.ZERO);

	private static Collection<String> constructorFields = new ArrayList<>();
	private transient MarketProcess _marketProcess;
	private MarketProcess_Id _marketProcessId;
	private BigInteger _sequence;

	static {
		constructorFields.add("MKTPROC_ID");
		constructorFields.add("SEQNO");
	}

	public MarketProcessLog_Id(MarketProcess marketProcess, BigInteger sequence) {

		setMarketProcess(marketProcess);

		setSequence(sequence);

	}

	public MarketProcessLog_Id(MarketProcess_Id marketProcessId, BigInteger sequence) {

		setMarketProcessId(marketProcessId);

		setSequence(sequence);

	}

	public MarketProcessLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);

		Map<String, Object> subMap = new HashMap<>();

		// The parent id is built from a map holding only its own column, so other keys in
		// valuePairs never reach it.
		subMap.put("MKTPROC_ID", valuePairs.get("MKTPROC_ID"));
		setMarketProcessId(new MarketProcess_Id(subMap));

		// SEQNO must be a BigInteger or absent: another type makes the cast throw
		// ClassCastException, and absence leaves the sequence null.
		setSequence((BigInteger) valuePairs.get("SEQNO"));

	}

	private MarketProcessLog_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		Map<String, Object> subMap;

		if (_marketProcessId != null) {
			subMap = _marketProcessId.toMap();
		} else {
			// With no parent id, the MKTPROC_ID key is still written, holding whatever value the
			// NULL id maps it to.
			subMap = MarketProcess_Id.NULL.toMap();
		}

		map.put("MKTPROC_ID", subMap.get("MKTPROC_ID"));

		map.put("SEQNO", _sequence);

		return map;

	}

	public MarketProcess getMarketProcess() {
		// Lazy loading needs a non-null parent id; because the cached entity is transient, it is
		// fetched again after deserialization.
		if (_marketProcess == null) {
			_marketProcess = _marketProcessId.getEntity();
		}

		return _marketProcess;
	}

	private void setMarketProcess(MarketProcess aValue) {
		_marketProcess = aValue;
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

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;

	}

	@Override
	public String getEntityName() {
		return "marketProcessLog";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "marketProcessId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<>();

		return props;

	}

	@Override
	public Class<MarketProcessLog> getEntityInterface() {
		return MarketProcessLog.class;
	}
}
