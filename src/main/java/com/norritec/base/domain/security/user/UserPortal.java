/*
 * Defines the persisted userPortal entity, keyed by user and portal, versioned and owned by a
 * parent. Its nested EntityProperties holder describes each stored column as a property object
 * carrying table and column metadata. The lookOnParent methods chain to the parent entities'
 * holders. ReferenceProperty lets other entities point at a userPortal and build conditions that
 * compare its current and old values.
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
 * A portal of a user, with the zones the user has arranged on it.
 */
public interface UserPortal extends CompositeKeyedBusinessEntity<UserPortal>, OwnedChildEntity<UserPortal>, Versioned {
  /**
   * Shared root holder for the properties of this entity; the private constructor passes no
   * referencing property.
   */
  public static final UserPortal.EntityProperties properties = new UserPortal.EntityProperties();

  /**
   * Composite key made of the owning user and the portal.
   */
  public UserPortal_Id getId();

  public User fetchIdUser();

  public com.norritec.base.domain.portal.portalPage.PortalPage fetchIdPortal();

  public java.math.BigInteger getSortSequence();

  public com.norritec.base.api.datatypes.Bool getCanDisplay();

  /**
   * The zones of this portal.
   */
  public UserPortalZones getZones();

  /**
   * Narrows the return type to this entity's own DTO class.
   */
  @Override
  public UserPortal_DTO getDTO();

  static public class EntityProperties extends PropertyHolder<UserPortal> {
    /**
     * Used when this holder is reached through another entity's reference property, just as
     * lookOnParentUser below passes userId to User's holder.
     */
    public EntityProperties(Property<UserPortal> referencingProp) {
      super(referencingProp);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "userPortal";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot replace or reorder entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * The table and column strings are passed with their trailing spaces as they stand.
     */
    public final com.norritec.base.api.changehandling.IntegerProperty sortSequence = new com.norritec.base.api.changehandling.IntegerProperty(
        new SinglePropertyStaticMetadata(this, "sortSequence", "CI_USR_PORTAL                 ", "SORT_SEQ                      ", false, 3, 0));

    public final com.norritec.base.api.changehandling.BooleanProperty canDisplay = new com.norritec.base.api.changehandling.BooleanProperty(
        new SinglePropertyStaticMetadata(this, "canDisplay", "CI_USR_PORTAL                 ", "DISPLAY_SW                    ", false, 1, 0));

    public final IdProperty<UserPortal> id = new IdProperty<UserPortal>(this, "CI_USR_PORTAL                 ", "CI_CXC305P0 ", "F1  ");

    /**
     * References that are part of the key (isInPk true) and never optional.
     */
    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(
        this, "userId", "CI_USR_PORTAL                 ", "CI_CXC305R01", "F1  ", true, false);

    public final com.norritec.base.domain.portal.portalPage.PortalPage.EntityProperties.ReferenceProperty portalId = new com.norritec.base.domain.portal.portalPage.PortalPage.EntityProperties.ReferenceProperty(
        this, "portalId", "CI_USR_PORTAL                 ", "CI_CXC305R02", "F1  ", true, false);

    /**
     * Optimistic-lock version column on the same table.
     */
    public final VersionProperty version = new VersionProperty(this, "CI_USR_PORTAL                 ");

    /**
     * Navigates from this row to its owning user.
     */
    public final User.EntityProperties lookOnParentUser() {
      // Builds a new holder on each call, chained through userId rather than the shared root.
      return new User.EntityProperties(userId);
    }

    public final com.norritec.base.domain.portal.portalPage.PortalPage.EntityProperties lookOnParentPortal() {
      // Same as lookOnParentUser, but chained through portalId.
      return new com.norritec.base.domain.portal.portalPage.PortalPage.EntityProperties(portalId);
    }

    /**
     * Instance field initializers run in textual order, so this array must come after the six
     * fields it lists; if it were declared earlier, each slot would hold null.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { sortSequence, canDisplay, userId, portalId, id, version };

    /**
     * A reference from another entity to a userPortal; both isEqualTo overloads, one taking
     * another reference and one taking a concrete id, delegate to privateEqualTo.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<UserPortal> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue toCompare) {
        return privateEqualTo(toCompare);
      }

      public Condition isEqualTo(UserPortal_Id toCompare) {
        return privateEqualTo(toCompare);
      }

      @Override
      public String getReferencedTableName() {
        // Unlike the table names passed above, this name carries no trailing spaces.
        return "CI_USR_PORTAL";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      /**
       * Created on the first call from this property's own metadata and then cached, so later
       * calls return the same object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }

      public Condition wasChanged() {
        // True when the current reference differs from the one returned by getOldValue.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This object always stands for the new value; the old value is the separate object
        // returned by getOldValue.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
