package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A log entry of a To Do entry, kept in sequence order.
 */
public interface ToDoEntryTransactionHistory extends CompositeKeyedBusinessEntity<ToDoEntryTransactionHistory>, OwnedChildEntity<ToDoEntryTransactionHistory>, Versioned {

  /**
   * Shared root holder built by the private constructor, so its properties have no referencing
   * property; the lookOn methods create holders that do.
   */
  public static final EntityProperties properties = new EntityProperties();


  public ToDoEntryTransactionHistory_Id getId();

  public ToDoEntry fetchIdToDo();

  public BigInteger fetchIdSequence();

  /**
   * What happened to the entry: created, assigned, forwarded, sent back, completed, and so on.
   */
  public LogTypeLookup getLogType();

  public DateTime getLogDateTime();

  /**
   * The user who made the log entry.
   */
  public User_Id getUserId();

  public User fetchUser();

  /**
   * The user the entry was assigned to when the log entry was made.
   */
  public User_Id getAssignedToUserId();

  public User fetchAssignedToUser();

  /**
   * The role the entry was sent to, for a forward to a role.
   */
  public Role_Id getToDoRoleId();

  public Role fetchToDoRole();

  public String getLongDescription();

  /**
   * Narrows the return type to the log entry's own DTO class.
   */
  @Override
  public ToDoEntryTransactionHistory_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<ToDoEntryTransactionHistory> {

    /**
     * Used when a log entry is reached through a reference; the passed property is the reference
     * the holder was reached through.
     */
    public EntityProperties(Property<ToDoEntryTransactionHistory> referencingProperty) {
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
      return "toDoEntryTransactionHistory";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Column names are passed padded with trailing blanks to a fixed width, as the table name is;
     * the fourth argument is false for every column but sequence.
     */
    public final LookupProperty<LogTypeLookup> logType = new LookupProperty<LogTypeLookup>(new SinglePropertyStaticMetadata(this, "logType",
        "CI_TD_LOG                     ", "TD_LOG_TYPE_FLG               ", false, 4, 0));

    public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime",
        "CI_TD_LOG                     ", "LOG_DTTM                      ", false, 26, 0));

    public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "longDescription",
        "CI_TD_LOG                     ", "DESCRLONG                     ", false, 4000, 0));

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "CI_TD_LOG                     ", "SEQ_NUM                       ", true, 5, 0));

    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
        "userId", "CI_TD_LOG                     ", "CI_C0049097 ", "F1  ", false, true);

    /**
     * Each call builds a new User holder tied to userId, for conditions on the user who made the
     * entry; nothing is cached.
     */
    public final User.EntityProperties lookOnUser() {
      return new User.EntityProperties(userId);
    }

    public final User.EntityProperties.ReferenceProperty assignedToUserId = new User.EntityProperties.ReferenceProperty(this,
        "assignedToUserId", "CI_TD_LOG                     ", "CI_C0049098 ", "F1  ", false, true);

    public final User.EntityProperties lookOnAssignedToUser() {
      return new User.EntityProperties(assignedToUserId);
    }

    public final Role.EntityProperties.ReferenceProperty toDoRoleId = new Role.EntityProperties.ReferenceProperty(this,
        "toDoRoleId", "CI_TD_LOG                     ", "CI_C0049099 ", "F1  ", false, true);

    public final Role.EntityProperties lookOnToDoRole() {
      return new Role.EntityProperties(toDoRoleId);
    }

    public final ToDoEntry.EntityProperties.ReferenceProperty toDoId = new ToDoEntry.EntityProperties.ReferenceProperty(this,
        "toDoId", "CI_TD_LOG                     ", "CI_C0049088 ", "F1  ", true, false);

    public final ToDoEntry.EntityProperties lookOnParentToDo() {
      return new ToDoEntry.EntityProperties(toDoId);
    }

    /**
     * Takes the table and two codes but no column name, unlike the single-column properties above.
     */
    public final IdProperty<ToDoEntryTransactionHistory> id = new IdProperty<ToDoEntryTransactionHistory>(this, "CI_TD_LOG                     ", "CI_CXT039P0 ", "F1  ");

    /**
     * Pairs with the version field that the DTO carries for Versioned.
     */
    public final VersionProperty version = new VersionProperty(this, "CI_TD_LOG                     ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {logType, logDateTime, longDescription, sequence, userId, assignedToUserId, toDoRoleId, toDoId, id, version};

    /**
     * A reference value pointing at a log entry; conditions compare it either with another such
     * value or with a concrete key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ToDoEntryTransactionHistory> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ToDoEntryTransactionHistory_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Unpadded, unlike the padded table names passed to the metadata above.
       */
      @Override
      public String getReferencedTableName() {
        return "CI_TD_LOG";
      }
    }

    /**
     * The current value of such a reference, with an old value alongside for change conditions.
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
       * The old value reuses this property's holder, name, table, column, owner and flags, so the
       * two differ only in being a plain ReferencePropertyValue.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * The first call also creates the cached old value through getOldValue.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property stands for the new value; the old value from getOldValue is a plain
       * ReferencePropertyValue without these overrides.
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
  }
}
