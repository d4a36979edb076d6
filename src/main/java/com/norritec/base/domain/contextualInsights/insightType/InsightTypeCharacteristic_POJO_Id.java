/*
 * Composite key of an insight type characteristic, made of an insight type, a characteristic type
 * and a sequence number. Each reference setter also stores the referenced object's own id, so a
 * reference and its id are set together. The id-only setters change just the id and leave the
 * object field as it was. The last three methods name the entity and list which key properties are
 * references and which are simple values.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * This class represents the business name object ''Insight Type Characteristic''.
 */
public class InsightTypeCharacteristic_POJO_Id extends HibernatePOJOCompositeId {

  private InsightType_POJO _insightType;

  private InsightType_POJO_Id _insightTypeId;

  private CharacteristicType_POJO _characteristicType;

  private CharacteristicType_POJO_Id _characteristicTypeId;

  private BigInteger _sequence;

  public InsightTypeCharacteristic_POJO_Id() {
    super();
  }

  // Getters and Setters
  public InsightType_POJO getInsightType() {
    return this._insightType;
  }

  protected void setInsightType(InsightType_POJO aValue) {
    this._insightType = aValue;
    // Clearing the reference also clears the id, so no id is left over from an earlier insight
    // type.
    if (aValue == null) {
      this._insightTypeId = null;
    } else {
      this._insightTypeId = aValue.getId();
    }
  }

  /**
   * Changes only the id; _insightType keeps whatever object it held, so the two can then disagree.
   */
  protected void setInsightTypeId(InsightType_POJO_Id anId) {
    this._insightTypeId = anId;
  }

  public InsightType_POJO_Id getInsightTypeId() {
    return this._insightTypeId;
  }

  public CharacteristicType_POJO getCharacteristicType() {
    return this._characteristicType;
  }

  protected void setCharacteristicType(CharacteristicType_POJO aValue) {
    this._characteristicType = aValue;
    // Follows the same pairing rule as setInsightType: a null reference clears the stored
    // characteristic type id.
    if (aValue == null) {
      this._characteristicTypeId = null;
    } else {
      this._characteristicTypeId = aValue.getId();
    }
  }

  protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
    this._characteristicTypeId = anId;
  }

  public CharacteristicType_POJO_Id getCharacteristicTypeId() {
    return this._characteristicTypeId;
  }

  public BigInteger getSequence() {
    return this._sequence;
  }

  protected void setSequence(BigInteger value) {
    this._sequence = value;
  }

  public String getEntityName() {
    return "insightTypeCharacteristic";
  }

  public String[] getManyToOneProperties() {
    // These names match the getInsightTypeId and getCharacteristicTypeId properties, not the
    // object getters, so renaming those getters means changing these strings.
    return new String[] {"insightTypeId", "characteristicTypeId"};
  }

  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }
}
