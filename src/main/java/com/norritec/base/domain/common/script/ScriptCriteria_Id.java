/*
 * Identifies a script criteria by its criteria group and a sequence number, where the group is
 * itself keyed by script and group number. The map constructor and toMap flatten the three parts
 * into the columns SCR_CD, CRT_GRP_NUM and SEQ_NUM. They hand the first two columns to
 * ScriptCriteriaGroup_Id, which in turn hands SCR_CD to Script_Id. The group is held as an id and
 * as a lazily loaded, transient entity.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of scriptCriteria: scriptCriteriaGroup, sequence.
 */
public class ScriptCriteria_Id extends EntityCompositeId<ScriptCriteria> {

	/**
	 * The three column keys in key order, with the group's two columns first.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SCR_CD");
		constructorFields.add("CRT_GRP_NUM");
		constructorFields.add("SEQ_NUM");
	}

	private transient ScriptCriteriaGroup _scriptCriteriaGroup;
	private ScriptCriteriaGroup_Id _scriptCriteriaGroupId;
	private java.math.BigInteger _sequence;

	public ScriptCriteria_Id(ScriptCriteriaGroup scriptCriteriaGroup, java.math.BigInteger sequence) {
		setScriptCriteriaGroup(scriptCriteriaGroup);
		setSequence(sequence);
	}

	public ScriptCriteria_Id(ScriptCriteriaGroup_Id scriptCriteriaGroupId, java.math.BigInteger sequence) {
		setScriptCriteriaGroupId(scriptCriteriaGroupId);
		setSequence(sequence);
	}

	public ScriptCriteria_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// For a map {SCR_CD: s, CRT_GRP_NUM: 2, SEQ_NUM: 10}, the sub-map keeps s and 2 for the
		// group id, and 10 becomes the sequence.
		subMap.put("SCR_CD", valuePairs.get("SCR_CD"));
		subMap.put("CRT_GRP_NUM", valuePairs.get("CRT_GRP_NUM"));
		setScriptCriteriaGroupId(new ScriptCriteriaGroup_Id(subMap));
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private ScriptCriteria_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no group id, the first two columns come from ScriptCriteriaGroup_Id.NULL, so
		// CRT_GRP_NUM is zero; the map is ordered SCR_CD, CRT_GRP_NUM, SEQ_NUM, matching
		// constructorFields.
		subMap = (_scriptCriteriaGroupId != null) ? _scriptCriteriaGroupId.toMap() : ScriptCriteriaGroup_Id.NULL.toMap();
		map.put("SCR_CD", subMap.get("SCR_CD"));
		map.put("CRT_GRP_NUM", subMap.get("CRT_GRP_NUM"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public ScriptCriteriaGroup getScriptCriteriaGroup() {
		// Loads and caches the group on the first call, and again after deserialization since the
		// field is transient; returns null when no group id is set.
		if (_scriptCriteriaGroup == null && _scriptCriteriaGroupId != null) {
			_scriptCriteriaGroup = _scriptCriteriaGroupId.getEntity();
		}
		return _scriptCriteriaGroup;
	}

	private void setScriptCriteriaGroup(ScriptCriteriaGroup aValue) {
		_scriptCriteriaGroup = aValue;
		// Clearing the group clears its id too.
		_scriptCriteriaGroupId = (aValue == null) ? null : aValue.getId();
	}

	public ScriptCriteriaGroup_Id getScriptCriteriaGroupId() {
		return _scriptCriteriaGroupId;
	}

	private void setScriptCriteriaGroupId(ScriptCriteriaGroup_Id anId) {
		_scriptCriteriaGroupId = anId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	@Override
	public String getEntityName() {
		return "scriptCriteria";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Names the getter-backed key properties: the group reference here and the plain sequence
		// below.
		return new String[] {"scriptCriteriaGroupId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"sequence"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<ScriptCriteria> getEntityInterface() {
		return ScriptCriteria.class;
	}
}
