/*
 * Declares the persisted user entity as a read-only interface together with a nested metadata
 * holder that describes each of its columns, references and child collections as property objects
 * for building change conditions. The shared properties singleton is made through the private
 * constructor with no referencing property. The public constructor is used by the lookOn methods
 * to build holders for an entity reached through one of those references. Scalar properties wrap a
 * SinglePropertyStaticMetadata for one user-table column, references reuse the target entity's
 * nested ReferenceProperty type, and child collections hand back the child entity's own properties
 * singleton. Every property is also gathered into one array that getAllProperties copies out.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DashboardLocationLookup;
import com.norritec.base.api.lookup.DashboardStateLookup;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.api.lookup.UserTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.displayProfile.DisplayProfile;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Represents the persisted details of an application user.
 * 
 */
public interface User extends SimpleKeyedBusinessEntity<User>, SessionManagedEntity, SystemData, Versioned {
  /**
   * Single shared metadata instance; it comes from the private constructor and so carries a null
   * referencing property, unlike the holders the lookOn methods create.
   */
  public static final User.EntityProperties properties = new User.EntityProperties();

  public User_Id getId();

  public String getFirstName();

  public String getLastName();

  /**
   * Returned as a BigInteger, while the matching metadata below is an IntegerProperty over column
   * TD_ENTRY_AGE_DAYS1; the same split holds for the second age value.
   */
  public java.math.BigInteger getToDoEntriesAge1();

  public java.math.BigInteger getToDoEntriesAge2();

  public UserTypeLookup getUserType();

  public String getEmailAddress();

  public String getDashboardWidth();

  public UserEnableLookup getUserEnable();

  /**
   * Overridden from a super-interface; the metadata maps it to the OWNER_FLG column through a
   * LookupProperty.
   */
  @Override
  public CustomizationOwnerLookup getCustomizationOwner();

  public String getExternalUserId();

  /**
   * Returns the library's Bool type; the metadata side is a BooleanProperty over a column whose
   * name ends in SW.
   */
  public Bool getShouldDisplayAllPremises();

  public DashboardLocationLookup getDashboardLocation();

  public String getSecurityHash();

  public DashboardStateLookup getDashboardState();

  /**
   * Language and display profile come back as entities directly, while the references below come
   * as an id getter plus a fetch method; in the metadata these two are the only references passed
   * isOptional false.
   */
  public Language getLanguage();

  public DisplayProfile getDisplayProfileCode();

  public User_Id getPortalsProfileUserId();

  /**
   * Resolves getPortalsProfileUserId to an entity of this same User type, so a user can point at
   * another user.
   */
  public User fetchPortalsProfileUser();

  public User_Id getFavoritesProfileUserId();

  public User fetchFavoritesProfileUser();

  public TimeZone_Id getTimeZoneId();

  public TimeZone fetchTimeZone();

  public NavigationOption_Id getHomeNavigationOptionId();

  public NavigationOption fetchHomeNavigationOption();

  public AccessGroup_Id getAccessGroupId();

  public AccessGroup fetchAccessGroup();

  /**
   * Each child-collection getter here has a matching ChildCollectionProperty field in
   * EntityProperties naming the child table.
   */
  public UserFavorites getFavorites();

  public UserDataAccesses getDataAccesses();

  public UserBookmarks getBookmarks();

  public UserCharacteristics getCharacteristics();

  /**
   * Raw List, so callers get no declared element type and must cast each element themselves.
   */
  @SuppressWarnings("rawtypes")
  public java.util.List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

  public UserPortals getPortals();

  public UserRoles getRoles();

  public UserGroups getGroups();

  public UserScripts getScripts();

  /**
   * Narrows the inherited DTO type to the user-specific DTO.
   */
  @Override
  public abstract com.norritec.base.domain.security.user.User_DTO getDTO();

  public abstract java.util.Collection<UserNavigationLink> fetchActiveFavorites();

  public abstract java.util.Collection<UserScript> fetchActiveScripts();

  public abstract java.util.Collection<UserPortalDetail> fetchActiveUserZones();

