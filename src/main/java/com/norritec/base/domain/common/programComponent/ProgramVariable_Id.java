/*
 * Identifies a programVariable row by three parts: the owning program component's id, a variable
 * name and a BigInteger sequence. It converts between that form and a map keyed by PROG_COM_ID,
 * PROG_VAR_NAME and SEQ_NUM. The map constructor reads those columns and builds the component id
 * from its own column only. toMap writes them back in constructorFields order. The component
 * entity is loaded lazily from its id and cached in a transient field.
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
 * Composite key of programVariable: programComponent, variableName, sequence.
 */
public class ProgramVariable_Id extends EntityCompositeId<ProgramVariable> {

	/**
	 * Key columns in order, one list shared by every instance.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("PROG_COM_ID");
		constructorFields.add("PROG_VAR_NAME");
		constructorFields.add("SEQ_NUM");
	}

	private transient ProgramComponent _programComponent;
	private ProgramComponent_Id _programComponentId;
	private String _variableName;
	private java.math.BigInteger _sequence;

	public ProgramVariable_Id(ProgramComponent programComponent, String variableName, java.math.BigInteger sequence) {
		setProgramComponent(programComponent);
		setVariableName(variableName);
		setSequence(sequence);
	}

	public ProgramVariable_Id(ProgramComponent_Id programComponentId, String variableName, java.math.BigInteger sequence) {
		setProgramComponentId(programComponentId);
		setVariableName(variableName);
		setSequence(sequence);
	}

	public ProgramVariable_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("PROG_COM_ID", valuePairs.get("PROG_COM_ID"));
		setProgramComponentId(new ProgramComponent_Id(subMap));
		setVariableName((String) valuePairs.get("PROG_VAR_NAME"));
		// SEQ_NUM must hold a BigInteger or null; any other number type fails this cast with
		// ClassCastException.
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private ProgramVariable_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// Without a component id, the PROG_COM_ID entry is taken from ProgramComponent_Id.NULL's
		// map, so the map keeps the same three keys.
		subMap = (_programComponentId != null) ? _programComponentId.toMap() : ProgramComponent_Id.NULL.toMap();
		map.put("PROG_COM_ID", subMap.get("PROG_COM_ID"));
		map.put("PROG_VAR_NAME", _variableName);
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public ProgramComponent getProgramComponent() {
		// Loads only when nothing is cached and an id exists; with a null id and no entity this
		// returns null on every call.
		if (_programComponent == null && _programComponentId != null) {
			_programComponent = _programComponentId.getEntity();
		}
		return _programComponent;
	}

	private void setProgramComponent(ProgramComponent aValue) {
		_programComponent = aValue;
		// Keeps the id in step with the entity; a null entity leaves both null.
		_programComponentId = (aValue == null) ? null : aValue.getId();
	}

	public ProgramComponent_Id getProgramComponentId() {
		return _programComponentId;
	}

	private void setProgramComponentId(ProgramComponent_Id anId) {
		_programComponentId = anId;
	}

	public String getVariableName() {
		return _variableName;
	}

	private void setVariableName(String value) {
		_variableName = value;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	@Override
	public String getEntityName() {
		return "programVariable";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"programComponentId"};
	}

	@Override
	public String[] getSimpleProperties() {
		// Variable name and sequence are the plain key parts, listed apart from the many-to-one
		// component id.
		return new String[] {"variableName", "sequence"};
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
	public Class<ProgramVariable> getEntityInterface() {
		return ProgramVariable.class;
	}
}
