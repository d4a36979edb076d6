/*
 * Identifies a script criteria group by its owning script and a group number, and converts between
 * that form and a flat map keyed by column names. The map constructor and toMap are inverses over
 * the keys SCR_CD and CRT_GRP_NUM, and the script part goes to Script_Id. The owning Script is
 * held both as an id and as a lazily loaded, transient entity. ScriptCriteria_Id nests this class
 * as its parent part.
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
 * Composite key of scriptCriteriaGroup: script, criteriaGroupNumber.
 */
public class ScriptCriteriaGroup_Id extends EntityCompositeId<ScriptCriteriaGroup> {

	/**
	 * Null-object key built from Script_Id.NULL and group number zero; ScriptCriteria_Id.toMap
	 * falls back to it when it has no group id.
	 */
	public static final ScriptCriteriaGroup_Id NULL = new ScriptCriteriaGroup_Id(Script_Id.NULL, java.math.BigInteger.ZERO);

	/**
	 * Column keys in key order, returned by getConstructorFields; the static block fills it once
	 * per class load.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SCR_CD");
		constructorFields.add("CRT_GRP_NUM");
	}

	private transient Script _script;
	private Script_Id _scriptId;
	private java.math.BigInteger _criteriaGroupNumber;

	public ScriptCriteriaGroup_Id(Script script, java.math.BigInteger criteriaGroupNumber) {
		setScript(script);
		setCriteriaGroupNumber(criteriaGroupNumber);
	}

	public ScriptCriteriaGroup_Id(Script_Id scriptId, java.math.BigInteger criteriaGroupNumber) {
		setScriptId(scriptId);
		setCriteriaGroupNumber(criteriaGroupNumber);
	}

	public ScriptCriteriaGroup_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Only SCR_CD is copied into the sub-map, so Script_Id sees just its own key even when the
		// outer map holds more.
		subMap.put("SCR_CD", valuePairs.get("SCR_CD"));
		setScriptId(new Script_Id(subMap));
		// The cast throws ClassCastException if the map holds a number of another type, such as a
		// Long.
		setCriteriaGroupNumber((java.math.BigInteger) valuePairs.get("CRT_GRP_NUM"));
	}

	private ScriptCriteriaGroup_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no script id, the script column comes from Script_Id.NULL, so the map always has
		// both keys; the LinkedHashMap keeps them in the order SCR_CD, CRT_GRP_NUM.
		subMap = (_scriptId != null) ? _scriptId.toMap() : Script_Id.NULL.toMap();
		map.put("SCR_CD", subMap.get("SCR_CD"));
		map.put("CRT_GRP_NUM", _criteriaGroupNumber);
		return map;
	}

	public Script getScript() {
		// The entity is looked up once and cached; because the field is transient, it is null
		// again after deserialization and is reloaded here. Returns null when neither the entity
		// nor the id is set.
		if (_script == null && _scriptId != null) {
			_script = _scriptId.getEntity();
		}
		return _script;
	}

	private void setScript(Script aValue) {
		_script = aValue;
		// A null script clears the id as well, so the two fields never disagree.
		_scriptId = (aValue == null) ? null : aValue.getId();
	}

	public Script_Id getScriptId() {
		return _scriptId;
	}

	private void setScriptId(Script_Id anId) {
		_scriptId = anId;
	}

	public java.math.BigInteger getCriteriaGroupNumber() {
		return _criteriaGroupNumber;
	}

	private void setCriteriaGroupNumber(java.math.BigInteger value) {
		_criteriaGroupNumber = value;
	}

	@Override
	public String getEntityName() {
		return "scriptCriteriaGroup";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"scriptId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"criteriaGroupNumber"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list on each call: no key part is declared nullable.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<ScriptCriteriaGroup> getEntityInterface() {
		return ScriptCriteriaGroup.class;
	}
}
