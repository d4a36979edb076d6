/*
 * Composite key for one algorithm row under an insight type user action, made of the parent
 * action's key, a system event lookup and a sequence number. It can be built from the parent
 * entity, from the parent's key, or from a map keyed by column name, and toMap turns it back into
 * that map. The parent entity is fetched from its key only on first request and then cached. The
 * static column list and the property-name arrays describe the key's parts to the base class.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.InsightActionSystemEventLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
*
* Generated ID class for entity InsightTypeUserActionAlgorithm
*/
public class InsightTypeUserActionAlgorithm_Id extends EntityCompositeId<InsightTypeUserActionAlgorithm> {

    /**
     * Shared null key: the parent's own NULL key, the lookup instance LookupHelper returns for an
     * empty code, and sequence zero; the persistent entity passes it as the null id when copying
     * DTO values.
     */
    public final static InsightTypeUserActionAlgorithm_Id NULL = new InsightTypeUserActionAlgorithm_Id(InsightTypeUserAction_Id.NULL, LookupHelper.getLookupInstance(InsightActionSystemEventLookup.class, ""), BigInteger.ZERO);

	/**
	 * Marked transient, so Java serialization skips it; when it is null, getInsightTypeUserAction
	 * reloads it from the parent key.
	 */
	private transient InsightTypeUserAction		_insightTypeUserAction;
	private InsightTypeUserAction_Id		_insightTypeUserActionId;

	private InsightActionSystemEventLookup		_insightActionSystemEvent;

	private BigInteger		_sequence;

	/**
	 * Collection of the fields which instantiate this ID.
	 */
	private static Collection<String>	constructorFields	= new ArrayList<String>();
	static {
		// This order matches the key order toMap produces: the two parent columns first, then the
		// event flag, then the sequence.
		constructorFields.add("INSIGHT_TYPE_CD");
		constructorFields.add("INSIGHT_ACT_CD");
		constructorFields.add("INSIGHT_ACT_SEVT_FLG");
		constructorFields.add("SEQ_NUM");
	}

	/**
	 * Stores the given parent entity and takes its key from it, so a later
	 * getInsightTypeUserAction needs no fetch.
	 */
	public InsightTypeUserActionAlgorithm_Id(InsightTypeUserAction insightTypeUserAction, InsightActionSystemEventLookup insightActionSystemEvent, BigInteger sequence) {
		setInsightTypeUserAction(insightTypeUserAction);
		setInsightActionSystemEvent(insightActionSystemEvent);
		setSequence(sequence);
	}

	/**
	 * Only the parent key is kept here; the parent entity is loaded on the first call to
	 * getInsightTypeUserAction.
	 */
	public InsightTypeUserActionAlgorithm_Id(InsightTypeUserAction_Id insightTypeUserActionId, InsightActionSystemEventLookup insightActionSystemEvent, BigInteger sequence) {
		setInsightTypeUserActionId(insightTypeUserActionId);
		setInsightActionSystemEvent(insightActionSystemEvent);
		setSequence(sequence);
	}

	@SuppressWarnings("unchecked")
	public InsightTypeUserActionAlgorithm_Id(Map<String, Object> valuePairs) {
		super(valuePairs);

		// The parent key is built from its two columns only, so the parent's map constructor sees
		// just its own fields and not the event flag or sequence.
		Map<String, Object> subMap = new HashMap<String, Object> ();
		subMap.put("INSIGHT_TYPE_CD", valuePairs.get("INSIGHT_TYPE_CD"));
		subMap.put("INSIGHT_ACT_CD", valuePairs.get("INSIGHT_ACT_CD"));
		setInsightTypeUserActionId(new InsightTypeUserAction_Id(subMap));

		// Any Lookup is accepted here; setInsightActionSystemEvent converts it into the typed
		// event lookup.
		setInsightActionSystemEvent((Lookup) valuePairs.get("INSIGHT_ACT_SEVT_FLG"));
		setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
	}

	/**
	 * No-argument constructor.
	 */
	private InsightTypeUserActionAlgorithm_Id() {}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String,Object> toMap() {
		// A LinkedHashMap keeps insertion order, so callers iterating the result see the columns
		// in the same order as the constructor fields.
		Map<String,Object> map = new LinkedHashMap<String,Object>();

		Map<String, Object> subMap = null;
		// With no parent key, the parent columns come from the parent's NULL key, so both keys are
		// still present in the map.
		if (_insightTypeUserActionId != null)
			subMap = _insightTypeUserActionId.toMap();
		else
			subMap = InsightTypeUserAction_Id.NULL.toMap();
		map.put("INSIGHT_TYPE_CD", subMap.get("INSIGHT_TYPE_CD"));
		map.put("INSIGHT_ACT_CD", subMap.get("INSIGHT_ACT_CD"));

		map.put("INSIGHT_ACT_SEVT_FLG", _insightActionSystemEvent);
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public InsightTypeUserAction getInsightTypeUserAction() {
		// Lazy load: the first call fetches the parent through its key and caches it; later calls
		// return the cached entity.
		if (_insightTypeUserAction == null) {
			_insightTypeUserAction = _insightTypeUserActionId.getEntity();
		}
		return _insightTypeUserAction;
	}

	/**
	 * Keeps the cached entity and the parent key in step; a null entity clears both.
	 */
	private void setInsightTypeUserAction(InsightTypeUserAction aValue) {
		_insightTypeUserAction=aValue;
		if (aValue == null) {
			_insightTypeUserActionId = null;
		}
		else {
			_insightTypeUserActionId =aValue.getId();
		}
	}

	/**
	 * Only the key is set; the cached entity field stays as it was, and in the constructors it is
	 * still null at this point.
	 */
	private void setInsightTypeUserActionId(InsightTypeUserAction_Id anId) {
		_insightTypeUserActionId =anId;
	}

	public InsightTypeUserAction_Id getInsightTypeUserActionId() {
		return _insightTypeUserActionId;
	}

	public InsightActionSystemEventLookup getInsightActionSystemEvent() {
		return _insightActionSystemEvent;
	}

	/**
	 * Converts whatever Lookup is passed into an InsightActionSystemEventLookup through
	 * LookupHelper, so the field always has the typed lookup class.
	 */
	private void setInsightActionSystemEvent(Lookup lookup) {
		_insightActionSystemEvent = LookupHelper.getLookupInstance(InsightActionSystemEventLookup.class, lookup);
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	/**
	 * Constant EntityName String
	 * @return String, the para entityName is always "insightTypeUserActionAlgorithm".
	 */
	public String getEntityName() {
		return "insightTypeUserActionAlgorithm";
	}

	/**
	 * Return the List of ManyToOne properties of this Id class.
	 * @return String[].
	 */
	public String[] getManyToOneProperties() {
		// The name matches the getter getInsightTypeUserActionId, which returns the parent part of
		// the key.
		return new String[]{ "insightTypeUserActionId" };
	}

	/**
	 * Return the List of the entity's simple properties.
	 * @return String[].
	 */
	public String[] getSimpleProperties() {
		return new String[]{ "insightActionSystemEvent","sequence" };
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Returns an empty list, so none of the key's properties is listed as allowed to be null.
		List<String> props = new ArrayList<String>();

		return props;
	}

	@Override
	public Class<InsightTypeUserActionAlgorithm> getEntityInterface() {
		return InsightTypeUserActionAlgorithm.class;
	}
}
