/*
 * Declares the security type entity and its property metadata. The shared root EntityProperties
 * holder lists three properties: the collection of authorization levels stored in CI_SC_AUTH_LVL,
 * plus the id and version of CI_SC_TYPE. AuthorizationLevels links that collection to the single
 * holder shared by all SecurityAuthorizationLevel rows. The nested reference classes let another
 * entity's foreign key to a security type be compared, as a Condition, with another reference or
 * with a SecurityType_Id. ReferenceProperty adds an old value, so a change to the reference can be
 * tested.
 */
package com.norritec.base.domain.security.securityType;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Security type, keyed by SecurityType_Id: a kind of authorization whose levels are the
 * SecurityAuthorizationLevel rows.
 */
public interface SecurityType extends SimpleKeyedBusinessEntity<SecurityType>, Versioned {
  /**
   * The shared root holder, with no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public SecurityType_Id getId();

  public static class EntityProperties extends PropertyHolder<SecurityType> {
    @Override
    public String getEntityName() {
      return "securityType";
    }

    @Override
    public final Property[] getAllProperties() {
      // Hands out a copy, so a caller that changes the returned array leaves the holder's own list
      // intact.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Builds a holder reached through a referencing property, such as a level's securityTypeId.
     */
    public EntityProperties(Property<SecurityType> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so the static properties field is the only root holder built here; null means no
     * property leads to it.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * The authorization levels of this type, stored in CI_SC_AUTH_LVL.
     */
    public final AuthorizationLevels authorizationLevels = new AuthorizationLevels(this, "authorizationLevels",
        "CI_SC_AUTH_LVL                ");

    public final IdProperty<SecurityType> id = new IdProperty<SecurityType>(this, "CI_SC_TYPE                    ",
        "CI_CXC361P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_SC_TYPE                    ");

    /**
     * Must list every property declared above and stay after them, because field initializers run
     * in textual order.
     */
    private final Property[] ALL_PROPERTIES = { authorizationLevels, id, version };

    public static class AuthorizationLevels extends ChildCollectionProperty {
      public SecurityAuthorizationLevel.EntityProperties childProperties() {
        // Returns the shared root holder of the levels rather than building a new one from this
        // collection property.
        return SecurityAuthorizationLevel.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }

      /**
       * Package-private, so only code in this package builds the collection property.
       */
      AuthorizationLevels(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<SecurityType> {
      @Override
      public String getReferencedTableName() {
        // The bare table name, without the trailing spaces carried by the table names passed to
        // the properties.
        return "CI_SC_TYPE";
      }

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads pass to privateEqualTo, so a comparison accepts only a security type
       * reference or a SecurityType_Id.
       */
      public Condition isEqualTo(ReferencePropertyValue o) {
        return privateEqualTo(o);
      }

      public Condition isEqualTo(SecurityType_Id o) {
        return privateEqualTo(o);
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      private ReferencePropertyValue oldValue;

      /**
       * Built on first call from this property's own metadata and reused after that. It is a plain
       * ReferencePropertyValue, so its version flags are the inherited ones, not the overrides
       * below.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      @Override
      public boolean isOldVersion() {
        // This property stands for the reference's new value; getOldValue supplies the old one.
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
