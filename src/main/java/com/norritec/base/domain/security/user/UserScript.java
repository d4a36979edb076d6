/*
 * Declares the user-script entity and the static property metadata used to build conditions on it.
 * The interface exposes the composite key, the user and script behind that key, the sort sequence
 * and the DTO. The nested EntityProperties holds one property object per column, each given this
 * holder. The lookOnParent methods wrap a reference property in the parent's holder, so navigation
 * can chain from one entity to another. ReferenceProperty adds a lazily built old-value twin, so
 * wasChanged can compare the new reference against the old one.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A favorite script of a user, placed by its sort sequence.
 */
public interface UserScript extends CompositeKeyedBusinessEntity<UserScript>, OwnedChildEntity<UserScript>, Versioned {
  /**
   * Shared root holder for the properties of this entity; the private constructor passes no
   * referencing property.
   */
  public static final UserScript.EntityProperties properties = new UserScript.EntityProperties();

  /**
   * Composite key made of the owning user and the script.
   */
  public UserScript_Id getId();

  public User fetchIdUser();

  public com.norritec.base.domain.common.script.Script fetchIdScript();

  public java.math.BigInteger getSortSequence();

  @Override
  public UserScript_DTO getDTO();

  static public class EntityProperties extends PropertyHolder<UserScript> {
    /**
     * Used when another entity's holder navigates to this one; the given property becomes the
     * referencing property.
     */
    public EntityProperties(Property<UserScript> referencingProp) {
      super(referencingProp);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "userScript";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot replace entries of the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed padded to a fixed width, exactly as they stand.
     */
    public final com.norritec.base.api.changehandling.IntegerProperty sortSequence = new com.norritec.base.api.changehandling.IntegerProperty(
        new SinglePropertyStaticMetadata(this, "sortSequence", "CI_USR_SCR                    ", "SORT_SEQ                      ", false, 3, 0));

    public final IdProperty<UserScript> id = new IdProperty<UserScript>(this, "CI_USR_SCR                    ", "CI_CXC304P0 ", "F1  ");

    /**
     * References that are part of the key (isInPk true) and never optional.
     */
    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(
        this, "userId", "CI_USR_SCR                    ", "CI_CXC304R01", "F1  ", true, false);

    public final com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty scriptId = new com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty(
        this, "scriptId", "CI_USR_SCR                    ", "CI_CXC304R02", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "CI_USR_SCR                    ");

    /**
     * Navigates from this row to its owning user.
     */
    public final User.EntityProperties lookOnParentUser() {
      // Each call builds a new holder, whose referencing property is userId.
      return new User.EntityProperties(userId);
    }

    public final com.norritec.base.domain.common.script.Script.EntityProperties lookOnParentScript() {
      return new com.norritec.base.domain.common.script.Script.EntityProperties(scriptId);
    }

    /**
     * Must stay below the property fields: Java runs field initializers in textual order, so
     * declaring it earlier would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { sortSequence, userId, scriptId, id, version };

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<UserScript> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo: one compares against another reference value,
       * the other against a fixed key.
       */
      public Condition isEqualTo(ReferencePropertyValue toCompare) {
        return privateEqualTo(toCompare);
      }

      public Condition isEqualTo(UserScript_Id toCompare) {
        return privateEqualTo(toCompare);
      }

      @Override
      public String getReferencedTableName() {
        // Given without the padding used in the metadata strings.
        return "CI_USR_SCR";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      /**
       * Built on the first call from this property's holder, names and flags, then reused on every
       * later call.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }

      public Condition wasChanged() {
        // The condition holds when the new reference differs from the old one.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property reports itself as the new version; the twin from getOldValue is a plain
       * ReferencePropertyValue and does not use these overrides.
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
