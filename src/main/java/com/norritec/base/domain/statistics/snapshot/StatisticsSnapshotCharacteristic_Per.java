package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Generated class implementing business component for
 * {@link com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic}.
 */
public class StatisticsSnapshotCharacteristic_Per extends StatisticsSnapshotCharacteristic_Impl
    implements StatisticsSnapshotCharacteristic, FrameworkBusinessEntity<StatisticsSnapshotCharacteristic> {
  /**
   * When the value for the characteristic type is taken from a list defined on the characteristic type entity, we hold the value here.
   */
  private String characteristicValue;

  /**
   * When the value for the characteristic type is entered directly in this application, we hold the value here.
   */
  private String adhocCharacteristicValue;

  /**
   * When the value for the characteristic type is entered directly in this application as a foreign key reference, we hold the value here.
   */
  private String characteristicValueForeignKey1;

  /**
   * When the value for the characteristic type is entered directly in this application as a foreign key reference, we hold the value here.
   */
  private String characteristicValueFK2;

  /**
   * Only used Internally. Do not use in SQL.
   */
  private String characteristicValueFK3;

  /**
   * Only used Internally. Do not use in SQL.
   */
  private String characteristicValueFk4;

  /**
   * When the value for the characteristic type is entered directly in this application as a foreign key reference, we hold the value here.
   */
  private String characteristicValueFK5;

  /**
   * When the adhoc value is used in a search, the value will also be copied here.
   */
  private String searchCharacteristicValue;

  /**
   * Default constructor.
   */
  public StatisticsSnapshotCharacteristic_Per() {
    // Records the freshness baseline that the verifyFreshState calls in the getters and getDTO
    // check against.
    storePersistentFreshnessInfo(this);
  }

  /**
   * See reference in interface. Since this is for a persistent entity, we simply cast the stored ID
   * to the stored type.
   *
   * @see StatisticsSnapshotCharacteristic#getId()
   */
  public StatisticsSnapshotCharacteristic_Id getId() {
    // The cast assumes the stored id was set through setId or setAbstractDTOValues; any other Id
    // type would throw ClassCastException.
    return (StatisticsSnapshotCharacteristic_Id) getPrivateId();
  }

  /**
   * Stores the new Id.
   *
   * @param newId The proposed new id.
   */
  public void setId(StatisticsSnapshotCharacteristic_Id newId) {
    setPrivateId(newId);
  }

  /**
   * See reference in interface.

   * @see StatisticsSnapshotCharacteristic#getCharacteristicValue()
   */
  public String getCharacteristicValue() {
    // Only the getters run the freshness check; the matching setters write the field without it.
    verifyFreshState();
    return characteristicValue;
  }

  /**
   * See reference in interface.

   * @param value
   * @see StatisticsSnapshotCharacteristic#setCharacteristicValue(java.lang.String)
   */
  public void setCharacteristicValue(String value) {
    // A direct field write: no freshness check and no old-value capture, unlike changes that
    // arrive through setDTO.
    this.characteristicValue = value;
  }

  /**
   * See reference in interface.

   * @see StatisticsSnapshotCharacteristic#getAdhocCharacteristicValue()
   */
  public String getAdhocCharacteristicValue() {
    verifyFreshState();
    return adhocCharacteristicValue;
  }

  /**
   * See reference in interface.

   * @param value
   * @see StatisticsSnapshotCharacteristic#setAdhocCharacteristicValue(java.lang.String)
   */
  public void setAdhocCharacteristicValue(String value) {
    this.adhocCharacteristicValue = value;
  }

  /**
   * See reference in interface.

   * @see StatisticsSnapshotCharacteristic#getCharacteristicValueForeignKey1()
   */
  public String getCharacteristicValueForeignKey1() {
    verifyFreshState();
    return characteristicValueForeignKey1;
  }

  /**
   * See reference in interface.

   * @param value
   * @see StatisticsSnapshotCharacteristic#setCharacteristicValueForeignKey1(java.lang.String)
   */
  public void setCharacteristicValueForeignKey1(String value) {
    this.characteristicValueForeignKey1 = value;
  }

  /**
   * See reference in interface.

   * @see StatisticsSnapshotCharacteristic#getCharacteristicValueFK2()
   */
  public String getCharacteristicValueFK2() {
    verifyFreshState();
    return characteristicValueFK2;
  }

  /**
   * See reference in interface.

   * @param value
   * @see StatisticsSnapshotCharacteristic#setCharacteristicValueFK2(java.lang.String)
   */
  public void setCharacteristicValueFK2(String value) {
    this.characteristicValueFK2 = value;
  }

  /**
   * See reference in interface.

   * @see StatisticsSnapshotCharacteristic#getCharacteristicValueFK3()
   */
  public String getCharacteristicValueFK3() {
    verifyFreshState();
    return characteristicValueFK3;
  }

  /**
   * See reference in interface.

   * @param value
   * @see StatisticsSnapshotCharacteristic#setCharacteristicValueFK3(java.lang.String)
   */
  public void setCharacteristicValueFK3(String value) {
    this.characteristicValueFK3 = value;
  }

  /**
   * See reference in interface.

   * @see StatisticsSnapshotCharacteristic#getCharacteristicValueFk4()
   */
  public String getCharacteristicValueFk4() {
    verifyFreshState();
    return characteristicValueFk4;
  }

  /**
   * See reference in interface.

   * @param value
   * @see StatisticsSnapshotCharacteristic#setCharacteristicValueFk4(java.lang.String)
   */
  public void setCharacteristicValueFk4(String value) {
    this.characteristicValueFk4 = value;
  }

  /**
   * See reference in interface.

   * @see StatisticsSnapshotCharacteristic#getCharacteristicValueFK5()
   */
  public String getCharacteristicValueFK5() {
    verifyFreshState();
    return characteristicValueFK5;
  }

  /**
   * See reference in interface.

   * @param value
   * @see StatisticsSnapshotCharacteristic#setCharacteristicValueFK5(java.lang.String)
   */
  public void setCharacteristicValueFK5(String value) {
    this.characteristicValueFK5 = value;
  }

  /**
   * See reference in interface.

   * @see StatisticsSnapshotCharacteristic#getSearchCharacteristicValue()
   */
  public String getSearchCharacteristicValue() {
    verifyFreshState();
    return searchCharacteristicValue;
  }

  /**
   * See reference in interface.

   * @param value
   * @see StatisticsSnapshotCharacteristic#setSearchCharacteristicValue(java.lang.String)
   */
  public void setSearchCharacteristicValue(String value) {
    this.searchCharacteristicValue = value;
  }

  /**
   * See reference in interface.
   *
   * @see com.norritec.base.support.api.FrameworkBusinessEntity#setDTO(com.norritec.base.api.DataTransferObject<StatisticsSnapshotCharacteristic> dto)
   */
  public void setDTO(DataTransferObject<StatisticsSnapshotCharacteristic> dto) {
    setDTOEtc(dto);
  }

  /**
   * See reference in interface.
   *
   * @see com.norritec.base.support.api.FrameworkBusinessEntity#getDTO
   */
  public StatisticsSnapshotCharacteristic_DTO getDTO() {
    // getDTO copies the id, every value field and the version, which lets it serve as the "before"
    // image in setAbstractDTOValues.
    verifyFreshState();
    StatisticsSnapshotCharacteristic_DTO dto = new StatisticsSnapshotCharacteristic_DTO();
    dto.setId(getId());
    dto.setCharacteristicValue(characteristicValue);
    dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
    dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
    dto.setCharacteristicValueFK2(characteristicValueFK2);
    dto.setCharacteristicValueFK3(characteristicValueFK3);
    dto.setCharacteristicValueFk4(characteristicValueFk4);
    dto.setCharacteristicValueFK5(characteristicValueFK5);
    dto.setSearchCharacteristicValue(searchCharacteristicValue);
    dto.setVersion(getVersion());
    return dto;
  }

  public String entityName() {
    return "statisticsSnapshotCharacteristic";
  }

  public StatisticsSnapshot fetchIdSnapshot() {
    // Uses getId() without a null check, so this throws NullPointerException while the entity has
    // no id; the same applies to the next two fetch methods.
    return this.getId().getSnapshot();
  }

  public CharacteristicType fetchIdCharacteristicType() {
    return this.getId().getCharacteristicType();
  }

  public BigInteger fetchIdSequence() {
    return this.getId().getSequence();
  }

  /**
   * An id with no snapshot gives an empty list, never null. At most one owning list exists: the
   * snapshot's characteristics.
   */
  public final List<SimpleEntityList<StatisticsSnapshotCharacteristic>> getOwningLists() {
    List<SimpleEntityList<StatisticsSnapshotCharacteristic>> owners =
        new ArrayList<SimpleEntityList<StatisticsSnapshotCharacteristic>>();
    StatisticsSnapshot myStatisticsSnapshot =
        this.getId().getSnapshot();
    if (myStatisticsSnapshot != null) {
      owners.add(myStatisticsSnapshot.getCharacteristics());
    }
    return owners;
  }

  public DataTransferObject<StatisticsSnapshotCharacteristic> setAbstractDTOValues(
      DataTransferObject<StatisticsSnapshotCharacteristic> newDto) {
    StatisticsSnapshotCharacteristic_DTO dto = (StatisticsSnapshotCharacteristic_DTO) newDto;
    Id id = getPrivateId();
    // Both a missing id and a null-valued id mean the entity is being added, so there is no
    // earlier state to capture.
    boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();
    StatisticsSnapshotCharacteristic_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // Old values are captured only for existing entities with change handling enabled; in every
    // other case this method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // This must run before the middle step and the field copies below, because those overwrite
      // the fields getDTO reads.
      oldDTO = this.getDTO();
    }
    PersistenceStrategy persistenceStrategy =
        this.getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, StatisticsSnapshotCharacteristic_Id.NULL,
        dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // When the strategy declines, the id, fields and version stay unchanged and only the captured
    // old DTO is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued id from the DTO is stored as null, so a later call treats the entity as
      // being added again.
      id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      this.characteristicValue = dto.getCharacteristicValue();
      this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
      this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
      this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
      this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
      this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
      this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
      this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

  /**
   * Builds the key from the characteristic type and the predefined value only; the adhoc and
   * foreign key values play no part in this lookup.
   */
  public CharacteristicValue fetchCharacteristicValue() {
    return (new CharacteristicValue_Id(this.fetchIdCharacteristicType(), this.getCharacteristicValue())).getEntity();
  }

  public CharacteristicValueInterface toCharacteristicInterface() {
    // Wraps this entity together with the static properties descriptor, so change handlers can
    // read its values through a common interface.
    return new CharacteristicValueInstance(StatisticsSnapshotCharacteristic.properties, this);
  }
}
