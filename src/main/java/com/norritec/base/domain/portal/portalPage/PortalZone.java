/*
 * Contract for a portal zone, a child row with a composite key, together with a static holder of
 * property descriptors that change handling and validation rules refer to by field.
 * EntityProperties builds one descriptor per column, two parent references, an id and a version,
 * and collects them in an array handed out only as a copy. The parent lookups return fresh
 * property holders for the content zone and portal page reached through those references. The
 * nested reference classes describe links from other entities to a portal zone.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalZoneHeightLookup;
import com.norritec.base.api.lookup.PortalZoneWidthLookup;
import com.norritec.base.api.lookup.ZoneLayoutLookup;
import com.norritec.base.api.lookup.ZoneRowsLookup;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

// Portal Zone
public interface PortalZone extends CompositeKeyedBusinessEntity<PortalZone>, OwnedChildEntity<PortalZone>, SystemData, Versioned {
  // Property Collections.
  public static EntityProperties properties = new EntityProperties();
  /**
   * The shared instance in properties is built with the private constructor and no referencing
   * property; the public constructor is for holders reached through a reference from another
   * entity, as lookOnParentZone does for ContentZone.
   */
  public static class EntityProperties extends PropertyHolder<PortalZone> {

    public EntityProperties(Property<PortalZone> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "portalZone";
    }

    @Override
    final public Property[] getAllProperties() {
      // Returns a copy of the array so callers cannot reorder or replace entries in the shared
      // list; the property objects themselves are not copied.
      return (Property[]) this.ALL_PROPERTIES.clone();
    }
    
    /**
     * Each descriptor pairs a property name with its table and column names, space-padded as
     * given, plus the flag and sizes passed straight to SinglePropertyStaticMetadata.
     */
    public final IntegerProperty sortSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sortSequence", "CI_PORTAL_ZONE                ", "SORT_SEQ                      ", false, 2, 0));
    
    public final IntegerProperty sortSequenceOvrd = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sortSequenceOvrd", "CI_PORTAL_ZONE                ", "SORT_SEQ_OVRD                 ", false, 2, 0));
    
    public final BooleanProperty canDisplay = new BooleanProperty(new SinglePropertyStaticMetadata(this, "canDisplay", "CI_PORTAL_ZONE                ", "DISPLAY_SW                    ", false, 1, 0));
    
    public final BooleanProperty isZoneInitiallyCollapsed = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isZoneInitiallyCollapsed", "CI_PORTAL_ZONE                ", "ZONE_COLLAPSED_SW             ", false, 1, 0));
    
    public final IntegerProperty zoneRefreshPeriod = new IntegerProperty(new SinglePropertyStaticMetadata(this, "zoneRefreshPeriod", "CI_PORTAL_ZONE                ", "ZONE_REFRESH_PERIOD           ", false, 5, 0));
    
    public final LookupProperty<PortalZoneWidthLookup> portalZoneWidth = new LookupProperty<PortalZoneWidthLookup>(new SinglePropertyStaticMetadata(this, "portalZoneWidth", "CI_PORTAL_ZONE                ", "ZONE_WIDTH_FLG                ", false, 4, 0));
    
    public final LookupProperty<PortalZoneHeightLookup> portalZoneHeight = new LookupProperty<PortalZoneHeightLookup>(new SinglePropertyStaticMetadata(this, "portalZoneHeight", "CI_PORTAL_ZONE                ", "ZONE_HEIGHT_FLG               ", false, 4, 0));
    
    public final IntegerProperty maxHeightPct = new IntegerProperty(new SinglePropertyStaticMetadata(this, "maxHeightPct", "CI_PORTAL_ZONE                ", "ZONE_MAX_HEIGHT_PCT           ", false, 3, 0));
    
    public final LookupProperty<ZoneLayoutLookup> zoneLayout = new LookupProperty<ZoneLayoutLookup>(new SinglePropertyStaticMetadata(this, "zoneLayout", "CI_PORTAL_ZONE                ", "ZONE_LAYOUT                   ", false, 4, 0));
    
    public final LookupProperty<ZoneRowsLookup> zoneRows = new LookupProperty<ZoneRowsLookup>(new SinglePropertyStaticMetadata(this, "zoneRows", "CI_PORTAL_ZONE                ", "ZONE_ROWS                     ", false, 4, 0));
    
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_PORTAL_ZONE                ", "OWNER_FLG                     ", false, 4, 0));
    
    public final IdProperty<PortalZone> id = new IdProperty<PortalZone>(this, "CI_PORTAL_ZONE                ", "CI_CXC672P0 ", "F1  ");
    
    /**
     * Describes a reference from another entity to a portal zone, pairing the current value with a
     * lazily built old value that has the same table, column, owner and key settings.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      public ReferencePropertyValue getOldValue() {
        // Created on first use and then reused, so repeated wasChanged calls compare against the
        // same old-value object.
        if (oldValue == null) oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }
      
      public Condition wasChanged() {
        // Changed means the current value is not equal to the old value.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object stands for the new value; its old counterpart is the separate object from
       * getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<PortalZone> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      @Override
      public String getReferencedTableName () {
        return "CI_PORTAL_ZONE";
      }
      
      /**
       * Both overloads delegate to privateEqualTo, comparing against either another reference
       * value or a fixed portal zone id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(PortalZone_Id id) {
        return privateEqualTo(id);
      }
    }

    // Collection Navigable Parent Associations. 
    public final ContentZone.EntityProperties.ReferenceProperty zoneId = new ContentZone.EntityProperties.ReferenceProperty(this, "zoneId", "CI_PORTAL_ZONE                ", "CI_C0034005 ", "F1  ", true, false);
    
    /**
     * Both parent references are created with the in-key flag set and the optional flag cleared,
     * matching the composite key the interface declares.
     */
    public final PortalPage.EntityProperties.ReferenceProperty portalId = new PortalPage.EntityProperties.ReferenceProperty(this, "portalId", "CI_PORTAL_ZONE                ", "CI_C0032005 ", "F1  ", true, false);
    

    /**
     * Each call builds a new parent holder tied to this zone's reference field rather than
     * returning a shared instance.
     */
    public final ContentZone.EntityProperties lookOnParentZone() {
      return new ContentZone.EntityProperties(this.zoneId);
    }
    
    public final PortalPage.EntityProperties lookOnParentPortal() {
      return new PortalPage.EntityProperties(this.portalId);
    }
    
    public final VersionProperty version = new VersionProperty(this, "CI_PORTAL_ZONE                ");
    /**
     * Must stay after every property it lists: instance fields initialize in textual order, so
     * moving it above them would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {
        sortSequence,
        sortSequenceOvrd,
        canDisplay,
        isZoneInitiallyCollapsed,
        zoneRefreshPeriod,
        portalZoneWidth,
        portalZoneHeight,
        maxHeightPct,
        zoneLayout,
        zoneRows,
        customizationOwner,
        this.zoneId,
        this.portalId,
        id,
        version,
        
    };
  }
  
  public PortalZone_Id getId();
  
  /**
   * Parent content zone and portal page, reached through the two key references.
   */
  public ContentZone fetchIdZone();

  public PortalPage fetchIdPortal();

  public BigInteger getSortSequence();

  public BigInteger getSortSequenceOvrd();

  public Bool getCanDisplay();

  public Bool getIsZoneInitiallyCollapsed();

  public BigInteger getZoneRefreshPeriod();

  public PortalZoneWidthLookup getPortalZoneWidth();

  public PortalZoneHeightLookup getPortalZoneHeight();

  public BigInteger getMaxHeightPct();

  public ZoneLayoutLookup getZoneLayout();

  public ZoneRowsLookup getZoneRows();

  public CustomizationOwnerLookup getCustomizationOwner();

  public PortalZone_DTO getDTO();

  public BigInteger getEffectiveSortSequence();
}
