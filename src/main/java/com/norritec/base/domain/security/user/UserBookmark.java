/*
 * Declares a bookmark child entity owned by a user and keyed by the owning user's reference
 * together with a bookmark key, plus a metadata holder built the same way as the user holder. The
 * shared properties singleton has no referencing property, and lookOnParentUser navigates from a
 * bookmark's metadata to its user's metadata.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;

/**
 * A named bookmark saved for a user
 *
 */
public interface UserBookmark extends CompositeKeyedBusinessEntity<UserBookmark>, OwnedChildEntity<UserBookmark>,
    Versioned {
  public static final UserBookmark.EntityProperties properties = new UserBookmark.EntityProperties();

  public UserBookmark_Id getId();

  /**
   * The two fetchId methods read the parts of the composite id: the owning user and the bookmark
   * key string.
   */
  public User fetchIdUser();

  public String fetchIdBookmarkKey();

  public String getSaveData();

  public java.math.BigInteger getSortSequence();

  public String getSaveName();

  @Override
  public abstract com.norritec.base.domain.security.user.UserBookmark_DTO getDTO();

  static public class EntityProperties
      extends com.norritec.base.support.changehandlers.PropertyHolder<UserBookmark> {
    public EntityProperties(Property<UserBookmark> referencingProp) {
      super(referencingProp);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "userBookmark";
    }

    @Override
    public final Property[] getAllProperties() {
      // Shallow copy of the shared array, so callers cannot change its order or contents for
      // others.
      return ALL_PROPERTIES.clone();
    }

    public final com.norritec.base.api.changehandling.StringProperty saveData = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "saveData",
            "CI_USR_BOOKMARK               ", "SAVE_DATA                     ", false, 1073741824,
            0));

    public final com.norritec.base.api.changehandling.IntegerProperty sortSequence = new com.norritec.base.api.changehandling.IntegerProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sortSequence",
            "CI_USR_BOOKMARK               ", "SORT_SEQ                      ", false, 2, 0));

    public final com.norritec.base.api.changehandling.StringProperty saveName = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "saveName",
            "CI_USR_BOOKMARK               ", "SAVE_NAME                     ", false, 254, 0));

    public final com.norritec.base.api.changehandling.IdProperty<UserBookmark> id = new com.norritec.base.api.changehandling.IdProperty<UserBookmark>(
        this, "CI_USR_BOOKMARK               ", "F1C674P0    ", "F1  ");

    /**
     * The only scalar in these two holders whose flag argument is true; with userId it forms the
     * key parts read by fetchIdBookmarkKey and fetchIdUser.
     */
    public final com.norritec.base.api.changehandling.StringProperty bookmarkKey = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "bookmarkKey",
            "CI_USR_BOOKMARK               ", "BOOKMARK_KEY                  ", true, 10, 0));

    /**
     * Same old/new pair as the user holder's reference type, but for references that point at a
     * bookmark.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder,
          String propertyName, String tableName, String dbName, String owner, boolean isInPk,
          boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      /**
       * Built on first use and then reused, so repeated wasChanged conditions compare against one
       * twin.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }

      public com.norritec.base.api.changehandling.Condition wasChanged() {
        // A negated equality condition between this value and its old twin, not an immediate
        // check.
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

    public static class ReferencePropertyValue
        extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<UserBookmark> {
      public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder,
          String propertyName, String tableName, String dbName, String owner, boolean isInPk,
          boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue toCompare) {
        return privateEqualTo(toCompare);
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(
          com.norritec.base.domain.security.user.UserBookmark_Id toCompare) {
        return privateEqualTo(toCompare);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded, while the constructors receive the table name with trailing spaces.
        return "CI_USR_BOOKMARK";
      }
    }

    /**
     * Owning-user reference with isInPk true and isOptional false, so it is required and part of
     * the bookmark's key.
     */
    public final com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty userId = new com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty(
        this, "userId", "CI_USR_BOOKMARK               ", "F1C674R01   ", "F1  ", true, false);

    /**
     * Each call creates a new user holder rooted at userId, so conditions on it describe the
     * bookmark's owner.
     */
    public final com.norritec.base.domain.security.user.User.EntityProperties lookOnParentUser() {
      return new com.norritec.base.domain.security.user.User.EntityProperties(userId);
    }

    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(
        this, "CI_USR_BOOKMARK               ");

    /**
     * Declared last so every field it lists is already set; a new property must be added here for
     * getAllProperties to return it.
     */
    private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] {
        saveData, sortSequence, saveName, bookmarkKey, userId, id, version
    };
  }
}
