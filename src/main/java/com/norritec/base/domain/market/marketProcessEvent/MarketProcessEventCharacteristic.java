package com.norritec.base.domain.market.marketProcessEvent;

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
 * Schema Business Name: Market Process Event Characteristic
 */
public interface MarketProcessEventCharacteristic
    extends CompositeKeyedBusinessEntity<MarketProcessEventCharacteristic>,
    OwnedChildEntity<MarketProcessEventCharacteristic>, Versioned, Characteristic {

  /**
   * Shared root holder. MarketProcessEvent.EntityProperties.Characteristics.childProperties
   * returns this same instance.
   */
  @SuppressWarnings("hiding")
  static final EntityProperties properties = new EntityProperties();

  /**
   * Composite key of event, characteristic type and sequence, in the order the change handler
   * passes them when it assigns a sequence.
   */
  public MarketProcessEventCharacteristic_Id getId();

  /**
   * This accessor and the next two read the parts of the composite key.
   */
  public MarketProcessEvent fetchIdMarketProcessEvent();

  public CharacteristicType fetchIdCharacteristicType();

  public BigInteger fetchIdSequence();

  public String getCharacteristicValueForeignKey1();

  public String getCharacteristicValueFK2();

  public String getCharacteristicValueFK5();

  public String getCharacteristicValue();

  /**
   * The change handler reformats this value on every add or change.
   */
  public String getAdhocCharacteristicValue();

  /**
   * Recomputed by the change handler on every add or change, after the adhoc value has been
   * reformatted.
   */
  public String getSearchCharacteristicValue();

  public String getCharacteristicValueFK3();

  public String getCharacteristicValueFk4();

  @Override
  public MarketProcessEventCharacteristic_DTO getDTO();

  /**
   * Schema Business Name: Market Process Event Characteristic
   */
  public static class EntityProperties
      extends PropertyHolder<MarketProcessEventCharacteristic> {

    /**
     * Used when another holder navigates here through a reference to this entity.
     */
    public EntityProperties(Property<MarketProcessEventCharacteristic> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Don't allow public construction.
     */
    private EntityProperties() {
      // A null referencing property marks the root holder behind the static properties field.
      super(null);
    }

    /**
     * @return the simple name of the entity.
     */
    @Override
    public String getEntityName() {
      return "marketProcessEventCharacteristic";
    }

    /**
     * @return All of the properties for the instantiating subclass
     */
    @Override
    public final Property[] getAllProperties() {
      // Returns a copy so callers cannot change the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Schema Business Name: Foreign Key
     */
    public final StringProperty characteristicValueForeignKey1 =
        new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1",
            "F1_MKTPROC_EVT_CHAR           ", "CHAR_VAL_FK1                  ", false, 50, 0));

    /**
     * Schema Business Name: Foreign Key
     */
    public final StringProperty characteristicValueFK2 =
        new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2",
            "F1_MKTPROC_EVT_CHAR           ", "CHAR_VAL_FK2                  ", false, 50, 0));

    /**
     * Schema Business Name: Foreign Key
     */
    public final StringProperty characteristicValueFK5 =
        new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5",
            "F1_MKTPROC_EVT_CHAR           ", "CHAR_VAL_FK5                  ", false, 50, 0));

    /**
     * Schema Business Name: Characteristic Value
     */
    public final StringProperty characteristicValue =
        new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue",
            "F1_MKTPROC_EVT_CHAR           ", "CHAR_VAL                      ", false, 16, 0));

    /**
     * Schema Business Name: Adhoc Characteristic Value
     */
    public final StringProperty adhocCharacteristicValue =
        new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue",
            "F1_MKTPROC_EVT_CHAR           ", "ADHOC_CHAR_VAL                ", false, 254, 0));

    /**
     * Schema Business Name: Search Characteristic Value
     */
    public final StringProperty searchCharacteristicValue =
        new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue",
            "F1_MKTPROC_EVT_CHAR           ", "SRCH_CHAR_VAL                 ", false, 50, 0));

    /**
     * Schema Business Name: Foreign Key
     */
    public final StringProperty characteristicValueFK3 =
        new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3",
            "F1_MKTPROC_EVT_CHAR           ", "CHAR_VAL_FK3                  ", false, 50, 0));

    /**
     * Schema Business Name: Foreign Key
     */
    public final StringProperty characteristicValueFk4 =
        new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4",
            "F1_MKTPROC_EVT_CHAR           ", "CHAR_VAL_FK4                  ", false, 50, 0));

    /**
     * Schema Business Name: Characteristic ID
     */
    public final IdProperty<MarketProcessEventCharacteristic> id =
        new IdProperty<MarketProcessEventCharacteristic>(this,
            "F1_MKTPROC_EVT_CHAR           ", "F1T777P0    ", "F1  ");

    /**
     * Schema Business Name: Sequence #
     */
    public final IntegerProperty sequence =
        new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
            "F1_MKTPROC_EVT_CHAR           ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * Schema Business Name: Market Process Event ID
     */
    public final MarketProcessEvent.EntityProperties.ReferenceProperty marketProcessEventId =
        new MarketProcessEvent.EntityProperties.ReferenceProperty(this, "marketProcessEventId",
            "F1_MKTPROC_EVT_CHAR           ", "F1T777R01   ", "F1  ", true, false);

    /**
     * Schema Business Name: Characteristic Type
     */
    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId =
        new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId",
            "F1_MKTPROC_EVT_CHAR           ", "F1T777R02   ", "F1  ", true, false);

    /**
     * Schema Business Name: Version
     */
    public final VersionProperty version =
        new VersionProperty(this, "F1_MKTPROC_EVT_CHAR           ");

    /**
     * New holder on each call that navigates from this row to its owning event through
     * marketProcessEventId.
     */
    public final MarketProcessEvent.EntityProperties lookOnParentMarketProcessEvent() {
      return new MarketProcessEvent.EntityProperties(
          this.marketProcessEventId);
    }

    /**
     * Same pattern for the characteristic type, through characteristicTypeId.
     */
    public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
      return new CharacteristicType.EntityProperties(
          this.characteristicTypeId);
    }

    /**
     * Keep this below the fields it names. Instance initializers run top to bottom, so any field
     * declared later would still be null here. A new property needs both a field above and an
     * entry here.
     */
    private final Property[] ALL_PROPERTIES = { characteristicValueForeignKey1,
        characteristicValueFK2, characteristicValueFK5, characteristicValue,
        adhocCharacteristicValue, searchCharacteristicValue, characteristicValueFK3,
        characteristicValueFk4, sequence, marketProcessEventId, characteristicTypeId, id, version };

    /**
     * Reference Property.
     *
     * This is not a POJO class but a property. This reference property supports logical
     * references to this business entity by gathering all the plumbing necessary for that support
     * in one place, including an additional special new/old version ("this was the old value") property
     * that is useful in posted change handlers.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Lazily built copy pointing at the same column and flags. It lacks the version overrides
       * below, which keeps it apart from the current value.
       */
      private ReferencePropertyValue oldValue;

      public ReferencePropertyValue getOldValue() {

        if (this.oldValue == null) {

          this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
              this.getTableName(), this.getDbName(), this.getOwner(),
              this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return this.oldValue;
      }

      /**
       * True when the current reference differs from the old-value copy.
       */
      public Condition wasChanged() {
        return this.isEqualTo(this.getOldValue()).not();
      }

      /**
       * Marks this property as the current value in change handling; the old-value copy does not
       * carry this override.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Property Value defining a reference property to a business entity.
     */
    public static class ReferencePropertyValue
        extends ManyToOnePropertyValue<MarketProcessEventCharacteristic> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Unpadded table name, unlike the blank-padded strings in the metadata above.
       */
      @Override
      public String getReferencedTableName() {
        return "F1_MKTPROC_EVT_CHAR";
      }

      /**
       * Return a relational condition that can be used to associate this logical reference with another.
       */
      public Condition isEqualTo(ReferencePropertyValue otherReference) {

        return this.privateEqualTo(otherReference);
      }

      /**
       * Return a relational condition that equates this reference directly to an id of the
       * appropriate type.
       */
      public Condition isEqualTo(MarketProcessEventCharacteristic_Id instanceId) {

        return this.privateEqualTo(instanceId);
      }

    }
  }
}
