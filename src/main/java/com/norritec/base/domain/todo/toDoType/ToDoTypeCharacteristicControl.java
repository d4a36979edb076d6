/*
 * Declares a child entity of a To Do Type, keyed by that To Do Type and a characteristic type,
 * along with the property metadata used to build conditions on it. EntityProperties holds one
 * typed property object per column of the CI_CHTY_TDTY table, plus key and version properties. The
 * shared static instance has no referencing property. Instances built with a referencing property
 * reach this entity through another entity's reference. The nested reference types let other
 * entities point at this entity, compare that reference with a key and test whether it changed.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A characteristic type that entries of a To Do Type may carry, with whether it is required and defaulted.
 */
public interface ToDoTypeCharacteristicControl extends CompositeKeyedBusinessEntity<ToDoTypeCharacteristicControl>, OwnedChildEntity<ToDoTypeCharacteristicControl>, Versioned {

  /**
   * Shared root holder, built by the private constructor; conditions that start on this entity
   * itself use its fields.
   */
  public static final EntityProperties properties = new EntityProperties();


  public ToDoTypeCharacteristicControl_Id getId();

  public ToDoType fetchIdToDoType();

  public CharacteristicType fetchIdCharacteristicType();

  /**
   * Whether an entry of this type must have a value of the characteristic type.
   */
  public Bool getIsRequired();

  /**
   * Whether the characteristic type is defaulted onto new entries of this type.
   */
  public Bool getIsDefault();

  public String getCharacteristicValue();

  public String getAdhocCharacteristicValue();

  public String getCharacteristicValueForeignKey1();

  public static class EntityProperties extends PropertyHolder<ToDoTypeCharacteristicControl> {

    public EntityProperties(Property<ToDoTypeCharacteristicControl> referencingProperty) {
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
      return "toDoTypeCharacteristicControl";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed space-padded here, while getReferencedTableName below
     * returns the bare table name.
     */
    public final BooleanProperty isRequired = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isRequired",
        "CI_CHTY_TDTY                  ", "REQUIRED_SW                   ", false, 1, 0));

    public final BooleanProperty isDefault = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isDefault",
        "CI_CHTY_TDTY                  ", "DEFAULT_SW                    ", false, 1, 0));

    public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue",
        "CI_CHTY_TDTY                  ", "CHAR_VAL                      ", false, 16, 0));

    public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue",
        "CI_CHTY_TDTY                  ", "ADHOC_CHAR_VAL                ", false, 254, 0));

    public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1",
        "CI_CHTY_TDTY                  ", "CHAR_VAL_FK1                  ", false, 50, 0));

    public final ToDoType.EntityProperties.ReferenceProperty toDoTypeId = new ToDoType.EntityProperties.ReferenceProperty(this,
        "toDoTypeId", "CI_CHTY_TDTY                  ", "CI_C0049110 ", "F1  ", true, false);

    public final ToDoType.EntityProperties lookOnParentToDoType() {
      return new ToDoType.EntityProperties(toDoTypeId);
    }

    /**
     * Reference to the characteristic type, the second key part, listed under the same name in the
     * key class.
     */
    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this,
        "characteristicTypeId", "CI_CHTY_TDTY                  ", "CI_C0049111 ", "F1  ", true, false);

    /**
     * Each call builds a new holder that reaches characteristic type fields through
     * characteristicTypeId.
     */
    public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
      return new CharacteristicType.EntityProperties(characteristicTypeId);
    }

    /**
     * Property standing for the whole composite key of this entity.
     */
    public final IdProperty<ToDoTypeCharacteristicControl> id = new IdProperty<ToDoTypeCharacteristicControl>(this, "CI_CHTY_TDTY                  ", "CI_CXC131P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_CHTY_TDTY                  ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {isRequired, isDefault, characteristicValue, adhocCharacteristicValue, characteristicValueForeignKey1, toDoTypeId, characteristicTypeId, id, version};

    /**
     * Reference held by another entity that points at this one; both equality overloads delegate
     * to privateEqualTo, so they differ only in what they accept: another reference value or a
     * fixed key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ToDoTypeCharacteristicControl> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ToDoTypeCharacteristicControl_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Bare table name, without the padding used in the property metadata.
        return "CI_CHTY_TDTY";
      }
    }

    /**
     * Form of the reference that reports itself as the new version and can hand out a companion
     * value for comparing against it.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Built on the first call from this property's own holder, name, table, column, owner and
       * key flags; later calls return that same object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Holds when this reference's value is not equal to the companion from getOldValue; it is
       * the equality condition negated.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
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
  }
}
