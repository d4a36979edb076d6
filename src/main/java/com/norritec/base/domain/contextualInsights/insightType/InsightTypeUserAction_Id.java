/*
 * Identifies one user action by its owning insight type and an action code, and converts between
 * that pair and a column-keyed map. It can be built from an insight type entity, from an insight
 * type id, or from a map keyed by INSIGHT_TYPE_CD and INSIGHT_ACT_CD, and toMap produces a map
 * with those same keys. The insight type entity is held in a transient cache and loaded from the
 * stored type id the first time getInsightType is called. Every constructor path upper-cases the
 * action code.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsightTypeUserAction_Id extends EntityCompositeId<InsightTypeUserAction> {
	/**
	 * Shared null id, built from the insight type's own NULL id; the persistent entity passes it
	 * as the null id while its values are being set.
	 */
	public static final InsightTypeUserAction_Id NULL = new InsightTypeUserAction_Id(InsightType_Id.NULL, "");
	/**
	 * Static and filled once by the block below, in the order type code then action code; all
	 * instances share this one collection through getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<>();
	/**
	 * Transient cache of the insight type entity, so it is left out of serialization and refilled
	 * on demand by getInsightType.
	 */
	private transient InsightType _insightType;
	private InsightType_Id _insightTypeId;
	private String _actionCode;


	static{
		constructorFields.add("INSIGHT_TYPE_CD");
		constructorFields.add("INSIGHT_ACT_CD");
	}

	public InsightTypeUserAction_Id(InsightType insightType, String actionCode) { //NOSONAR - FW: User Actions
		this.setInsightType(insightType);
		this.setActionCode(actionCode);
	}

	public InsightTypeUserAction_Id(InsightType_Id insightTypeId, String actionCode) { //NOSONAR - FW: User Actions

		this.setInsightTypeId(insightTypeId);

		this.setActionCode(actionCode);
	}

	/**
	 * The type code is wrapped in a one-entry map so that InsightType_Id can parse it with its own
	 * map constructor; a non-String action code value fails the cast with ClassCastException.
	 */
	public InsightTypeUserAction_Id(java.util.Map<String, Object> valuePairs) {
		super(valuePairs);

		Map<String, Object> subMap = new HashMap<>();
		subMap.put("INSIGHT_TYPE_CD", valuePairs.get("INSIGHT_TYPE_CD"));
		this.setInsightTypeId(new InsightType_Id(subMap));
		this.setActionCode((String) valuePairs.get("INSIGHT_ACT_CD"));
	}

	private InsightTypeUserAction_Id() {

	}

	@Override
	public java.util.Map<String, Object> toMap() {

		// LinkedHashMap keeps the key order type code then action code, the same order as
		// constructorFields.
		Map<String, Object> map = new LinkedHashMap<>();

		Map<String, Object> subMap;
		if (this._insightTypeId != null) {
			subMap = _insightTypeId.toMap();
		} else {
			// With no type id, the code comes from the NULL id's map, so the INSIGHT_TYPE_CD key
			// is still present.
			subMap = InsightType_Id.NULL.toMap();
		}
		map.put("INSIGHT_TYPE_CD", subMap.get("INSIGHT_TYPE_CD"));

		map.put("INSIGHT_ACT_CD", _actionCode);
		return map;
	}

	public InsightType getInsightType() {

		// Only the first call resolves the entity from the type id; later calls return the cached
		// instance.
		if (this._insightType == null) {
			this._insightType = _insightTypeId.getEntity();
		}
		return this._insightType;
	}

	/**
	 * Keeps the entity and its id in step, and a null entity clears both.
	 */
	private void setInsightType (InsightType aValue) {
		this._insightType = aValue;

		if (aValue == null) {
			this._insightTypeId = null;
		} else {
			this._insightTypeId = aValue.getId();
		}
	}
	private void setInsightTypeId (InsightType_Id anId) {
		this._insightTypeId = anId;
	}

	public InsightType_Id getInsightTypeId () {
		return this._insightTypeId;
	}

	public String getActionCode() {
		return _actionCode;
	}

	private void setActionCode(String value) {
		this._actionCode= validateAndFormatStringComponent("INSIGHT_ACT_CD                ", value, 30, true);
		// Upper-casing means that, for example, "approve" and "APPROVE" give the same action code
		// component.
		this._actionCode= this._actionCode== null ? null: this._actionCode.toUpperCase();
	}

	@Override
	public String getEntityName() {
		return "insightTypeUserAction";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "insightTypeId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "actionCode" };
	}

	@SuppressWarnings("PMD.SingularField")
	@Override
	protected Collection<String> getConstructorFields() {

		return InsightTypeUserAction_Id.constructorFields;
	}

	@SuppressWarnings("PMD.SingularField")
	@Override
	public List<String> getAllowedNullProperties()  {
		// A new empty list on each call, so no id property is declared nullable.
		List<String> props = new ArrayList<>();
		return props;
	}

	@Override
	public Class<InsightTypeUserAction> getEntityInterface() {
		return InsightTypeUserAction.class;
	}
}
