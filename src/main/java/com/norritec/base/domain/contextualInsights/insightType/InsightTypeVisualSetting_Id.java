/*
 * Composite identifier of a visual setting, made of its owning insight type's id plus a BigInteger
 * sequence. It can be built from an InsightType (whose id is taken), from an InsightType_Id
 * directly, or from a column-keyed map. toMap turns it back into the two keys INSIGHT_TYPE_CD and
 * SEQ_NUM, in that order. The owning InsightType is held transiently and loaded lazily from the id
 * on the first getInsightType call, so only the id and the sequence make up the lasting state.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class InsightTypeVisualSetting_Id extends com.norritec.base.api.datatypes.EntityCompositeId<com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting> {
	/**
	 * NULL pairs the insight type's NULL id with sequence zero. The _Per class passes it to
	 * privateSetAbstractDTOValuesMiddle when applying a DTO.
	 */
	public static final InsightTypeVisualSetting_Id NULL = new InsightTypeVisualSetting_Id(InsightType_Id.NULL, BigInteger.ZERO);
	/**
	 * Column names returned by getConstructorFields, in the same order the map constructor reads
	 * them.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("INSIGHT_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}

	public InsightTypeVisualSetting_Id(InsightType insightType, BigInteger sequence) {
		setInsightType(insightType);
		setSequence(sequence);
	}

	public InsightTypeVisualSetting_Id(InsightType_Id insightTypeId, BigInteger sequence) {
		setInsightTypeId(insightTypeId);
		setSequence(sequence);
	}

	public InsightTypeVisualSetting_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		// Only the insight type column is copied into a fresh map, so InsightType_Id is built from
		// just its own key and never sees SEQ_NUM.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("INSIGHT_TYPE_CD", valuePairs.get("INSIGHT_TYPE_CD"));
		setInsightTypeId(new InsightType_Id(subMap));
		// A missing SEQ_NUM entry gives a null sequence, and a value of another type fails the
		// cast with ClassCastException.
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private InsightTypeVisualSetting_Id() {
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		if (_insightTypeId != null) {
			subMap = _insightTypeId.toMap();
		} else {
			// When no insight type id is set, the NULL id supplies the INSIGHT_TYPE_CD value, so
			// the key is still present in the map.
			subMap = InsightType_Id.NULL.toMap();
		}
		map.put("INSIGHT_TYPE_CD", subMap.get("INSIGHT_TYPE_CD"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	/**
	 * Transient, so the loaded entity is not serialized; after deserialization getInsightType
	 * loads it again from _insightTypeId.
	 */
	private transient InsightType _insightType;
	private InsightType_Id _insightTypeId;
	private BigInteger _sequence;

	public InsightType getInsightType() {
		if (_insightType == null) {
			// The first call fetches the entity through the id and caches it; the id-only
			// constructors leave this empty until then.
			_insightType = _insightTypeId.getEntity();
		}
		return _insightType;
	}

	private void setInsightType(com.norritec.base.domain.contextualInsights.insightType.InsightType aValue) {
		_insightType = aValue;
		if (aValue == null) {
			_insightTypeId = null;
		} else {
			_insightTypeId = aValue.getId();
		}
	}

	private void setInsightTypeId(com.norritec.base.domain.contextualInsights.insightType.InsightType_Id anId) {
		_insightTypeId = anId;
	}

	public InsightType_Id getInsightTypeId() {
		return _insightTypeId;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "insightTypeVisualSetting";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "insightTypeId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	protected java.util.Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns a fresh empty list on each call, so no property is listed as allowed to be null.
	 */
	public java.util.List<String> getAllowedNullProperties() {
		java.util.List<String> props = new java.util.ArrayList<String>();
		return props;
	}

	/**
	 * @see com.norritec.base.api.datatypes.Id#getEntityInterface()
	 */
	public Class<InsightTypeVisualSetting> getEntityInterface() {
		return InsightTypeVisualSetting.class;
	}
}
