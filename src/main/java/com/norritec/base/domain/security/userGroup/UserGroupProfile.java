/*
 * Defines the userGroupProfile entity contract: its composite key and the accessors for the two
 * key parents, the expiration date, the two owned child lists and a DTO view. The nested
 * EntityProperties holder creates one property object per mapped column and returns them as a copy
 * of a fixed array. Its lookOnParent methods wrap a key reference in the parent's holder, which
 * chains property paths from this entity to its parents. ReferencePropertyValue lets references to
 * this entity be compared as Conditions, and ReferenceProperty adds a lazily built old-value twin
 * so that a change can be tested with wasChanged.
 */
package com.norritec.base.domain.security.userGroup;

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
 * An application service granted to a user group until the expiration date, with the access modes
 * (access controls) and security type authorizations of the grant.
 */
public interface UserGroupProfile extends CompositeKeyedBusinessEntity<UserGroupProfile>, OwnedChildEntity<UserGroupProfile>, Versioned {
  /**
   * Shared root holder for the properties of this entity; the private constructor passes no
   * referencing property.
   */
  public static final UserGroupProfile.EntityProperties properties = new UserGroupProfile.EntityProperties();

  /**
   * Composite key made of the owning userGroup and the applicationService.
   */
  public UserGroupProfile_Id getId();

  /**
   * Resolves the userGroup half of the composite key to its entity.
   */
  public UserGroup fetchIdUserGroup();

  public com.norritec.base.domain.security.applicationService.ApplicationService fetchIdApplicationService();

  public com.norritec.base.api.datatypes.Date getExpirationDate();

  /**
   * The access modes granted by this profile.
   */
  public UserGroupProfileAccessControls getAccessControls();

  /**
   * The authorization levels granted by this profile, per security type.
   */
  public UserGroupProfileSecurities getSecurities();

  @Override
  public UserGroupProfile_DTO getDTO();

  static public class EntityProperties extends PropertyHolder<UserGroupProfile> {
    /**
     * Builds a holder reached through another entity's reference, in the same way that
     * lookOnParentUserGroup builds UserGroup's holder from userGroupId.
     */
    public EntityProperties(Property<UserGroupProfile> referencingProp) {
      super(referencingProp);
    }

    /**
     * Used only by the static properties field, which makes that instance a root holder with no
     * path above it.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "userGroupProfile";
    }

    /**
     * Returns a fresh clone on each call, so callers can reorder or overwrite their copy without
     * touching the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final com.norritec.base.api.changehandling.DateProperty expirationDate = new com.norritec.base.api.changehandling.DateProperty(
        new SinglePropertyStaticMetadata(this, "expirationDate", "SC_USR_GRP_PROF               ", "EXPIRATION_DT                 ", false, 10, 0));

    public final IdProperty<UserGroupProfile> id = new IdProperty<UserGroupProfile>(this, "SC_USR_GRP_PROF               ", "CI_CXC285P0 ", "F1  ");

    /**
     * References that are part of the key (isInPk true) and never optional.
     */
    public final UserGroup.EntityProperties.ReferenceProperty userGroupId = new UserGroup.EntityProperties.ReferenceProperty(
        this, "userGroupId", "SC_USR_GRP_PROF               ", "CI_CXC285R01", "F1  ", true, false);

    /**
     * This is the second key reference; it is in the primary key and required, as userGroupId is.
     */
    public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty applicationServiceId = new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty(
        this, "applicationServiceId", "SC_USR_GRP_PROF               ", "CI_CXC285R02", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "SC_USR_GRP_PROF               ");

    /**
     * Navigates from this row to its owning userGroup.
     */
    public final UserGroup.EntityProperties lookOnParentUserGroup() {
      return new UserGroup.EntityProperties(userGroupId);
    }

    /**
     * Its path runs through applicationServiceId, so conditions built on the result refer to this
     * row's service.
     */
    public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties lookOnParentApplicationService() {
      return new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties(applicationServiceId);
    }

    /**
     * Instance initializers run in source order, so this array must stay below the fields it
     * lists; if it moved above them, it would hold nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { expirationDate, userGroupId, applicationServiceId, id, version };

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<UserGroupProfile> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      /**
       * The two overloads compare either against another reference value or against a concrete
       * composite key.
       */
      public Condition isEqualTo(ReferencePropertyValue toCompare) {
        return privateEqualTo(toCompare);
      }

      public Condition isEqualTo(UserGroupProfile_Id toCompare) {
        return privateEqualTo(toCompare);
      }

      @Override
      public String getReferencedTableName() {
        return "SC_USR_GRP_PROF";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Stays null until getOldValue first runs; after that, the same twin is reused.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // The twin copies this property's holder, names and key and optional flags, but it is a
        // plain ReferencePropertyValue, so it does not pick up the version overrides below.
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }

      /**
       * A new Condition is built on each call, negating equality between the current reference and
       * the cached old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property always stands for the current value; the old-value twin does not inherit
       * these two overrides.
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
