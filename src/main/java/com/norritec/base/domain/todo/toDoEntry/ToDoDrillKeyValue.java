/*
 * Declares the drill key value entity: its composite id of owning To Do entry and sequence, its
 * key value, its DTO, and the property metadata used to build conditions on it. The static
 * properties instance serves conditions on this entity directly, while the public EntityProperties
 * constructor anchors the same properties on a reference from another entity. Each property names
 * its table and column, and ALL_PROPERTIES gathers them for getAllProperties. The nested reference
 * property types let other entities refer to a drill key value and test whether that reference
 * changed.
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
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A drill key value of a To Do entry, one for each drill key type of its To Do Type.
 */
public interface ToDoDrillKeyValue extends CompositeKeyedBusinessEntity<ToDoDrillKeyValue>, OwnedChildEntity<ToDoDrillKeyValue>, Versioned {

  /**
   * Shared metadata instance with no referencing property, built through the private constructor.
   */
  public static final EntityProperties properties = new EntityProperties();


  public ToDoDrillKeyValue_Id getId();

  /**
   * Resolves the owning entry through the id, loading it on first use.
   */
  public ToDoEntry fetchIdToDo();

  public BigInteger fetchIdSequence();

  /**
   * The key value of the object the entry drills into, for the drill key type of the same
   * sequence.
   */
  public String getKeyValue();

  @Override
  public ToDoDrillKeyValue_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<ToDoDrillKeyValue> {

    /**
     * Used when these properties are reached through a reference from another entity, so
     * conditions are built relative to that reference.
     */
    public EntityProperties(Property<ToDoDrillKeyValue> referencingProperty) {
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
      return "toDoDrillKeyValue";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Its length of 50 matches the limit the DTO setter applies to keyValue.
     */
    public final StringProperty keyValue = new StringProperty(new SinglePropertyStaticMetadata(this, "keyValue",
        "CI_TD_DRLKEY                  ", "KEY_VALUE                     ", false, 50, 0));

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "CI_TD_DRLKEY                  ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * The entry reference is one part of the composite key; sequence is the other.
     */
    public final ToDoEntry.EntityProperties.ReferenceProperty toDoId = new ToDoEntry.EntityProperties.ReferenceProperty(this,
        "toDoId", "CI_TD_DRLKEY                  ", "CI_C0049096 ", "F1  ", true, false);

    public final ToDoEntry.EntityProperties lookOnParentToDo() {
      return new ToDoEntry.EntityProperties(toDoId);
    }

    public final IdProperty<ToDoDrillKeyValue> id = new IdProperty<ToDoDrillKeyValue>(this, "CI_TD_DRLKEY                  ", "CI_CXT042P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_TD_DRLKEY                  ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {keyValue, sequence, toDoId, id, version};

    /**
     * A reference from another entity to a drill key value, compared either with another such
     * reference or with a fixed id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ToDoDrillKeyValue> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ToDoDrillKeyValue_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_TD_DRLKEY";
      }
    }

    /**
     * The current side of a reference: isOldVersion is false and isNewVersion true, while
     * getOldValue supplies a plain ReferencePropertyValue over the same column for the prior side.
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

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // The old value copies this property's holder, name, table, column, owner and its key
          // and optional flags.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // True when the current reference differs from its old value.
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
