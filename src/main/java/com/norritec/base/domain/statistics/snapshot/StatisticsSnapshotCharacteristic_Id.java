/*
 * Composite key made of a snapshot, a characteristic type and a sequence number. It can be built
 * from entities, from their ids, or from a column-keyed map, and toMap produces that map form
 * again. The resolved entities are cached in transient fields and loaded lazily from the stored
 * ids, so only the ids and the sequence are serialized.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatisticsSnapshotCharacteristic_Id extends EntityCompositeId<StatisticsSnapshotCharacteristic> {

	/**
	 * Sentinel built from the parts' own NULL ids and a zero sequence; zero is also the value the
	 * change handler treats as unassigned.
	 */
	public static final StatisticsSnapshotCharacteristic_Id NULL = new StatisticsSnapshotCharacteristic_Id(StatisticsSnapshot_Id.NULL,
			CharacteristicType_Id.NULL, BigInteger.ZERO);

	public StatisticsSnapshotCharacteristic_Id(StatisticsSnapshot snapshot, CharacteristicType characteristicType, BigInteger sequence) {
		setSnapshot(snapshot);
		setCharacteristicType(characteristicType);
		setSequence(sequence);
	}

	public StatisticsSnapshotCharacteristic_Id(StatisticsSnapshot_Id snapshotId, CharacteristicType_Id characteristicTypeId,
			BigInteger sequence) {
		setSnapshotId(snapshotId);
		setCharacteristicTypeId(characteristicTypeId);
		setSequence(sequence);
	}

	/**
	 * The superclass receives the full map, but each part id is built from a one-entry map that
	 * holds only its own column. For example, an entry SEQ_NUM of 3 becomes the sequence directly.
	 */
	public StatisticsSnapshotCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("SNAPSHOT_ID", valuePairs.get("SNAPSHOT_ID"));
		setSnapshotId(new StatisticsSnapshot_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
		setCharacteristicTypeId(new CharacteristicType_Id(subMap));
		// A missing SEQ_NUM key leaves the sequence null; a value that is not a BigInteger throws
		// ClassCastException.
		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private StatisticsSnapshotCharacteristic_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A null part falls back to the matching NULL sentinel's column, so the map always has all
		// three keys in a fixed order; the sequence value itself may still be null.
		if (_snapshotId != null) {
			subMap = _snapshotId.toMap();
		} else {
			subMap = StatisticsSnapshot_Id.NULL.toMap();
		}
		map.put("SNAPSHOT_ID", subMap.get("SNAPSHOT_ID"));
		if (_characteristicTypeId != null) {
			subMap = _characteristicTypeId.toMap();
		} else {
			subMap = CharacteristicType_Id.NULL.toMap();
		}
		map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
		map.put("SEQ_NUM", this._sequence);
		return map;
	}

	public StatisticsSnapshot getSnapshot() {
		// Loads from the stored id on first use; if both the entity and the id are null this
		// throws NullPointerException.
		if (_snapshot == null) {
			_snapshot = _snapshotId.getEntity();
		}
		return _snapshot;
	}

	/**
	 * Keeps the entity and its id in step; null clears both.
	 */
	private void setSnapshot(StatisticsSnapshot aValue) {
		this._snapshot = aValue;
		if (aValue == null) {
			_snapshotId = null;
		} else {
			this._snapshotId = aValue.getId();
		}
	}

	/**
	 * Sets only the id and leaves the cached entity untouched, so the id-based constructors start
	 * with no entity and getSnapshot resolves it later.
	 */
	private void setSnapshotId(StatisticsSnapshot_Id anId) {
		this._snapshotId = anId;
	}

	public StatisticsSnapshot_Id getSnapshotId() {
		return _snapshotId;
	}

	public CharacteristicType getCharacteristicType() {
		if (_characteristicType == null) {
			_characteristicType = _characteristicTypeId.getEntity();
		}
		return _characteristicType;
	}

	private void setCharacteristicType(CharacteristicType aValue) {
		this._characteristicType = aValue;
		if (aValue == null) {
			_characteristicTypeId = null;
		} else {
			this._characteristicTypeId = aValue.getId();
		}
	}

	private void setCharacteristicTypeId(CharacteristicType_Id anId) {
		this._characteristicTypeId = anId;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return _characteristicTypeId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(java.math.BigInteger aValue) {
		this._sequence = aValue;
	}

	public String getEntityName() {
		return "statisticsSnapshotCharacteristic";
	}

	/**
	 * These names and the one in getSimpleProperties match the EntityProperties fields snapshotId,
	 * characteristicTypeId and sequence.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "snapshotId", "characteristicTypeId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Shared by all instances and filled once by the static block with the same three column keys
	 * the map constructor and toMap use.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	/**
	 * A new empty list on each call: no key part is listed as allowed to be null.
	 */
	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	/**
	 * Transient caches are dropped on serialization and reloaded from the ids on the next getter
	 * call.
	 */
	transient private StatisticsSnapshot _snapshot;
	private StatisticsSnapshot_Id _snapshotId;
	transient private CharacteristicType _characteristicType;
	private CharacteristicType_Id _characteristicTypeId;
	private java.math.BigInteger _sequence;

	@Override
	public Class<StatisticsSnapshotCharacteristic> getEntityInterface() {
		return StatisticsSnapshotCharacteristic.class;
	}

	static {
		constructorFields.add("SNAPSHOT_ID");
		constructorFields.add("CHAR_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}
}
