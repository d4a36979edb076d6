package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A drill key of the entries of a To Do Type, in sequence order.
 */
public interface ToDoDrillKeyType extends CompositeKeyedBusinessEntity<ToDoDrillKeyType>, OwnedChildEntity<ToDoDrillKeyType>, Versioned {

  /**
   * The shared instance, built with the private constructor and so without a referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();


  public ToDoDrillKeyType_Id getId();

  public ToDoType fetchIdToDoType();

  public BigInteger fetchIdSequence();

  /**
   * The key field of the object that an entry of this type drills into.
   */
  public Field getField();

  public static class EntityProperties extends PropertyHolder<ToDoDrillKeyType> {

    public EntityProperties(Property<ToDoDrillKeyType> referencingProperty) {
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
      return "toDoDrillKeyType";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "CI_TD_DRLKEY_TY               ", "SEQ_NUM                       ", true, 3, 0));

    public final Field.EntityProperties.ReferenceProperty fieldId = new Field.EntityProperties.ReferenceProperty(this,
        "fieldId", "CI_TD_DRLKEY_TY               ", "CI_C0049116 ", "F1  ", false, false);

    /**
     * Builds a new holder on each call, so conditions can reach the referenced field's properties
     * through fieldId.
     */
    public final Field.EntityProperties lookOnField() {
      return new Field.EntityProperties(fieldId);
    }

    public final ToDoType.EntityProperties.ReferenceProperty toDoTypeId = new ToDoType.EntityProperties.ReferenceProperty(this,
        "toDoTypeId", "CI_TD_DRLKEY_TY               ", "CI_C0049117 ", "F1  ", true, false);

    public final ToDoType.EntityProperties lookOnParentToDoType() {
      return new ToDoType.EntityProperties(toDoTypeId);
    }

    public final IdProperty<ToDoDrillKeyType> id = new IdProperty<ToDoDrillKeyType>(this, "CI_TD_DRLKEY_TY               ", "CI_CXC134P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_TD_DRLKEY_TY               ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {sequence, fieldId, toDoTypeId, id, version};

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ToDoDrillKeyType> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both isEqualTo overloads go through privateEqualTo, so a reference can be compared with
       * another reference value or with a plain id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ToDoDrillKeyType_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Unlike the table-name strings passed to the constructors above, this name carries no
        // trailing spaces.
        return "CI_TD_DRLKEY_TY";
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

      /**
       * The copy gets the same holder, names and flags but is a plain ReferencePropertyValue, so
       * it lacks this class's isOldVersion and isNewVersion overrides.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * A condition that holds when the current reference differs from the old one.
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
