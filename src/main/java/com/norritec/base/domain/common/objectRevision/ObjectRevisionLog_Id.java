/*
 * Models the two-part key of a log entry: the owning revision's id and a sequence number. It can
 * be built from the revision entity, from the revision's id, or from a map keyed by column name.
 * toMap writes the key back to the same columns, REV_ID and then SEQNO. The revision entity is
 * cached in a transient field and is loaded from its id only when it is asked for.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of objectRevisionLog: objectRevision, sequence.
 */
public class ObjectRevisionLog_Id extends EntityCompositeId<ObjectRevisionLog> {

	/**
	 * Column names read by the map constructor, in key order; the static block fills them once.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("REV_ID");
		constructorFields.add("SEQNO");
	}

	/**
	 * Transient, so after deserialization only the id remains and getObjectRevision reloads the
	 * entity.
	 */
	private transient ObjectRevision _objectRevision;
	private ObjectRevision_Id _objectRevisionId;
	private java.math.BigInteger _sequence;

	public ObjectRevisionLog_Id(ObjectRevision objectRevision, java.math.BigInteger sequence) {
		setObjectRevision(objectRevision);
		setSequence(sequence);
	}

	public ObjectRevisionLog_Id(ObjectRevision_Id objectRevisionId, java.math.BigInteger sequence) {
		setObjectRevisionId(objectRevisionId);
		setSequence(sequence);
	}

	public ObjectRevisionLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Only REV_ID is copied into the sub-map, because the revision's id reads just that
		// column.
		subMap.put("REV_ID", valuePairs.get("REV_ID"));
		setObjectRevisionId(new ObjectRevision_Id(subMap));
		setSequence((java.math.BigInteger) valuePairs.get("SEQNO"));
	}

	private ObjectRevisionLog_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// When no revision id is set, the NULL id's map is used, so REV_ID still gets an entry.
		subMap = (_objectRevisionId != null) ? _objectRevisionId.toMap() : ObjectRevision_Id.NULL.toMap();
		map.put("REV_ID", subMap.get("REV_ID"));
		map.put("SEQNO", _sequence);
		return map;
	}

	public ObjectRevision getObjectRevision() {
		// Loads the entity from the id on first use and keeps it; with no id the result stays
		// null.
		if (_objectRevision == null && _objectRevisionId != null) {
			_objectRevision = _objectRevisionId.getEntity();
		}
		return _objectRevision;
	}

	private void setObjectRevision(ObjectRevision aValue) {
		_objectRevision = aValue;
		// Keeps the id in step with the entity, so toMap and getObjectRevisionId work without
		// loading the entity.
		_objectRevisionId = (aValue == null) ? null : aValue.getId();
	}

	public ObjectRevision_Id getObjectRevisionId() {
		return _objectRevisionId;
	}

	private void setObjectRevisionId(ObjectRevision_Id anId) {
		_objectRevisionId = anId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	@Override
	public String getEntityName() {
		return "objectRevisionLog";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"objectRevisionId"};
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
		// Returns a new empty list on each call, so no key part is listed as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<ObjectRevisionLog> getEntityInterface() {
		return ObjectRevisionLog.class;
	}
}
