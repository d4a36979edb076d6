/*
 * Composite key of an object revision characteristic, made of the owning revision, a
 * characteristic type and a BigInteger sequence, in columns REV_ID, CHAR_TYPE_CD and SEQ_NUM. Each
 * referenced part is held as an id that is serialized and a transient entity loaded lazily from
 * that id. A key can be built from entities, ids or a column map. toMap writes the columns back in
 * the same order and uses each part's NULL id when that part is unset.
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
 * Composite key of objectRevisionCharacteristic: objectRevision, characteristicType, sequence.
 */
public class ObjectRevisionCharacteristic_Id extends EntityCompositeId<ObjectRevisionCharacteristic> {

	/**
	 * Column names in key order, filled once by the static block and shared by every instance.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("REV_ID");
		constructorFields.add("CHAR_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}

	private transient ObjectRevision _objectRevision;
	private ObjectRevision_Id _objectRevisionId;
	private transient com.norritec.base.domain.common.characteristicType.CharacteristicType _characteristicType;
	private com.norritec.base.domain.common.characteristicType.CharacteristicType_Id _characteristicTypeId;
	private java.math.BigInteger _sequence;

	public ObjectRevisionCharacteristic_Id(ObjectRevision objectRevision, com.norritec.base.domain.common.characteristicType.CharacteristicType characteristicType, java.math.BigInteger sequence) {
		setObjectRevision(objectRevision);
		setCharacteristicType(characteristicType);
		setSequence(sequence);
	}

	public ObjectRevisionCharacteristic_Id(ObjectRevision_Id objectRevisionId, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id characteristicTypeId, java.math.BigInteger sequence) {
		setObjectRevisionId(objectRevisionId);
		setCharacteristicTypeId(characteristicTypeId);
		setSequence(sequence);
	}

	public ObjectRevisionCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("REV_ID", valuePairs.get("REV_ID"));
		// Each part's id is built from its own one-column sub-map, and a new map is made for each
		// part so one part's column never reaches the other.
		setObjectRevisionId(new ObjectRevision_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
		setCharacteristicTypeId(new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(subMap));
		// SEQ_NUM must already be a BigInteger or null; any other numeric type fails the cast.
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private ObjectRevisionCharacteristic_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// For example, with no revision id set, REV_ID takes ObjectRevision_Id.NULL's value, while
		// CHAR_TYPE_CD and SEQ_NUM still come from the other fields.
		subMap = (_objectRevisionId != null) ? _objectRevisionId.toMap() : ObjectRevision_Id.NULL.toMap();
		map.put("REV_ID", subMap.get("REV_ID"));
		subMap = (_characteristicTypeId != null) ? _characteristicTypeId.toMap() : com.norritec.base.domain.common.characteristicType.CharacteristicType_Id.NULL.toMap();
		map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	public ObjectRevision getObjectRevision() {
		// Loads the revision at most once while it stays cached; after deserialization the
		// transient field is null and it is loaded again from the id.
		if (_objectRevision == null && _objectRevisionId != null) {
			_objectRevision = _objectRevisionId.getEntity();
		}
		return _objectRevision;
	}

	private void setObjectRevision(ObjectRevision aValue) {
		_objectRevision = aValue;
		// Setting the entity also sets its id so the two stay in step; null clears both.
		_objectRevisionId = (aValue == null) ? null : aValue.getId();
	}

	public ObjectRevision_Id getObjectRevisionId() {
		return _objectRevisionId;
	}

	private void setObjectRevisionId(ObjectRevision_Id anId) {
		_objectRevisionId = anId;
	}

	public com.norritec.base.domain.common.characteristicType.CharacteristicType getCharacteristicType() {
		// Same lazy load as the revision, from the characteristic type id.
		if (_characteristicType == null && _characteristicTypeId != null) {
			_characteristicType = _characteristicTypeId.getEntity();
		}
		return _characteristicType;
	}

	private void setCharacteristicType(com.norritec.base.domain.common.characteristicType.CharacteristicType aValue) {
		_characteristicType = aValue;
		// Keeps the type and its id in step; null clears both.
		_characteristicTypeId = (aValue == null) ? null : aValue.getId();
	}

	public com.norritec.base.domain.common.characteristicType.CharacteristicType_Id getCharacteristicTypeId() {
		return _characteristicTypeId;
	}

	private void setCharacteristicTypeId(com.norritec.base.domain.common.characteristicType.CharacteristicType_Id anId) {
		_characteristicTypeId = anId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	@Override
	public String getEntityName() {
		return "objectRevisionCharacteristic";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Names the id fields of the two references; the sequence is the only simple property.
		return new String[] {"objectRevisionId", "characteristicTypeId"};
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
		// Returns a new empty list on each call.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<ObjectRevisionCharacteristic> getEntityInterface() {
		return ObjectRevisionCharacteristic.class;
	}
}
