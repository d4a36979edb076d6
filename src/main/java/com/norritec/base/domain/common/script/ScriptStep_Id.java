/*
 * Identifies a script step by its script and step sequence, and converts between that pair and a
 * column map keyed SCR_CD and SCR_STEP_SEQ. The script entity is loaded lazily from the script id
 * and is transient, so only the id and the sequence are serialized.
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
 * Composite key of scriptStep: script, stepSequence.
 */
public class ScriptStep_Id extends EntityCompositeId<ScriptStep> {

	/**
	 * Sentinel built from Script_Id.NULL and sequence zero; ScriptStep_Per passes it as the null
	 * id when it sets DTO values.
	 */
	public static final ScriptStep_Id NULL = new ScriptStep_Id(Script_Id.NULL, java.math.BigInteger.ZERO);

	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SCR_CD");
		constructorFields.add("SCR_STEP_SEQ");
	}

	private transient Script _script;
	private Script_Id _scriptId;
	private java.math.BigInteger _stepSequence;

	public ScriptStep_Id(Script script, java.math.BigInteger stepSequence) {
		setScript(script);
		setStepSequence(stepSequence);
	}

	public ScriptStep_Id(Script_Id scriptId, java.math.BigInteger stepSequence) {
		setScriptId(scriptId);
		setStepSequence(stepSequence);
	}

	/**
	 * Builds the script id from a one-entry map holding only SCR_CD, so Script_Id reads the same
	 * column name. The sequence must already be a BigInteger, or the cast fails.
	 */
	public ScriptStep_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("SCR_CD", valuePairs.get("SCR_CD"));
		setScriptId(new Script_Id(subMap));
		setStepSequence((java.math.BigInteger) valuePairs.get("SCR_STEP_SEQ"));
	}

	private ScriptStep_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no script id the code is taken from Script_Id.NULL, so the map always holds both
		// keys, in insertion order.
		subMap = (_scriptId != null) ? _scriptId.toMap() : Script_Id.NULL.toMap();
		map.put("SCR_CD", subMap.get("SCR_CD"));
		map.put("SCR_STEP_SEQ", _stepSequence);
		return map;
	}

	public Script getScript() {
		// An id built from a Script_Id or from a map loads the script here on the first call; an
		// id built from a Script starts with it cached.
		if (_script == null && _scriptId != null) {
			_script = _scriptId.getEntity();
		}
		return _script;
	}

	private void setScript(Script aValue) {
		_script = aValue;
		_scriptId = (aValue == null) ? null : aValue.getId();
	}

	public Script_Id getScriptId() {
		return _scriptId;
	}

	private void setScriptId(Script_Id anId) {
		_scriptId = anId;
	}

	public java.math.BigInteger getStepSequence() {
		return _stepSequence;
	}

	private void setStepSequence(java.math.BigInteger value) {
		_stepSequence = value;
	}

	@Override
	public String getEntityName() {
		return "scriptStep";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"scriptId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"stepSequence"};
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
	public Class<ScriptStep> getEntityInterface() {
		return ScriptStep.class;
	}
}
