package com.norritec.base.domain.security.securityType;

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
 * An authorization level of a security type. A user group profile grants a level per security type; a
 * user is authorized for a level when one of the user's groups grants it or a higher one.
 */
public interface SecurityAuthorizationLevel extends CompositeKeyedBusinessEntity<SecurityAuthorizationLevel>, OwnedChildEntity<SecurityAuthorizationLevel>, Versioned {
  /**
   * Shared root holder for the properties of this entity; the private constructor passes no
   * referencing property.
   */
  public static final SecurityAuthorizationLevel.EntityProperties properties = new SecurityAuthorizationLevel.EntityProperties();

  /**
   * Composite key made of the owning securityType and the authorizationLevel.
   */
  public SecurityAuthorizationLevel_Id getId();

  public SecurityType fetchIdSecurityType();

  public String fetchIdAuthorizationLevel();

  @Override
  public SecurityAuthorizationLevel_DTO getDTO();

  static public class EntityProperties extends PropertyHolder<SecurityAuthorizationLevel> {
    public EntityProperties(Property<SecurityAuthorizationLevel> referencingProp) {
      super(referencingProp);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "securityAuthorizationLevel";
    }

    /**
     * Hands out a copy so that callers cannot reorder or overwrite the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * The plain key column, passed true for the key flag: it forms the composite key together
     * with securityTypeId.
     */
    public final com.norritec.base.api.changehandling.StringProperty authorizationLevel = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "authorizationLevel", "CI_SC_AUTH_LVL                ", "AUTH_LEVEL_NBR                ", true, 5, 0));

    public final IdProperty<SecurityAuthorizationLevel> id = new IdProperty<SecurityAuthorizationLevel>(this, "CI_SC_AUTH_LVL                ", "CI_CXC362P0 ", "F1  ");

    /**
     * References that are part of the key (isInPk true) and never optional.
     */
    public final SecurityType.EntityProperties.ReferenceProperty securityTypeId = new SecurityType.EntityProperties.ReferenceProperty(
        this, "securityTypeId", "CI_SC_AUTH_LVL                ", "CI_CXC362R01", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "CI_SC_AUTH_LVL                ");

    /**
     * Navigates from this row to its owning securityType.
     */
    public final SecurityType.EntityProperties lookOnParentSecurityType() {
      return new SecurityType.EntityProperties(securityTypeId);
    }

    /**
     * Must stay below every field it lists, because instance fields are initialized in textual
     * order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { authorizationLevel, securityTypeId, id, version };

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<SecurityAuthorizationLevel> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue toCompare) {
        return privateEqualTo(toCompare);
      }

      public Condition isEqualTo(SecurityAuthorizationLevel_Id toCompare) {
        return privateEqualTo(toCompare);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_SC_AUTH_LVL";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPk, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPk, isOptional);
      }

      /**
       * Created lazily with the same metadata and cached, so every call returns the same old value.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }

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
