package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An instance of the {@link InsightGroupCharacteristic} entity type.
 */
public interface InsightGroupCharacteristic extends
    CompositeKeyedBusinessEntity<InsightGroupCharacteristic>,
    OwnedChildEntity<InsightGroupCharacteristic>, Versioned, Characteristic {

  /**
   * The entity properties corresponding to this entity type.
   */
  static final EntityProperties properties = new EntityProperties();

  /**
   * The typed ID to uniquely identify this instance of {@link InsightGroupCharacteristic}.
   */
  InsightGroupCharacteristic_Id getId();

  /**
   * A reference to the parent {@link InsightGroup} of this {@link InsightGroupCharacteristic}
   * @return the value of the reference property
   */
  InsightGroup fetchIdInsightGroup();

  /**
   * A reference to the {@link CharacteristicType} of this {@link InsightGroupCharacteristic}
   * @return the value of the reference property
   */
  CharacteristicType fetchIdCharacteristicType();

  /**
   * The sequence part of the {@link #getId() id} of this {@link InsightGroupCharacteristic}
   * @return the value of the sequence key property
   */
  BigInteger fetchIdSequence();

  /**
   * The actual value for adhoc characteristic type.
   */
  String getAdhocCharacteristicValue();

  /**
   * The code value for pre-defined characteristic type.
   */
  String getCharacteristicValue();

  /**
   * The value associated with Foreign Key 1 reference type.
   */
  String getCharacteristicValueForeignKey1();

  /**
   * The value associated with Foreign Key 2 reference type.
   */
  String getCharacteristicValueFK2();

  /**
   * The value associated with Foreign Key 3 reference type.
   */
  String getCharacteristicValueFK3();

  /**
   * The value associated with Foreign Key 4 reference type.
   */
  String getCharacteristicValueFk4();

  /**
   * The value associated with Foreign Key 5 reference type.
   */
  String getCharacteristicValueFK5();

  /**
   * The characteristic value used for searching.
   */
  String getSearchCharacteristicValue();

  /**
   * Creates a {@linkplain InsightGroupCharacteristic_DTO data transfer object} that can be used to retrieve a structured representation
   * of this business entity.
   */
  @Override
  InsightGroupCharacteristic_DTO getDTO();

  /**
   * The metadata class for the properties of this entity.
   * 
   * <p>
   * For use in creating the field references of the {@link InsightGroupCharacteristic} query.
   */
  static class EntityProperties extends PropertyHolder<InsightGroupCharacteristic> {

    /**
     * Used by lookOnParent methods of referencing entities, so fields read from this holder follow
     * that reference rather than starting at this table.
     */
    public EntityProperties(Property<InsightGroupCharacteristic> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Backs the static properties instance; a null referencing property makes this holder the root
     * of a query path.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      // Must equal InsightGroupCharacteristic_DTO.entityName(), which repeats the same literal.
      return "insightGroupCharacteristic";
    }

    @Override
    public final Property[] getAllProperties() {
      // A shallow copy: callers may change the returned array without affecting ALL_PROPERTIES,
      // but the Property objects are shared.
      return ALL_PROPERTIES.clone();
    }

    /**
     * The actual value for adhoc characteristic type.
     */
    public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
        "adhocCharacteristicValue", "F1_INSIGHT_GRP_CHAR           ", "ADHOC_CHAR_VAL                ", false, 254, 0));

    /**
     * The code value for pre-defined characteristic type.
     */
    public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValue", "F1_INSIGHT_GRP_CHAR           ", "CHAR_VAL                      ", false, 16, 0));

    /**
     * The value associated with Foreign Key 1 reference type.
     */
    public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "characteristicValueForeignKey1", "F1_INSIGHT_GRP_CHAR           ", "CHAR_VAL_FK1                  ",
        false, 50, 0));

    /**
     * The value associated with Foreign Key 2 reference type.
     */
    public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueFK2", "F1_INSIGHT_GRP_CHAR           ", "CHAR_VAL_FK2                  ", false, 50, 0));

    /**
     * The value associated with Foreign Key 3 reference type.
     */
    public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueFK3", "F1_INSIGHT_GRP_CHAR           ", "CHAR_VAL_FK3                  ", false, 50, 0));

    /**
     * The value associated with Foreign Key 4 reference type.
     */
    public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueFk4", "F1_INSIGHT_GRP_CHAR           ", "CHAR_VAL_FK4                  ", false, 50, 0));

    /**
     * The value associated with Foreign Key 5 reference type.
     */
    public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueFK5", "F1_INSIGHT_GRP_CHAR           ", "CHAR_VAL_FK5                  ", false, 50, 0));

    /**
     * The characteristic value used for searching.
     */
    public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
        "searchCharacteristicValue", "F1_INSIGHT_GRP_CHAR           ", "SRCH_CHAR_VAL                 ", false, 50, 0));

    /**
     * The typed ID to uniquely identify this instance of {@link InsightGroupCharacteristic}.
     */
    public final IdProperty<InsightGroupCharacteristic> id = new IdProperty<>(this, "F1_INSIGHT_GRP_CHAR           ",
        "F1C803P0    ", "F1  ");

    /**
     * The sequence number, part of the {@link #id} of this {@link InsightGroupCharacteristic}.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_INSIGHT_GRP_CHAR           ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * A reference to the parent {@link InsightGroup} of this {@link InsightGroupCharacteristic}.
     */
    public final InsightGroup.EntityProperties.ReferenceProperty insightGroupId = new InsightGroup.EntityProperties.ReferenceProperty(
        this,
        "insightGroupId",
        "F1_INSIGHT_GRP_CHAR           ",
        "F1C803R01   ",
        "F1  ",
        true,
        false);

    /**
     * A reference to the {@link CharacteristicType} of this {@link InsightGroupCharacteristic}.
     */
    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
        this,
        "characteristicTypeId",
        "F1_INSIGHT_GRP_CHAR           ",
        "F1C803R02   ",
        "F1  ",
        true,
        false);

    /**
     * The version of this {@linkplain InsightGroupCharacteristic entity}.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_INSIGHT_GRP_CHAR           ");

    /**
     * The properties of the parent {@link InsightGroup} of this {@link InsightGroupCharacteristic}
     */
    public final InsightGroup.EntityProperties lookOnParentInsightGroup() {
      // Each call creates a new InsightGroup holder rooted at insightGroupId; that reference is
      // declared as part of the key and not optional, so every characteristic has a parent group.
      return new InsightGroup.EntityProperties(this.insightGroupId);
    }

    /**
     * The properties of the {@link CharacteristicType} of this {@link InsightGroupCharacteristic}
     */
    public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
      // Each call creates a new CharacteristicType holder rooted at characteristicTypeId, which
      // like insightGroupId is declared as part of the key.
      return new CharacteristicType.EntityProperties(this.characteristicTypeId);
    }

    /**
     * Must stay below every property field: initializers run in textual order, and placed earlier
     * this array would hold nulls. It lists the key parts sequence, insightGroupId and
     * characteristicTypeId alongside id.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { adhocCharacteristicValue, characteristicValue,
        characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK3, characteristicValueFk4,
        characteristicValueFK5, searchCharacteristicValue, sequence, insightGroupId, characteristicTypeId, id,
        version };

    /**
     * Reference to a characteristic row that can be compared with its old value, following the
     * same pattern as InsightGroup.EntityProperties.ReferenceProperty.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Created lazily by getOldValue and then reused for every later comparison.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      @Override
      public boolean isOldVersion() {
        // This property always stands for the current value; the earlier value is reached only
        // through getOldValue.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }

      public ReferencePropertyValue getOldValue() {
        // Built from the same holder, name, table, column, owner and key flags, so the old value
        // addresses the same column.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return oldValue;
      }

      public Condition wasChanged() {
        // True when the current reference differs from the one held in the old value.
        return isEqualTo(getOldValue()).not();
      }
    }

    /**
     * Reference to a characteristic row; comparisons accept either another reference or a typed
     * id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<InsightGroupCharacteristic> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue source) {
        return privateEqualTo(source);
      }

      public Condition isEqualTo(InsightGroupCharacteristic_Id source) {
        return privateEqualTo(source);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded, unlike the space-padded table names passed to the property metadata.
        return "F1_INSIGHT_GRP_CHAR";
      }
    }
  }
}
