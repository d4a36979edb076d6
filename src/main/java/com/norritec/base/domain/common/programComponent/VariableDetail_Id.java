/*
 * Identifies a variableDetail by its program variable definition and a BigInteger sequence, and
 * converts to and from a column map keyed VAR_NAME and SEQ_NUM. The definition part travels
 * through a ProgramVariableDefinition_Id, which is built from, and turned back into, a map holding
 * just VAR_NAME. The definition entity is loaded from its id on first request and then cached.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of variableDetail: programVariableDefinition, sequence.
 */
public class VariableDetail_Id extends EntityCompositeId<VariableDetail> {

	/**
	 * Column keys in the order the key parts are given to the constructors; getConstructorFields
	 * returns this one static list.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("VAR_NAME");
		constructorFields.add("SEQ_NUM");
	}

	/**
	 * Transient: after Java deserialization it is null, and getProgramVariableDefinition fetches
	 * it again from the id.
	 */
	private transient ProgramVariableDefinition _programVariableDefinition;
	private ProgramVariableDefinition_Id _programVariableDefinitionId;
	private java.math.BigInteger _sequence;

	public VariableDetail_Id(ProgramVariableDefinition programVariableDefinition, java.math.BigInteger sequence) {
		setProgramVariableDefinition(programVariableDefinition);
		setSequence(sequence);
	}

	public VariableDetail_Id(ProgramVariableDefinition_Id programVariableDefinitionId, java.math.BigInteger sequence) {
		setProgramVariableDefinitionId(programVariableDefinitionId);
		setSequence(sequence);
	}

	public VariableDetail_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// The sub-map carries only VAR_NAME. For example, a map with VAR_NAME and a SEQ_NUM of
		// BigInteger 3 gives a definition id built from VAR_NAME alone and a sequence of 3. A
		// SEQ_NUM held as any other type, such as a Long, makes the cast below throw
		// ClassCastException.
		subMap.put("VAR_NAME", valuePairs.get("VAR_NAME"));
		setProgramVariableDefinitionId(new ProgramVariableDefinition_Id(subMap));
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private VariableDetail_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// Falls back to ProgramVariableDefinition_Id.NULL's map, so VAR_NAME is always a key. The
		// LinkedHashMap keeps VAR_NAME before SEQ_NUM, matching constructorFields.
		subMap = (_programVariableDefinitionId != null) ? _programVariableDefinitionId.toMap() : ProgramVariableDefinition_Id.NULL.toMap();
		map.put("VAR_NAME", subMap.get("VAR_NAME"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public ProgramVariableDefinition getProgramVariableDefinition() {
		// Fetches through the id only while nothing is cached; with neither the entity nor its id
		// set, the result is null.
		if (_programVariableDefinition == null && _programVariableDefinitionId != null) {
			_programVariableDefinition = _programVariableDefinitionId.getEntity();
		}
		return _programVariableDefinition;
	}

	private void setProgramVariableDefinition(ProgramVariableDefinition aValue) {
		_programVariableDefinition = aValue;
		// Deriving the id here keeps both fields consistent; passing null clears them both.
		_programVariableDefinitionId = (aValue == null) ? null : aValue.getId();
	}

	public ProgramVariableDefinition_Id getProgramVariableDefinitionId() {
		return _programVariableDefinitionId;
	}

	private void setProgramVariableDefinitionId(ProgramVariableDefinition_Id anId) {
		_programVariableDefinitionId = anId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	@Override
	public String getEntityName() {
		return "variableDetail";
	}

	@Override
	public String[] getManyToOneProperties() {
		// These names match getProgramVariableDefinitionId and getSequence; keep them in step when
		// renaming.
		return new String[] {"programVariableDefinitionId"};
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
		// Returns a new empty list on each call, so no property is listed as allowed null, and
		// callers can modify the result freely.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<VariableDetail> getEntityInterface() {
		return VariableDetail.class;
	}
}
