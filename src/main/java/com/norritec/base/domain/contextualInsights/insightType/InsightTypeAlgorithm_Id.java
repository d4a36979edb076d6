/*
 * Composite key of an insight type algorithm, made of the owning insight type, an insight system
 * event lookup and a sequence number. It can be built from the parent entity, from the parent id
 * or from a column-keyed map, and toMap writes the same three columns back in a fixed order. The
 * property-name methods tell the EntityCompositeId base which part is a many-to-one reference and
 * which are simple values. The parent entity itself is resolved lazily from its id and cached.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.InsightSystemEventLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsightTypeAlgorithm_Id extends EntityCompositeId<InsightTypeAlgorithm> {

	/**
	 * Empty key made of the null insight type id, an empty-code event lookup and sequence zero.
	 * prepareToAdd treats that zero sequence as unassigned.
	 */
	public final static InsightTypeAlgorithm_Id NULL = new InsightTypeAlgorithm_Id(InsightType_Id.NULL, (InsightSystemEventLookup) LookupHelper.getLookupInstance(InsightSystemEventLookup.class, ""), BigInteger.ZERO);
	/**
	 * Column names of the three key parts in constructor order, returned by getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("INSIGHT_TYPE_CD");
		constructorFields.add("INSIGHT_SEVT_FLG");
		constructorFields.add("SEQ_NUM");
	}
	
	/**
	 * Transient cache of the parent entity, so it is not serialized and is looked up again from
	 * _insightTypeId after deserialization.
	 */
	private transient InsightType _insightType;
	private InsightType_Id _insightTypeId;
	private InsightSystemEventLookup _insightSystemEvent;
	private java.math.BigInteger _sequence;
	
	public InsightTypeAlgorithm_Id(InsightType insightType, InsightSystemEventLookup insightSystemEvent, java.math.BigInteger sequence) {
		this.setInsightType(insightType);
		this.setInsightSystemEvent(insightSystemEvent);
		this.setSequence(sequence);
	}
	
	public InsightTypeAlgorithm_Id(InsightType_Id insightTypeId, InsightSystemEventLookup insightSystemEvent, java.math.BigInteger sequence) {
		this.setInsightTypeId(insightTypeId);
		this.setInsightSystemEvent(insightSystemEvent);
		this.setSequence(sequence);
	}

	public InsightTypeAlgorithm_Id(Map<String,Object> valuePairs) {
		super(valuePairs);
		Map<String,Object> subMap;
		subMap = new HashMap<String,Object>();
		// The parent id is built from a map holding only its own column, copied out of the full
		// key map.
		subMap.put("INSIGHT_TYPE_CD", valuePairs.get("INSIGHT_TYPE_CD"));
		this.setInsightTypeId(new InsightType_Id(subMap));
		// Going through setInsightSystemEvent turns any Lookup into an InsightSystemEventLookup.
		this.setInsightSystemEvent((Lookup) valuePairs.get("INSIGHT_SEVT_FLG"));
		this.setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}
	
	private InsightTypeAlgorithm_Id() {}

	@Override
	public Map<String,Object> toMap() {
		// LinkedHashMap keeps the columns in the order type, event, sequence.
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		Map<String,Object> subMap;
		// With no parent id, the NULL parent id's column value is used, so the map always holds
		// all three keys.
		if (this._insightTypeId != null)
			subMap = this._insightTypeId.toMap();
		else
			subMap = InsightType_Id.NULL.toMap();
		map.put("INSIGHT_TYPE_CD", subMap.get("INSIGHT_TYPE_CD"));
		map.put("INSIGHT_SEVT_FLG", this._insightSystemEvent);
		map.put("SEQ_NUM", this._sequence);
		return map;
	}

	public InsightType getInsightType() {
		// The parent is resolved once from the id, and later calls return the cached entity.
		if (this._insightType == null)
			this._insightType = (InsightType) this._insightTypeId.getEntity();
		return this._insightType;
	}
	private void setInsightType(InsightType aValue) {
		this._insightType = aValue;
		// Keeps the id consistent with the entity: a null entity clears it, otherwise it is taken
		// from the entity.
		if (aValue == null) {
			this._insightTypeId = null;
		}
		else {
			this._insightTypeId = (InsightType_Id) aValue.getId();
		}
	}

	private void setInsightTypeId(InsightType_Id anId) {
		this._insightTypeId = anId;
	}

	public InsightType_Id getInsightTypeId() {
		return this._insightTypeId;
	}
	
	public InsightSystemEventLookup getInsightSystemEvent() {
		return this._insightSystemEvent;
	}
	
	private void setInsightSystemEvent(Lookup lookup) {
		// Normalizes whatever Lookup is passed into an InsightSystemEventLookup instance.
		this._insightSystemEvent = LookupHelper.getLookupInstance(InsightSystemEventLookup.class, lookup);
	}	
	
	public java.math.BigInteger getSequence() {
		return this._sequence;
	}
	
	private void setSequence(java.math.BigInteger value) {
		this._sequence = value;
	}	
	

	@Override
	public String getEntityName() {
		return "insightTypeAlgorithm";
	}
	
	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"insightTypeId", };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"insightSystemEvent", "sequence", };
	}
	
	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list is built on each call, so no key property is listed as allowed to be
		// null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<InsightTypeAlgorithm> getEntityInterface() {
		return InsightTypeAlgorithm.class;
	}

}
