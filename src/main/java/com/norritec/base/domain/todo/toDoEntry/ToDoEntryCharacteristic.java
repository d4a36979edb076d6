/*
 * Defines the read side of a to-do entry characteristic, an owned child entity whose id exposes
 * its to-do entry, characteristic type and sequence through fetchId accessors. The nested
 * EntityProperties describes each column for queries and change conditions. The shared properties
 * instance has no referencing property, while the public constructor lets another holder reach
 * this one through a reference. Every declared property is gathered in ALL_PROPERTIES, which
 * getAllProperties hands out.
 */
package com.norritec.base.domain.todo.toDoEntry;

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

public interface ToDoEntryCharacteristic extends CompositeKeyedBusinessEntity<ToDoEntryCharacteristic>,
    OwnedChildEntity<ToDoEntryCharacteristic>, Versioned, Characteristic {

  /**
   * Interface fields are implicitly public static final, so all code shares this one holder.
   */
  EntityProperties properties = new EntityProperties();

  public ToDoEntryCharacteristic_Id getId();

  public ToDoEntry fetchIdToDo();

  public CharacteristicType fetchIdCharacteristicType();

  public BigInteger fetchIdSequence();

  /**
   * Each string getter pairs with a StringProperty of the same name in EntityProperties; add a new
   * value column to both.
   */
  public String getSearchCharacteristicValue();

  public String getCharacteristicValueFK5();

  public String getCharacteristicValueFk4();

  public String getCharacteristicValueFK3();

  public String getCharacteristicValueFK2();

  public String getCharacteristicValueForeignKey1();

  public String getAdhocCharacteristicValue();

  public String getCharacteristicValue();

  public ToDoEntryCharacteristic_DTO getDTO();

  /** Entity Property Class */
  class EntityProperties extends PropertyHolder<ToDoEntryCharacteristic> {

    /**
     * Built with the reference it was reached through, as the lookOnParent methods do for the
     * parent holders.
     */
    public EntityProperties(Property<ToDoEntryCharacteristic> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only the shared properties field uses this constructor, and it passes no referencing
     * property.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "toDoEntryCharacteristic";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot reorder or replace entries in the holder's own array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed padded with trailing blanks, while getReferencedTableName
     * below returns the same table name unpadded.
     */
    public final StringProperty searchCharacteristicValue = new StringProperty(
        new SinglePropertyStaticMetadata(this, "searchCharacteristicValue",
            "CI_TD_ENTRY_CHA               ", "SRCH_CHAR_VAL                 ", false, 50, 0));

    public final StringProperty characteristicValueFK5 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueFK5",
            "CI_TD_ENTRY_CHA               ", "CHAR_VAL_FK5                  ", false, 50, 0));

    public final StringProperty characteristicValueFk4 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueFk4",
            "CI_TD_ENTRY_CHA               ", "CHAR_VAL_FK4                  ", false, 50, 0));

    public final StringProperty characteristicValueFK3 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueFK3",
            "CI_TD_ENTRY_CHA               ", "CHAR_VAL_FK3                  ", false, 50, 0));

    public final StringProperty characteristicValueFK2 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueFK2",
            "CI_TD_ENTRY_CHA               ", "CHAR_VAL_FK2                  ", false, 50, 0));

    public final StringProperty characteristicValueForeignKey1 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1",
            "CI_TD_ENTRY_CHA               ", "CHAR_VAL_FK1                  ", false, 50, 0));

    public final StringProperty adhocCharacteristicValue = new StringProperty(
        new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue",
            "CI_TD_ENTRY_CHA               ", "ADHOC_CHAR_VAL                ", false, 254, 0));

    public final StringProperty characteristicValue = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValue",
            "CI_TD_ENTRY_CHA               ", "CHAR_VAL                      ", false, 16, 0));

    public final IdProperty<ToDoEntryCharacteristic> id = new IdProperty(this,
        "CI_TD_ENTRY_CHA               ", "CI_CXT701P0 ", "F1  ");

    public final IntegerProperty sequence = new IntegerProperty(
        new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_ENTRY_CHA               ",
            "SEQ_NUM                       ", true, 3, 0));

    /**
     * Both references pass true and false for the flags that the ReferenceProperty constructor
     * below names isInPK and isOptional.
     */
    public final ToDoEntry.EntityProperties.ReferenceProperty toDoId = new ToDoEntry.EntityProperties.ReferenceProperty(
        this, "toDoId", "CI_TD_ENTRY_CHA               ", "CI_C15100001", "F1  ", true, false);

    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
        this, "characteristicTypeId", "CI_TD_ENTRY_CHA               ", "CI_C15100003", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "CI_TD_ENTRY_CHA               ");

    public final ToDoEntry.EntityProperties lookOnParentToDo() {
      return new ToDoEntry.EntityProperties(this.toDoId);
    }

    public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
      return new CharacteristicType.EntityProperties(this.characteristicTypeId);
    }

    /**
     * This array must stay after the property fields, because instance initializers run in textual
     * order; placed earlier, it would be filled with nulls.
     */
    private final Property[] ALL_PROPERTIES = {
        searchCharacteristicValue, characteristicValueFK5, characteristicValueFk4,
        characteristicValueFK3, characteristicValueFK2, characteristicValueForeignKey1,
        adhocCharacteristicValue, characteristicValue, sequence, toDoId, characteristicTypeId, id, version };

    /** Entity Property Classes */

    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Created on the first call to getOldValue and reused afterwards.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          // The old value copies this property's holder, name, table, column, owner and flags,
          // giving a second value object over the same reference.
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Builds the condition by comparing this property with the cached old-value object and
        // negating the result.
        return this.isEqualTo(this.getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ToDoEntryCharacteristic> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * The two overloads compare a reference either with another reference value or with a
       * characteristic id, and both delegate to privateEqualTo.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ToDoEntryCharacteristic_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_TD_ENTRY_CHA";
      }
    }
  }

}
