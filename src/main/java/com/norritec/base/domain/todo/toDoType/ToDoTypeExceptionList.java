/*
 * Declares a child entity of a To Do Type that pairs the To Do Type with a message, where both
 * references together form the key. EntityProperties gives the CI_TD_EX_LIST table's two reference
 * properties, the key property and the version property. It also collects these four in
 * ALL_PROPERTIES for getAllProperties. The shared static instance has no referencing property,
 * while instances built with one reach this entity through another entity's reference. The nested
 * reference types let other entities point at this entity, compare that reference and test whether
 * it changed.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A message listed as an exception of a To Do Type.
 */
public interface ToDoTypeExceptionList extends CompositeKeyedBusinessEntity<ToDoTypeExceptionList>, OwnedChildEntity<ToDoTypeExceptionList>, Versioned {

  /**
   * Shared root holder, built by the private constructor; conditions that start on this entity
   * itself use its fields.
   */
  public static final EntityProperties properties = new EntityProperties();


  public ToDoTypeExceptionList_Id getId();

  public ToDoType fetchIdToDoType();

  public Message fetchIdMessage();

  /**
   * The referencingProperty given to the public constructor ties every property here to the entity
   * that refers to this one.
   */
  public static class EntityProperties extends PropertyHolder<ToDoTypeExceptionList> {

    public EntityProperties(Property<ToDoTypeExceptionList> referencingProperty) {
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
      return "toDoTypeExceptionList";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Reference to the owning To Do Type, the first many-to-one key part listed under this name in
     * the key class.
     */
    public final ToDoType.EntityProperties.ReferenceProperty toDoTypeId = new ToDoType.EntityProperties.ReferenceProperty(this,
        "toDoTypeId", "CI_TD_EX_LIST                 ", "CI_C0049118 ", "F1  ", true, false);

    public final ToDoType.EntityProperties lookOnParentToDoType() {
      return new ToDoType.EntityProperties(toDoTypeId);
    }

    /**
     * Reference to the message, the second key part; in the key class it spans two columns.
     */
    public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,
        "messageId", "CI_TD_EX_LIST                 ", "CI_C0049119 ", "F1  ", true, false);

    /**
     * Each call builds a new Message holder reached through messageId.
     */
    public final Message.EntityProperties lookOnParentMessage() {
      return new Message.EntityProperties(messageId);
    }

    /**
     * Property standing for the whole composite key of this entity.
     */
    public final IdProperty<ToDoTypeExceptionList> id = new IdProperty<ToDoTypeExceptionList>(this, "CI_TD_EX_LIST                 ", "CI_CXC135P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_TD_EX_LIST                 ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {toDoTypeId, messageId, id, version};

    /**
     * Reference held by another entity that points at this one; both equality overloads delegate
     * to privateEqualTo, one taking another reference value and one a fixed key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ToDoTypeExceptionList> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ToDoTypeExceptionList_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Bare table name, without the padding used in the property metadata.
        return "CI_TD_EX_LIST";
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
       * Built on the first call from this property's own settings; later calls return that same
       * object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Holds when this reference is not equal to the companion from getOldValue; it is the
       * equality condition negated.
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
