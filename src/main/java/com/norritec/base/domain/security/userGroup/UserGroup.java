package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * A user group: the application services (profiles) its users may use, in which access modes,
 * and the users that belong to it. Its description depends on the language.
 */
public interface UserGroup extends SimpleKeyedBusinessEntity<UserGroup>, SessionManagedEntity,
    LocaleDependentBusinessEntity<UserGroup>, SystemData, Versioned {
  /**
   * The shared root holder, with no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public UserGroup_Id getId();

  public CustomizationOwnerLookup getCustomizationOwner();

  public UserGroupProfiles getProfiles();

  public UserGroupUsers getUsers();

  public UserGroup_DTO getDTO();

  public UserGroup_Language fetchLanguageEntity();

  public String fetchLanguageDescription();

  /**
   * Grants the application service to this group until the expiration date, in each of the
   * access modes (AccessModeLookup values) of the list.
   */
  public void addProfile(ApplicationService idApplicationService, Date expirationDate, List controlList);

  public static class EntityProperties extends PropertyHolder<UserGroup> {
    @Override
    public String getEntityName() {
      return "userGroup";
    }

    /**
     * Returns a copy, so callers cannot replace or reorder entries in the holder's own array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Builds a holder reached through a referencing property, such as a child's userGroupId. The
     * private constructor builds the root holder.
     */
    public EntityProperties(Property<UserGroup> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
        new SinglePropertyStaticMetadata(this, "customizationOwner", "SC_USER_GROUP                 ",
            "OWNER_FLG                     ", false, 4, 0));

    /**
     * The description is read from the language table SC_USER_GROUP_L, not from SC_USER_GROUP.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageDescription", "SC_USER_GROUP_L               ", "DESCR                         ", false, 60, 0, true));

    public final Profiles profiles = new Profiles(this, "profiles", "SC_USR_GRP_PROF               ");

    public final Users users = new Users(this, "users", "SC_USR_GRP_USR                ");

    public final IdProperty<UserGroup> id = new IdProperty<UserGroup>(this, "SC_USER_GROUP                 ",
        "CI_CXC293P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "SC_USER_GROUP                 ");

    /**
     * Must list every property declared above and stay after them: field initializers run in
     * textual order, so an earlier declaration would hold nulls.
     */
    private final Property[] ALL_PROPERTIES = { customizationOwner, languageDescription, profiles, users, id,
        version };

    public static class Profiles extends ChildCollectionProperty {
      public UserGroupProfile.EntityProperties childProperties() {
        return UserGroupProfile.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }

      Profiles(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
    }

    public static class Users extends ChildCollectionProperty {
      public UserGroupUser.EntityProperties childProperties() {
        return UserGroupUser.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }

      Users(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<UserGroup> {
      @Override
      public String getReferencedTableName() {
        return "SC_USER_GROUP";
      }

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue o) {
        return privateEqualTo(o);
      }

      public Condition isEqualTo(UserGroup_Id o) {
        return privateEqualTo(o);
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Created on the first getOldValue call and reused afterwards.
       */
      private ReferencePropertyValue oldValue;

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }

      /**
       * A condition that holds when the new reference differs from the old one.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
    }
  }
}
