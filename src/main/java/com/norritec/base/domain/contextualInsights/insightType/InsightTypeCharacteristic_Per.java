/*
 * Persistent insight type characteristic entity that keeps its values in its own fields. Every
 * getter, and getDTO, calls verifyFreshState before reading; the setters assign with no check.
 * getDTO copies the id, all values and the version into a new DTO. setAbstractDTOValues goes the
 * other way: it first takes a snapshot of the current values, then runs the superclass step, and
 * copies the DTO's values in only when the persistence strategy asks for it. It returns the
 * snapshot. The fetch methods read parts of the composite id or build characteristic value objects
 * from this entity.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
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
 * This class represents the business name object ''Insight Type Characteristic''.
 */
@SuppressWarnings({"unused", "serial", "rawtypes"})
public class InsightTypeCharacteristic_Per extends InsightTypeCharacteristic_Impl
    implements InsightTypeCharacteristic, FrameworkBusinessEntity<InsightTypeCharacteristic> {

  private String                 adhocCharacteristicValue;

  private String                 characteristicValue;

  private String                 characteristicValueForeignKey1;

  private String                 characteristicValueFK2;

  private String                 characteristicValueFK3;

  private String                 characteristicValueFk4;

  private String                 characteristicValueFK5;

  private String                 searchCharacteristicValue;

  private CustomizationOwnerLookup customizationOwner;

  public InsightTypeCharacteristic_Per() {
    // Stores freshness information as soon as the entity is built, before any getter's
    // verifyFreshState call runs.
    storePersistentFreshnessInfo(this);
  }

  public InsightTypeCharacteristic_Id getId() {
    // The private id is held as a general Id and cast here, so any other id type stored there
    // throws ClassCastException.
    return (InsightTypeCharacteristic_Id) getPrivateId();
  }

  public void setId(InsightTypeCharacteristic_Id newId) {
    setPrivateId(newId);
  }

  public String getAdhocCharacteristicValue() {
    // Each getter checks freshness before it reads, while the matching setter writes with no such
    // check.
    verifyFreshState();

    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    adhocCharacteristicValue = value;
  }

  public String getCharacteristicValue() {
    verifyFreshState();

    return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    characteristicValue = value;
  }

  public String getCharacteristicValueForeignKey1() {
    verifyFreshState();

    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    characteristicValueForeignKey1 = value;
  }

  public String getCharacteristicValueFK2() {
    verifyFreshState();

    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = value;
  }

  public String getCharacteristicValueFK3() {
    verifyFreshState();

    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
    characteristicValueFK3 = value;
  }

  public String getCharacteristicValueFk4() {
    verifyFreshState();

    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
    characteristicValueFk4 = value;
  }

  public String getCharacteristicValueFK5() {
    verifyFreshState();

    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    characteristicValueFK5 = value;
  }

  public String getSearchCharacteristicValue() {
    verifyFreshState();

    return searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue(String value) {
    searchCharacteristicValue = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();

    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public void setDTO(DataTransferObject<InsightTypeCharacteristic> dto) {
    setDTOEtc(dto);
  }

  public InsightTypeCharacteristic_DTO getDTO() {
    // Checks freshness once and then reads the fields directly rather than through the getters, so
    // the check is not repeated for each value.
    verifyFreshState();

    InsightTypeCharacteristic_DTO dto = new InsightTypeCharacteristic_DTO();
    dto.setId(getId());
    dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
    dto.setCharacteristicValue(this.characteristicValue);
    dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
    dto.setCharacteristicValueFK2(this.characteristicValueFK2);
    dto.setCharacteristicValueFK3(this.characteristicValueFK3);
    dto.setCharacteristicValueFk4(this.characteristicValueFk4);
    dto.setCharacteristicValueFK5(this.characteristicValueFK5);
    dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setVersion(getVersion());

    return dto;
  }

  public String entityName() {
    return "insightTypeCharacteristic";
  }

  public InsightType fetchIdInsightType() {
    // Needs a set id: getId returns null for an unsaved entity without one, and each fetchId
    // method then throws NullPointerException.
    return getId().getInsightType();
  }

  public CharacteristicType fetchIdCharacteristicType() {
    return getId().getCharacteristicType();
  }

  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  /**
   * @return The owning characteristics list of this entity's insight type, or an empty list if it has no insight
   *         type.
   */
  @Override
  final public List<SimpleEntityList<InsightTypeCharacteristic>> getOwningLists() {
    List<SimpleEntityList<InsightTypeCharacteristic>> owners = new ArrayList<>();
    InsightType myInsightType = getId().getInsightType();

    if (myInsightType != null) {
      owners.add(myInsightType.getCharacteristics());
    }

    return owners;
  }

  public DataTransferObject<InsightTypeCharacteristic> setAbstractDTOValues(
      DataTransferObject<InsightTypeCharacteristic> newDto) {
    InsightTypeCharacteristic_DTO dto = (InsightTypeCharacteristic_DTO) newDto;

    Id id = getPrivateId();

    // An entity counts as new when it has no id at all or an id whose value is null; for example,
    // a freshly built entity with no id gives true, and no old snapshot is taken.
    boolean beingAdded = id == null || id.isNull();

    verifyFreshState();

    DataTransferObject<InsightTypeCharacteristic> oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // The snapshot is taken before anything below changes a field, so it holds the previous
    // values; it stays null for new entities or when the session has change handling turned off.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // The DTO's id is read only after this superclass step has run with the NULL id constant.
    super.privateSetAbstractDTOValuesMiddle(beingAdded, InsightTypeCharacteristic_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();

    // When the strategy says not to copy, the id, the fields and the version stay unchanged, and
    // only the old snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // An id whose value is null is stored as a plain null, so later isNull-style tests see one
      // form only.
      if (proposedId == null || proposedId.isNull()) {
        id = null;
      } else {
        id = proposedId;
      }
      setPrivateId(id);

      this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
      this.characteristicValue = dto.getCharacteristicValue();
      this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
      this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
      this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
      this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
      this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
      this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
      this.customizationOwner = dto.getCustomizationOwner();
      
      // The version from the DTO is applied last, after all values have been copied.
      touchVersion(dto.getVersion());

    }

    return oldDTO;
  }

  public CharacteristicValue fetchCharacteristicValue() {
    // Builds the characteristic value key from this entity's characteristic type and the plain
    // characteristicValue only; the ad hoc, foreign key and search values play no part. It reads
    // through the getter, so freshness is checked too.
    return new CharacteristicValue_Id(fetchIdCharacteristicType(), getCharacteristicValue()).getEntity();
  }

  @Override
  public CharacteristicValueInterface toCharacteristicInterface() {
    // Wraps this entity together with the shared InsightTypeCharacteristic property set as a
    // general characteristic value.
    return new CharacteristicValueInstance(InsightTypeCharacteristic.properties, this);
  }

}
