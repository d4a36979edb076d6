package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.Map;

/**
 * A zone: a piece of a portal page of a given zone type (its zone handler), secured by an
 * application service, with parameter values of its own and the portals that show it.
 */
public interface ContentZone extends SimpleKeyedBusinessEntity<ContentZone>, SessionManagedEntity,
    LocaleDependentBusinessEntity<ContentZone>, SystemData, Versioned {

  /**
   * Shared root property holder, with no referencing property.
   */
  EntityProperties properties = new EntityProperties();

  class EntityProperties extends PropertyHolder<ContentZone> {

    /**
     * Roots the holder at a reference from another entity, so conditions follow that path.
     */
    public EntityProperties(Property<ContentZone> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "contentZone";
    }

    /**
     * A copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
        new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_ZONE                       ",
            "OWNER_FLG                     ", false, 4, 0));

    public final StringProperty languageDescription = new StringProperty(
        new SinglePropertyStaticMetadata(this, "languageDescription", "CI_ZONE_L                     ",
            "DESCR                         ", false, 60, 0, true));

    public final ApplicationService.EntityProperties.ReferenceProperty applicationServiceId =
        new ApplicationService.EntityProperties.ReferenceProperty(this, "applicationServiceId",
            "CI_ZONE                       ", "CI_C0034011 ", "F1  ", false, false);

    public final IdProperty<ContentZone> id = new IdProperty<ContentZone>(this, "CI_ZONE                       ",
        "CI_CXC671P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_ZONE                       ");

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ContentZone> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_ZONE";
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ContentZone_Id id) {
        return privateEqualTo(id);
      }
    }

    /**
     * Reference holding the current value. The old value is created lazily, once, with the same
     * metadata, and wasChanged is true when current and old differ.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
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

    /**
     * Each call returns a new holder that reaches application service properties through
     * applicationServiceId.
     */
    public final ApplicationService.EntityProperties lookOnApplicationService() {
      return new ApplicationService.EntityProperties(applicationServiceId);
    }

    /**
     * Must stay below every property it lists: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {customizationOwner, languageDescription, applicationServiceId, id,
        version};
  }

  ContentZone_Id getId();

  /**
   * The zone type whose handler builds this zone.
   */
  ZoneHandler getZoneHandler();

  /**
   * The application service that secures access to this zone.
   */
  ApplicationService getApplicationService();

  CustomizationOwnerLookup getCustomizationOwner();

  /**
   * The portal pages that show this zone.
   */
  ContentZonePortals getPortals();

  ContentZone_DTO getDTO();

  ContentZone_Language fetchLanguageEntity();

  String fetchLanguageDescription();

  String fetchLanguageOverRideDescription();

  /**
   * The values of this zone's own parameters, by trimmed parameter name.
   */
  Map<String, String> getParameterValuesByName();
}
