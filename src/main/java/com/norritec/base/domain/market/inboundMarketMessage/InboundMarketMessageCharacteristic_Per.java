/*
 * Represents one stored characteristic row of an inbound market message as eight string columns.
 * Every getter, and getDTO, calls verifyFreshState before reading a field, while the setters write
 * fields directly. getDTO copies the id, fields and version into a DTO, and setAbstractDTOValues
 * copies in the other direction. When the entity already exists and change handling is on,
 * setAbstractDTOValues also returns a snapshot of the values from before the copy. The composite
 * id supplies the owning message, the characteristic type and the sequence, which the fetch
 * methods, getOwningLists and fetchCharacteristicValue all read through getId.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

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

public class InboundMarketMessageCharacteristic_Per extends InboundMarketMessageCharacteristic_Impl
implements InboundMarketMessageCharacteristic, FrameworkBusinessEntity<InboundMarketMessageCharacteristic> {

  private String characteristicValueForeignKey1;

  private String characteristicValueFK2;

  private String characteristicValueFK5;

  private String characteristicValue;

  private String adhocCharacteristicValue;

  private String searchCharacteristicValue;

  private String characteristicValueFK3;

  private String characteristicValueFk4;

  public InboundMarketMessageCharacteristic_Per() {
    // Freshness info is stored once, at construction; every getter and getDTO later calls
    // verifyFreshState against this instance.
    storePersistentFreshnessInfo(this);
  }

  public InboundMarketMessageCharacteristic_Id getId() {
    // The stored private id is cast to this entity's key type, so every fetchId method and
    // getOwningLists depends on the id being of that type.
    return (InboundMarketMessageCharacteristic_Id) getPrivateId();
  }

  public void setId(InboundMarketMessageCharacteristic_Id newId) {
    setPrivateId(newId);
  }

  public String getCharacteristicValueForeignKey1() {
    verifyFreshState();
    return this.characteristicValueForeignKey1;
  }

  /**
   * Setters write the field directly, with no freshness check; only the read side calls
   * verifyFreshState.
   */
  public void setCharacteristicValueForeignKey1(String value) {

    this.characteristicValueForeignKey1 = value;
  }

  public String getCharacteristicValueFK2() {
    verifyFreshState();
    return this.characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {

    this.characteristicValueFK2 = value;
  }

  public String getCharacteristicValueFK5() {
    verifyFreshState();
    return this.characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {

    this.characteristicValueFK5 = value;
  }

  public String getCharacteristicValue() {
    verifyFreshState();
    return this.characteristicValue;
  }

  public void setCharacteristicValue(String value) {

    this.characteristicValue = value;
  }

  public String getAdhocCharacteristicValue() {
    verifyFreshState();
    return this.adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {

    this.adhocCharacteristicValue = value;
  }

  public String getSearchCharacteristicValue() {
    verifyFreshState();
    return this.searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue(String value) {

    this.searchCharacteristicValue = value;
  }

  public String getCharacteristicValueFK3() {
    verifyFreshState();
    return this.characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {

    this.characteristicValueFK3 = value;
  }

  public String getCharacteristicValueFk4() {
    verifyFreshState();
    return this.characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {

    this.characteristicValueFk4 = value;
  }

  @Override
  public void setDTO(DataTransferObject<InboundMarketMessageCharacteristic> dto) {

    setDTOEtc(dto);
  }

  @Override
  public InboundMarketMessageCharacteristic_DTO getDTO() {
    // The fields are read directly rather than through the getters, so the freshness check runs
    // once for the whole snapshot instead of once per field.
    verifyFreshState();
    InboundMarketMessageCharacteristic_DTO dto =
        new InboundMarketMessageCharacteristic_DTO();
    dto.setId(getId());
    dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
    dto.setCharacteristicValueFK2(this.characteristicValueFK2);
    dto.setCharacteristicValueFK5(this.characteristicValueFK5);
    dto.setCharacteristicValue(this.characteristicValue);
    dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
    dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
    dto.setCharacteristicValueFK3(this.characteristicValueFK3);
    dto.setCharacteristicValueFk4(this.characteristicValueFk4);
    // The current version is copied in, so the DTO records which version its values were taken
    // from.
    dto.setVersion(getVersion());
    return dto;
  }

  public String entityName() {
    return "inboundMarketMessageCharacteristic";
  }

  /**
   * The message, characteristic type and sequence are not stored as fields; each is read from the
   * composite id on every call.
   */
  public InboundMarketMessage fetchIdMarketMessage() {
    return this.getId().getMarketMessage();
  }

  public CharacteristicType fetchIdCharacteristicType() {
    return this.getId().getCharacteristicType();
  }

  public BigInteger fetchIdSequence() {
    return this.getId().getSequence();
  }

  /**
   * The result holds at most one list, the owning message's characteristics list, and is empty
   * when the id has no message.
   */
  public final java.util.List<SimpleEntityList<InboundMarketMessageCharacteristic>> getOwningLists() {
    java.util.List<SimpleEntityList<InboundMarketMessageCharacteristic>> owners =
        new java.util.ArrayList<SimpleEntityList<InboundMarketMessageCharacteristic>>();

    InboundMarketMessage myInboundMarketMessage = this.getId().getMarketMessage();
    if (myInboundMarketMessage != null)
      owners.add(myInboundMarketMessage.getCharacteristics());
    return owners;
  }

  /**
   * Returns the DTO captured before any change, or null when the entity is new or change handling
   * is disabled. Fields are overwritten only if the persistence strategy allows internal values to
   * be set from a DTO.
   */
  public DataTransferObject<InboundMarketMessageCharacteristic> setAbstractDTOValues(
      DataTransferObject<InboundMarketMessageCharacteristic> newDto) {
    InboundMarketMessageCharacteristic_DTO dto = (InboundMarketMessageCharacteristic_DTO) newDto;
    Id id = getPrivateId();
    // A missing id, or one that reports isNull, means the entity is new. For example, a fresh
    // entity with a null id gives true, so no old snapshot is taken.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    InboundMarketMessageCharacteristic_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot must be taken here, before the copy further down; taken afterwards, it
    // would already hold the new values.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = getDTO();
    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
    // The shared middle step runs with the new-entity flag and this type's NULL id before any
    // field of this entity is replaced.
    privateSetAbstractDTOValuesMiddle(beingAdded,
        InboundMarketMessageCharacteristic_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // When the strategy declines, this method leaves the id, fields and version as they were,
    // apart from whatever the middle step did.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is null, or that reports isNull, is stored as a plain null.
      id =
          proposedId == null || proposedId.isNull() ? null
              : proposedId;
      setPrivateId(id);
      this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
      this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
      this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
      this.characteristicValue = dto.getCharacteristicValue();
      this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
      this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
      this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
      this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
      // The version is taken from the DTO after the fields, so the entity ends with the DTO's
      // version.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

  /**
   * The value entity is looked up by the id's characteristic type together with
   * characteristicValue, read through its getter and so freshness-checked. The adhoc, search and
   * foreign-key columns play no part in this lookup.
   */
  public CharacteristicValue fetchCharacteristicValue() {
    return new CharacteristicValue_Id(fetchIdCharacteristicType(), getCharacteristicValue())
        .getEntity();
  }

  /**
   * Wraps this entity together with the static property metadata, giving a generic
   * characteristic-value view.
   */
  public CharacteristicValueInterface toCharacteristicInterface() {
    return new CharacteristicValueInstance(
        InboundMarketMessageCharacteristic.properties, this);
  }
}
