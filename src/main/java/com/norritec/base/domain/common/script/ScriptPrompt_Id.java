/*
 * Composite key of a script prompt: the id of its step plus a sequence number. It is built from a
 * step, from a step id, or from a map of column values. toMap turns it back into a map with the
 * same keys: SCR_CD, SCR_STEP_SEQ and SEQ_NUM. The step entity itself is loaded from its id only
 * when getScriptStep first asks for it.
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
 * Composite key of scriptPrompt: scriptStep, sequence.
 */
public class ScriptPrompt_Id extends EntityCompositeId<ScriptPrompt> {

	/**
	 * Filled once by the static block, shared by all keys, and returned as is by
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SCR_CD");
		constructorFields.add("SCR_STEP_SEQ");
		constructorFields.add("SEQ_NUM");
	}

	private transient ScriptStep _scriptStep;
	private ScriptStep_Id _scriptStepId;
	private java.math.BigInteger _sequence;

	public ScriptPrompt_Id(ScriptStep scriptStep, java.math.BigInteger sequence) {
		setScriptStep(scriptStep);
		setSequence(sequence);
	}

	public ScriptPrompt_Id(ScriptStep_Id scriptStepId, java.math.BigInteger sequence) {
		setScriptStepId(scriptStepId);
		setSequence(sequence);
	}

	/**
	 * SCR_CD and SCR_STEP_SEQ are copied into a sub-map to build the step id. SEQ_NUM must be a
	 * BigInteger or null, otherwise the cast throws.
	 */
	public ScriptPrompt_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("SCR_CD", valuePairs.get("SCR_CD"));
		subMap.put("SCR_STEP_SEQ", valuePairs.get("SCR_STEP_SEQ"));
		setScriptStepId(new ScriptStep_Id(subMap));
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private ScriptPrompt_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no step id, the two step columns come from ScriptStep_Id.NULL, so the map still has
		// all three keys in this order.
		subMap = (_scriptStepId != null) ? _scriptStepId.toMap() : ScriptStep_Id.NULL.toMap();
		map.put("SCR_CD", subMap.get("SCR_CD"));
		map.put("SCR_STEP_SEQ", subMap.get("SCR_STEP_SEQ"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public ScriptStep getScriptStep() {
		// Loaded once and then cached. The step is transient, so it is not serialized and is
		// loaded again from the id after deserialization.
		if (_scriptStep == null && _scriptStepId != null) {
			_scriptStep = _scriptStepId.getEntity();
		}
		return _scriptStep;
	}

	private void setScriptStep(ScriptStep aValue) {
		_scriptStep = aValue;
		// Keeps the id in step with the entity; a null step leaves both fields null.
		_scriptStepId = (aValue == null) ? null : aValue.getId();
	}

	public ScriptStep_Id getScriptStepId() {
		return _scriptStepId;
	}

	private void setScriptStepId(ScriptStep_Id anId) {
		_scriptStepId = anId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	@Override
	public String getEntityName() {
		return "scriptPrompt";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"scriptStepId"};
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
	public Class<ScriptPrompt> getEntityInterface() {
		return ScriptPrompt.class;
	}
}
