package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * <p>
 * Generated class for Statistics Snapshot Characteristic
 */
public class StatisticsSnapshotCharacteristic_POJO_Id extends HibernatePOJOCompositeId {
  private StatisticsSnapshot_POJO _snapshot;

  private StatisticsSnapshot_POJO_Id _snapshotId;

  private CharacteristicType_POJO _characteristicType;

  private CharacteristicType_POJO_Id _characteristicTypeId;

  private BigInteger _sequence;

  /**
   * Get method for the Snapshot property.
   *
   * @see com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot_POJO_Id
   * @return Value of the Snapshot property.
   */
  public StatisticsSnapshot_POJO getSnapshot() {
    return this._snapshot;
  }

  /**
   * Setting the snapshot also updates the cached id so the two stay consistent; passing null
   * clears both.
   */
  protected void setSnapshot(StatisticsSnapshot_POJO aValue) {
    this._snapshot = aValue;
    if (aValue == null) {
      this._snapshotId = null;
    } else {
      this._snapshotId = aValue.getId();
    }
  }

  /**
   * Only the id changes here; a previously set snapshot object stays, so the two can disagree
   * until setSnapshot is called again.
   */
  protected void setSnapshotId(StatisticsSnapshot_POJO_Id anId) {
    this._snapshotId = anId;
  }

  /**
   * Get the ID of the Snapshot property.
   *
   * @see com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot_POJO_Id
   * @return ID of the Snapshot property.
   */
  public StatisticsSnapshot_POJO_Id getSnapshotId() {
    return this._snapshotId;
  }

  /**
   * Get method for the Characteristic Type property.
   *
   * @see com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id
   * @return Value of the Characteristic Type property.
   */
  public CharacteristicType_POJO getCharacteristicType() {
    return this._characteristicType;
  }

  /**
   * Same pairing as setSnapshot: the object and its cached id are updated together, and null
   * clears both.
   */
  protected void setCharacteristicType(CharacteristicType_POJO aValue) {
    this._characteristicType = aValue;
    if (aValue == null) {
      this._characteristicTypeId = null;
    } else {
      this._characteristicTypeId = aValue.getId();
    }
  }

  /**
   * Leaves the characteristic type object untouched, so it may no longer match this id.
   */
  protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
    this._characteristicTypeId = anId;
  }

  /**
   * Get the ID of the Characteristic Type property.
   *
   * @see com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id
   * @return ID of the Characteristic Type property.
   */
  public CharacteristicType_POJO_Id getCharacteristicTypeId() {
    return this._characteristicTypeId;
  }

  /**
   * Get method for the Sequence property.
   *
   * @return Value of the Sequence property.
   */
  public BigInteger getSequence() {
    return this._sequence;
  }

  protected void setSequence(BigInteger value) {
    this._sequence = value;
  }

  /**
   * See {@link com.norritec.base.api.datatypes.HibernatePOJOCompositeId#getEntityName}
   */
  public String getEntityName() {
    // Must match entityName() in StatisticsSnapshotCharacteristic_Per; change both together.
    return "statisticsSnapshotCharacteristic";
  }

  /**
   * See
   * {@link com.norritec.base.api.datatypes.HibernatePOJOCompositeId#getManyToOneProperties}
   */
  public String[] getManyToOneProperties() {
    // These strings follow the bean property names of getSnapshotId and getCharacteristicTypeId,
    // so renaming either getter means updating this list too.
    return new String[] {
        "snapshotId",
        "characteristicTypeId"
        };
  }

  /**
   * See
   * {@link com.norritec.base.api.datatypes.HibernatePOJOCompositeId#getSimpleProperties}
   */
  public String[] getSimpleProperties() {
    // Sequence is the only key part that is not a reference to another entity.
    return new String[] {"sequence"
        };
  }
}
