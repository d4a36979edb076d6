/*
 * Declares the characteristic child entity of a To Do Type and, in EntityProperties, the metadata
 * for each column of table CI_TD_TYPE_CHAR. The key is made of the parent type, a characteristic
 * type and a sequence, read through the fetchId methods; the other getters expose the value
 * columns. Property objects record the Java name, table and column so conditions can be built on
 * them. The nested reference classes let another entity refer to a characteristic and test whether
 * that reference changed.
 */
package com.norritec.base.domain.todo.toDoType;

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
 * A characteristic of a To Do Type, keyed by the type, the characteristic type and a sequence.
 */
public interface ToDoTypeCharacteristic extends CompositeKeyedBusinessEntity<ToDoTypeCharacteristic>, OwnedChildEntity<ToDoTypeCharacteristic>, Versioned, Characteristic {

  /**
   * Built with the private constructor, so it carries no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();


  public ToDoTypeCharacteristic_Id getId();

  /**
   * The parts of the key from getId: the parent type, the characteristic type and the sequence.
   */
  public ToDoType fetchIdToDoType();

  public CharacteristicType fetchIdCharacteristicType();

  public BigInteger fetchIdSequence();

  public String getCharacteristicValue();

  public String getAdhocCharacteristicValue();

  /**
   * These five getters match the properties on columns CHAR_VAL_FK1 to CHAR_VAL_FK5; their names
   * differ in form, but each maps to one column.
   */
  public String getCharacteristicValueForeignKey1();

  public String getCharacteristicValueFK2();

  public String getCharacteristicValueFK3();

  public String getCharacteristicValueFk4();

  public String getCharacteristicValueFK5();

  /**
   * Backed by SRCH_CHAR_VAL, a column of its own, separate from CHAR_VAL and ADHOC_CHAR_VAL.
   */
  public String getSearchCharacteristicValue();

  public static class EntityProperties extends PropertyHolder<ToDoTypeCharacteristic> {

    public EntityProperties(Property<ToDoTypeCharacteristic> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "toDoTypeCharacteristic";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each value column is passed false for the flag, unlike sequence.
     */
    public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue",
        "CI_TD_TYPE_CHAR               ", "CHAR_VAL                      ", false, 16, 0));

    public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue",
        "CI_TD_TYPE_CHAR               ", "ADHOC_CHAR_VAL                ", false, 254, 0));

    public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1",
        "CI_TD_TYPE_CHAR               ", "CHAR_VAL_FK1                  ", false, 50, 0));

    public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2",
        "CI_TD_TYPE_CHAR               ", "CHAR_VAL_FK2                  ", false, 50, 0));

    public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3",
        "CI_TD_TYPE_CHAR               ", "CHAR_VAL_FK3                  ", false, 50, 0));

    public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4",
        "CI_TD_TYPE_CHAR               ", "CHAR_VAL_FK4                  ", false, 50, 0));

    public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5",
        "CI_TD_TYPE_CHAR               ", "CHAR_VAL_FK5                  ", false, 50, 0));

    public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue",
        "CI_TD_TYPE_CHAR               ", "SRCH_CHAR_VAL                 ", false, 50, 0));

    /**
     * Among the simple properties only sequence is passed true, and it is the one key part that is
     * not a reference.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "CI_TD_TYPE_CHAR               ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * Both key references, this one and characteristicTypeId, are passed true and then false for
     * the two flags.
     */
    public final ToDoType.EntityProperties.ReferenceProperty toDoTypeId = new ToDoType.EntityProperties.ReferenceProperty(this,
        "toDoTypeId", "CI_TD_TYPE_CHAR               ", "CI_C0049112 ", "F1  ", true, false);

    public final ToDoType.EntityProperties lookOnParentToDoType() {
      return new ToDoType.EntityProperties(toDoTypeId);
    }

    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this,
        "characteristicTypeId", "CI_TD_TYPE_CHAR               ", "CI_C0049113 ", "F1  ", true, false);

    public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
      // Each call returns a new CharacteristicType holder reached through characteristicTypeId.
      return new CharacteristicType.EntityProperties(characteristicTypeId);
    }

    /**
     * Like the references, id gets a table, a name string and an owner string; version gets only
     * the table.
     */
    public final IdProperty<ToDoTypeCharacteristic> id = new IdProperty<ToDoTypeCharacteristic>(this, "CI_TD_TYPE_CHAR               ", "CI_CXC132P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_TD_TYPE_CHAR               ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {characteristicValue, adhocCharacteristicValue, characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK3, characteristicValueFk4, characteristicValueFK5, searchCharacteristicValue, sequence, toDoTypeId, characteristicTypeId, id, version};

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ToDoTypeCharacteristic> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        // Compares with another reference value, such as the one from getOldValue.
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ToDoTypeCharacteristic_Id id) {
        // Compares the reference with a fixed key rather than with another reference value.
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded, unlike the table name strings passed to the property metadata.
        return "CI_TD_TYPE_CHAR";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // Same holder, name, table, column, owner and flags as this property, but a plain
          // ReferencePropertyValue without the version overrides below.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // True when the current reference no longer equals the value from getOldValue.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This property is the new value of the reference; the old one comes from getOldValue.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
