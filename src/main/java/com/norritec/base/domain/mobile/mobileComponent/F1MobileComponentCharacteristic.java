/*
 * Describes one characteristic row of a mobile component, stored in the F1_MOB_COMP_CHAR table. It
 * pairs an interface of read accessors with a nested EntityProperties holder of typed property
 * metadata. The key is composite: the owning component, the characteristic type and a sequence
 * number. The first two are reference properties flagged as key parts, and the third appears among
 * the id accessors. The value columns hold the characteristic value itself, five foreign-key value
 * columns, an ad hoc value and a search value. The shared properties instance is what the parent
 * component's Characteristics collection hands out as its child properties.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Characteristics attached to this mobile component.
 * 
**/
public interface F1MobileComponentCharacteristic
	extends CompositeKeyedBusinessEntity<F1MobileComponentCharacteristic>,
		 OwnedChildEntity<F1MobileComponentCharacteristic>, SystemData, Versioned,
		Characteristic {

  /**
   * Interface fields are implicitly public static final, so this one holder, built through the
   * private constructor, serves every caller.
   */
  EntityProperties properties = new EntityProperties();

  /** The entity id of the F1MobileComponentCharacteristic. */
  public F1MobileComponentCharacteristic_Id getId();

  /**
   * Select the entity that is referenced by Mobile Component Name through idF1ComponentName.
   */
  public F1MobileComponent fetchIdF1ComponentName();

  /**
   * Select the entity that is referenced by Characteristic Type through idCharacteristicType.
   */
  public CharacteristicType fetchIdCharacteristicType();

  /**
   * Select the value of Sequence.
   */
  public BigInteger fetchIdSequence();

  /**
   * Return the value of CharacteristicValueForeignKey1.
   */
  public String getCharacteristicValueForeignKey1();

  /**
   * Return the value of CharacteristicValueFK2.
   */
  public String getCharacteristicValueFK2();

  /**
   * Return the value of CharacteristicValueFK5.
   */
  public String getCharacteristicValueFK5();

  /**
   * Return the value of CharacteristicValue.
   */
  public String getCharacteristicValue();

  /**
   * Return the value of AdhocCharacteristicValue.
   */
  public String getAdhocCharacteristicValue();

  /**
   * Return the value of SearchCharacteristicValue.
   */
  public String getSearchCharacteristicValue();

  /**
   * Return the value of CharacteristicValueFK3.
   */
  public String getCharacteristicValueFK3();

  /**
   * Return the value of CharacteristicValueFk4.
   */
  public String getCharacteristicValueFk4();

  /**
   * Return the value of customization owner.
   */
  @Override
  public CustomizationOwnerLookup getCustomizationOwner();

  /**
   * Return the data transfer object for the F1MobileComponentCharacteristic.
   */
  @Override
  public F1MobileComponentCharacteristic_DTO getDTO();

  /**
   * Maps each property to its table and column and groups them for metadata lookups; the same
   * class is reused with a non-null referencing property when reached from another entity.
   */
  class EntityProperties extends PropertyHolder<F1MobileComponentCharacteristic> {

    /**
     * Builds a view of these properties reached through a reference property of another entity,
     * the way lookOnParentF1ComponentName below does for the parent component.
     */
    public EntityProperties(Property<F1MobileComponentCharacteristic> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Root holder with no referencing property; being private, only the shared properties constant
     * is created this way.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "f1MobileComponentCharacteristic";
    }

    @Override
    public final Property[] getAllProperties() {
      // Hands out a copy, so a caller that alters the returned array cannot change the list every
      // other caller sees.
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueForeignKey1", "F1_MOB_COMP_CHAR              ", "CHAR_VAL_FK1                  ", false, 50,
        0));
    public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueFK2", "F1_MOB_COMP_CHAR              ", "CHAR_VAL_FK2                  ", false, 50, 0));
    public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueFK5", "F1_MOB_COMP_CHAR              ", "CHAR_VAL_FK5                  ", false, 50, 0));
    public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValue", "F1_MOB_COMP_CHAR              ", "CHAR_VAL                      ", false, 16, 0));
    public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
        "adhocCharacteristicValue", "F1_MOB_COMP_CHAR              ", "ADHOC_CHAR_VAL                ", false, 254, 0));
    public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
        "searchCharacteristicValue", "F1_MOB_COMP_CHAR              ", "SRCH_CHAR_VAL                 ", false, 50, 0));
    public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueFK3", "F1_MOB_COMP_CHAR              ", "CHAR_VAL_FK3                  ", false, 50, 0));
    public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicValueFk4", "F1_MOB_COMP_CHAR              ", "CHAR_VAL_FK4                  ", false, 50, 0));
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this,
        "customizationOwner", "F1_MOB_COMP_CHAR              ", "OWNER_FLG                     ", false, 4, 0));
    /**
     * Composite key over component, characteristic type and sequence, the three parts an
     * F1MobileComponentCharacteristic_Id is built from.
     */
    public final IdProperty<F1MobileComponentCharacteristic> id = new IdProperty<F1MobileComponentCharacteristic>(this,
        "F1_MOB_COMP_CHAR              ", "F1C734P0    ", "F1  ");
    /**
     * Key part that the change handler fills with the next free number when an add arrives with
     * none or with zero.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_MOB_COMP_CHAR              ", "SEQ_NUM                       ", true, 3, 0));
    /**
     * isInPK true and isOptional false make the owning component a required part of the key; being
     * F1MobileComponent's ReferenceProperty, its conditions compare against F1MobileComponent ids.
     */
    public final F1MobileComponent.EntityProperties.ReferenceProperty f1ComponentNameId = new F1MobileComponent.EntityProperties.ReferenceProperty(this, "f1ComponentNameId",
        "F1_MOB_COMP_CHAR              ", "F1C734R1    ", "F1  ", true, false);
    /**
     * Likewise a required key part, pointing at the characteristic type that says what kind of
     * value this row holds.
     */
    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId",
        "F1_MOB_COMP_CHAR              ", "F1C734R2    ", "F1  ", true, false);
    public final VersionProperty version = new VersionProperty(this, "F1_MOB_COMP_CHAR              ");

    /**
     * Reaches the parent component's properties through f1ComponentNameId, so a condition can test
     * fields of the owning component.
     */
    public final F1MobileComponent.EntityProperties lookOnParentF1ComponentName() {
      return new F1MobileComponent.EntityProperties(f1ComponentNameId);
    }

    /**
     * Same pattern for the characteristic type, reached through characteristicTypeId.
     */
    public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
      return new CharacteristicType.EntityProperties(characteristicTypeId);
    }

    /**
     * Field initializers run in textual order, so this array must stay below every property it
     * lists or it would capture nulls; a new property must be added here too or getAllProperties
     * will leave it out.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { characteristicValueForeignKey1, characteristicValueFK2,
        characteristicValueFK5, characteristicValue, adhocCharacteristicValue, searchCharacteristicValue,
        characteristicValueFK3, characteristicValueFk4, customizationOwner, sequence, f1ComponentNameId,
        characteristicTypeId, id, version };

    /**
     * A reference to this entity as seen from another entity's holder; it stands for the new value
     * in change conditions, with getOldValue supplying the value before the change.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Cached copy used as the before-change side of wasChanged; null until first asked for.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Created on first call with the same holder, name, table, column, owner and key and
       * optional flags, then reused, so repeated wasChanged calls compare against one object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Gets the condition that this property has changed
       */
      public Condition wasChanged() {
        // Builds the equality condition between the current and old reference first, then negates
        // it, so the result holds only when the two differ.
        return this.isEqualTo(this.getOldValue()).not();
      }

      /**
       * Fixed answers that mark this object as the new value, the counterpart of the copy made by
       * getOldValue.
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
     * Base for reference properties that point at this entity; isEqualTo accepts either another
     * reference value or a concrete id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MobileComponentCharacteristic> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue referenceProperty) {
        return privateEqualTo(referenceProperty);
      }

      public Condition isEqualTo(F1MobileComponentCharacteristic_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Same table as in the metadata above, but without the trailing spaces those strings
        // carry.
        return "F1_MOB_COMP_CHAR";
      }
    }
  }

}