  public String getFullName();

  public Role getDefaultRole(ToDoType todoType);

  public Role getFirstRoleInCommonWithType(ToDoType todoType);

  public boolean hasRole(Role role);

  public String getInfo();

  public boolean hasAccessTo(ApplicationService appService, AccessModeLookup accessMode);

  public boolean hasAuthorization(ApplicationService appService, SecurityAuthorizationLevel_Id authorizationId);

  public java.util.Map<String, Integer> getSkillLevelsFromCharacteristics();

  public boolean canApproveToDo(ToDoEntry todoEntry);

  public String getUserTag();

  /**
   * Instances are either the root singleton or a navigation holder created from a property that
   * references a user.
   */
  static public class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<User> {
    /**
     * Called by lookOn methods of holders that reference a user, for example
     * lookOnPortalsProfileUser passes portalsProfileUserId here.
     */
    public EntityProperties(Property<User> referencingProp) {
      super(referencingProp);
    }

    /**
     * Private, so the static properties field holds the only root instance; null means no
     * referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      // Lower-camel entity name, parallel to userBookmark in the bookmark holder.
      return "user";
    }

    @Override
    public final Property[] getAllProperties() {
      // Hands out a shallow copy so callers can overwrite or reorder entries without changing the
      // shared array; the property objects inside are still shared.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each scalar wraps metadata of the holder, the property name, the space-padded table name,
     * the space-padded column name, a flag and two numbers; the flag is false for every scalar in
     * this holder.
     */
    public final com.norritec.base.api.changehandling.StringProperty firstName = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "firstName", "SC_USER                       ",
            "FIRST_NAME                    ", false, 50, 0));

    public final com.norritec.base.api.changehandling.StringProperty lastName = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "lastName", "SC_USER                       ",
            "LAST_NAME                     ", false, 50, 0));

    public final com.norritec.base.api.changehandling.IntegerProperty toDoEntriesAge1 = new com.norritec.base.api.changehandling.IntegerProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "toDoEntriesAge1",
            "SC_USER                       ", "TD_ENTRY_AGE_DAYS1            ", false, 3, 0));

    public final com.norritec.base.api.changehandling.IntegerProperty toDoEntriesAge2 = new com.norritec.base.api.changehandling.IntegerProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "toDoEntriesAge2",
            "SC_USER                       ", "TD_ENTRY_AGE_DAYS2            ", false, 3, 0));

    public final com.norritec.base.api.changehandling.LookupProperty<UserTypeLookup> userType = new com.norritec.base.api.changehandling.LookupProperty<UserTypeLookup>(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "userType", "SC_USER                       ",
            "USER_TYPE_FLG                 ", false, 4, 0));

    public final com.norritec.base.api.changehandling.StringProperty emailAddress = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "emailAddress", "SC_USER                       ",
            "EMAILID                       ", false, 254, 0));

    public final com.norritec.base.api.changehandling.StringProperty dashboardWidth = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dashboardWidth", "SC_USER                       ",
            "DASHBOARD_WIDTH               ", false, 8, 0));

    public final com.norritec.base.api.changehandling.LookupProperty<UserEnableLookup> userEnable = new com.norritec.base.api.changehandling.LookupProperty<UserEnableLookup>(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "userEnable", "SC_USER                       ",
            "USER_ENABLE_FLG               ", false, 4, 0));

    public final com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup>(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner",
            "SC_USER                       ", "OWNER_FLG                     ", false, 4, 0));

    public final com.norritec.base.api.changehandling.StringProperty externalUserId = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "externalUserId",
            "SC_USER                       ", "EXT_USER_ID                   ", false, 256, 0));

    public final com.norritec.base.api.changehandling.BooleanProperty shouldDisplayAllPremises = new com.norritec.base.api.changehandling.BooleanProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "shouldDisplayAllPremises",
            "SC_USER                       ", "DISP_ALL_PREM_SW              ", false, 1, 0));

    public final com.norritec.base.api.changehandling.LookupProperty<DashboardLocationLookup> dashboardLocation = new com.norritec.base.api.changehandling.LookupProperty<DashboardLocationLookup>(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dashboardLocation",
            "SC_USER                       ", "DASHBOARD_LOC_FLG             ", false, 4, 0));

    /**
     * Plain string property like the other columns, limited by the same kind of length argument as
     * firstName.
     */
    public final com.norritec.base.api.changehandling.StringProperty securityHash = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "securityHash", "SC_USER                       ",
            "F1_SECURITY_HASH              ", false, 64, 0));

    public final com.norritec.base.api.changehandling.LookupProperty<DashboardStateLookup> dashboardState = new com.norritec.base.api.changehandling.LookupProperty<DashboardStateLookup>(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dashboardState",
            "SC_USER                       ", "DASHBOARD_STATE_FLG           ", false, 4, 0));

    /**
     * The user's default tender source (a code of the customer care and billing product).
     */
    public final com.norritec.base.api.changehandling.StringProperty tenderSource = new com.norritec.base.api.changehandling.StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "tenderSource", "SC_USER                       ",
            "TNDR_SOURCE_CD                ", false, 12, 0));

    /**
     * Reference to a user that stands for the new value of a property; on demand it pairs itself
     * with an old-value twin so wasChanged can compare the two.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Null until the first getOldValue call, then reused, so every wasChanged condition compares
       * against the same twin.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder,
          String propertyName, String tableName, String dbName, String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // The twin copies every metadata item of this property, so it differs only by its class,
        // which lacks the isOldVersion and isNewVersion overrides below.
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }

      public com.norritec.base.api.changehandling.Condition wasChanged() {
        // Builds a condition rather than evaluating one: equality of this value with its old twin,
        // negated, so portalsProfileUserId.wasChanged() holds when the two referenced user ids are
        // not equal.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // Fixed values mark this property as the new-version side of the old/new pair.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Plain reference value used by both sides of the pair; it adds typed equality conditions and
     * names the referenced table.
     */
    public static class ReferencePropertyValue
        extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<User> {
      public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder,
          String propertyName, String tableName, String dbName, String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      /**
       * Two overloads let a condition compare against another reference value or a concrete
       * User_Id; both delegate to the inherited privateEqualTo.
       */
      public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue toCompare) {
        return privateEqualTo(toCompare);
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(com.norritec.base.domain.security.user.User_Id toCompare) {
        return privateEqualTo(toCompare);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded, unlike the space-padded table names passed into the property constructors.
        return "SC_USER";
      }
    }

    /**
     * Self-reference to another user; the trailing booleans map to isInPk false and isOptional
     * true, matching the id getter plus fetch pair on the interface.
     */
    public final ReferenceProperty portalsProfileUserId = new ReferenceProperty(this, "portalsProfileUserId",
        "SC_USER                       ", "CI_C0010023 ", "F1  ", false, true);

    public final ReferenceProperty favoritesProfileUserId = new ReferenceProperty(this, "favoritesProfileUserId",
        "SC_USER                       ", "CI_C0010025 ", "F1  ", false, true);

    /**
     * Uses the time zone entity's own ReferenceProperty type, so its isEqualTo compares against
     * that entity's id type rather than a User_Id.
     */
    public final com.norritec.base.domain.common.timeZone.TimeZone.EntityProperties.ReferenceProperty timeZoneId = new com.norritec.base.domain.common.timeZone.TimeZone.EntityProperties.ReferenceProperty(
        this, "timeZoneId", "SC_USER                       ", "F1_CFC301R01", "F1  ", false, true);

    public final com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties.ReferenceProperty homeNavigationOptionId = new com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties.ReferenceProperty(
        this, "homeNavigationOptionId", "SC_USER                       ", "CI_C1505051 ", "F1  ", false, true);

    public final com.norritec.base.domain.security.accessGroup.AccessGroup.EntityProperties.ReferenceProperty accessGroupId = new com.norritec.base.domain.security.accessGroup.AccessGroup.EntityProperties.ReferenceProperty(
        this, "accessGroupId", "SC_USER                       ", "CI_C0050706 ", "F1  ", false, true);

    /**
     * Required reference: isOptional is false here and for displayProfileCodeId, the only two such
     * references in this holder.
     */
    public final com.norritec.base.domain.common.language.Language.EntityProperties.ReferenceProperty languageId = new com.norritec.base.domain.common.language.Language.EntityProperties.ReferenceProperty(
        this, "languageId", "SC_USER                       ", "CI_C0049323 ", "F1  ", false, false);

    public final com.norritec.base.domain.common.displayProfile.DisplayProfile.EntityProperties.ReferenceProperty displayProfileCodeId = new com.norritec.base.domain.common.displayProfile.DisplayProfile.EntityProperties.ReferenceProperty(
        this, "displayProfileCodeId", "SC_USER                       ", "CI_C0049324 ", "F1  ", false, false);

    /**
     * Ties a property name and child table to the child entity's static metadata; childProperties
     * gives the typed holder and getAbstractChildProperties returns the same object untyped for
     * generic callers.
     */
    public static class Favorites extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      /**
       * Package-private constructor, so only code in this package can create the collection
       * property.
       */
      Favorites(PropertyHolder<?> parent, String myPropertyName, String dbName) {
        super(parent, myPropertyName, dbName);
      }

      public UserNavigationLink.EntityProperties childProperties() {
        return UserNavigationLink.properties;
      }

      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Child collection of favorite links
     *
     */
    public final Favorites favorites = new Favorites(this, "favorites", "CI_USR_NAV_LINK               ");

    /**
     * Same pattern as Favorites, pointing at DataAccessUser metadata from the data access role
     * package.
     */
    public static class DataAccesses extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      DataAccesses(PropertyHolder<?> parent, String myPropertyName, String dbName) {
        super(parent, myPropertyName, dbName);
      }

      public DataAccessUser.EntityProperties childProperties() {
        return DataAccessUser.properties;
      }

      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Child collection of users data access data
     *
     */
    public final DataAccesses dataAccesses = new DataAccesses(this, "dataAccesses", "CI_DAR_USR                    ");

    public static class Bookmarks extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Bookmarks(PropertyHolder<?> parent, String myPropertyName, String dbName) {
        super(parent, myPropertyName, dbName);
      }

      public UserBookmark.EntityProperties childProperties() {
        return UserBookmark.properties;
      }

      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * A child collection of bookmarks associated with the user
     *
     */
    public final Bookmarks bookmarks = new Bookmarks(this, "bookmarks", "CI_USR_BOOKMARK               ");

    /**
     * Same pattern, tied to the SC_USER_CHAR table; getSortedCharacteristicsOfType on the
     * interface reads from the collection this describes.
     */
    public static class Characteristics extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Characteristics(PropertyHolder<?> parent, String myPropertyName, String dbName) {
        super(parent, myPropertyName, dbName);
      }

      public UserCharacteristic.EntityProperties childProperties() {
        return UserCharacteristic.properties;
      }

      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Records additional characteristics related to the user
     *
     */
    public final Characteristics characteristics = new Characteristics(this, "characteristics",
        "SC_USER_CHAR                  ");

    public static class Portals extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Portals(PropertyHolder<?> parent, String myPropertyName, String dbName) {
        super(parent, myPropertyName, dbName);
      }

      public UserPortal.EntityProperties childProperties() {
        return UserPortal.properties;
      }

      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Child collection of the user's portals
     *
     */
    public final Portals portals = new Portals(this, "portals", "CI_USR_PORTAL                 ");

    /**
     * Same pattern; the child is the RoleUser link from the to-do role package rather than Role
     * itself, which hasRole and getDefaultRole work with.
     */
    public static class Roles extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Roles(PropertyHolder<?> parent, String myPropertyName, String dbName) {
        super(parent, myPropertyName, dbName);
      }

      public RoleUser.EntityProperties childProperties() {
        return RoleUser.properties;
      }

      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * A child collection of the roles that the user is assigned to
     *
     */
    public final Roles roles = new Roles(this, "roles", "CI_ROLE_USER                  ");

    /**
     * Same pattern with the UserGroupUser link entity from the user group package.
     */
    public static class Groups extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Groups(PropertyHolder<?> parent, String myPropertyName, String dbName) {
        super(parent, myPropertyName, dbName);
      }

      public UserGroupUser.EntityProperties childProperties() {
        return UserGroupUser.properties;
      }

      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Child collection of the user groups assigned to the user
     *
     */
    public final Groups groups = new Groups(this, "groups", "SC_USR_GRP_USR                ");

    public static class Scripts extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Scripts(PropertyHolder<?> parent, String myPropertyName, String dbName) {
        super(parent, myPropertyName, dbName);
      }

      public UserScript.EntityProperties childProperties() {
        return UserScript.properties;
      }

      @Override
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * A child collection of scripts associated with the user
     *
     */
    public final Scripts scripts = new Scripts(this, "scripts", "CI_USR_SCR                    ");

    /**
     * Each call allocates a fresh Language holder whose referencing property is languageId, so
     * conditions built on it are reached through this user's language reference.
     */
    public final com.norritec.base.domain.common.language.Language.EntityProperties lookOnLanguage() {
      return new com.norritec.base.domain.common.language.Language.EntityProperties(languageId);
    }

    public final com.norritec.base.domain.common.displayProfile.DisplayProfile.EntityProperties lookOnDisplayProfileCode() {
      return new com.norritec.base.domain.common.displayProfile.DisplayProfile.EntityProperties(
          displayProfileCodeId);
    }

    /**
     * Returns a user holder again, so navigation can chain, for example
     * properties.lookOnPortalsProfileUser().lookOnTimeZone() goes through the portal profile user
     * to its time zone.
     */
    public final com.norritec.base.domain.security.user.User.EntityProperties lookOnPortalsProfileUser() {
      return new com.norritec.base.domain.security.user.User.EntityProperties(portalsProfileUserId);
    }

    public final com.norritec.base.domain.security.user.User.EntityProperties lookOnFavoritesProfileUser() {
      return new com.norritec.base.domain.security.user.User.EntityProperties(favoritesProfileUserId);
    }

    public final com.norritec.base.domain.common.timeZone.TimeZone.EntityProperties lookOnTimeZone() {
      return new com.norritec.base.domain.common.timeZone.TimeZone.EntityProperties(timeZoneId);
    }

    public final com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties lookOnHomeNavigationOption() {
      return new com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties(
          homeNavigationOptionId);
    }

    public final com.norritec.base.domain.security.accessGroup.AccessGroup.EntityProperties lookOnAccessGroup() {
      return new com.norritec.base.domain.security.accessGroup.AccessGroup.EntityProperties(accessGroupId);
    }

    /**
     * Primary-key property; it is built from the holder, padded table name, a db name and an owner
     * like the references, not from SinglePropertyStaticMetadata.
     */
    public final com.norritec.base.api.changehandling.IdProperty<User> id = new com.norritec.base.api.changehandling.IdProperty<User>(
        this, "SC_USER                       ", "CI_CXC301P0 ", "F1  ");

    /**
     * Version column of the user table, paired with the Versioned super-interface.
     */
    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(
        this, "SC_USER                       ");

    /**
     * Must stay after every property field because instance initializers run in textual order;
     * placed earlier it would capture nulls. A newly added property must also be listed here or
     * getAllProperties will leave it out.
     */
    private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] { firstName,
        lastName, toDoEntriesAge1, toDoEntriesAge2, userType, emailAddress, dashboardWidth, userEnable,
        customizationOwner, externalUserId, shouldDisplayAllPremises, dashboardLocation, securityHash, dashboardState,
        tenderSource, languageId, displayProfileCodeId, favorites, dataAccesses, bookmarks, characteristics, portals, roles, groups,
        scripts, portalsProfileUserId, favoritesProfileUserId, timeZoneId, homeNavigationOptionId, accessGroupId, id,
        version };
  }
}
