/*
 * Declares a portal page option entity, keyed by a composite id made of a portal page, an option
 * type and a sequence, with a string value, a customization owner and a version. Its nested
 * EntityProperties class builds one property object per field from table and column names, sizes
 * and flags, and the static properties instance lets code refer to each property by field. The
 * fetchId methods return the parts of that composite key.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalOptionTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An option of a portal page: its type, a sequence within the type and its value (table CI_PORTAL_OPT,
 * a child of CI_PORTAL as CI_PORTAL_ZONE is; its columns as those of the maintenance object options).
 */
public interface PortalOption extends CompositeKeyedBusinessEntity<PortalOption>, OwnedChildEntity<PortalOption>,
    SystemData, Versioned {

  /**
   * The public constructor ties a holder to a property that refers to options; the private one,
   * used for the static instance, passes null.
   */
  public static class EntityProperties extends PropertyHolder<PortalOption> {

    public EntityProperties(Property<PortalOption> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "portalOption";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot reorder or replace entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

    public final PortalPage.EntityProperties.ReferenceProperty portalId = new PortalPage.EntityProperties.ReferenceProperty(this, "portalId", "CI_PORTAL_OPT                 ", "CI_PORTAL_OPT_R01", "F1  ", true, false);

    /**
     * The 254 limit here matches the one PortalOption_DTO.setPortalOptionValue passes to
     * modifyVarCharString.
     */
    public final com.norritec.base.api.changehandling.StringProperty portalOptionValue = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "portalOptionValue", "CI_PORTAL_OPT                 ", "PORTAL_OPT_VAL                ", false, 254, 0));

    public final com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_PORTAL_OPT                 ", "OWNER_FLG                     ", false, 4, 0));

    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_PORTAL_OPT                 ");

    public final com.norritec.base.api.changehandling.IdProperty<PortalOption> id = new com.norritec.base.api.changehandling.IdProperty<PortalOption>(this, "CI_PORTAL_OPT                 ", "CI_PORTAL_OPTP0", "F1  ");

    /**
     * Must stay below the fields it lists: instance initializers run in text order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {portalId, portalOptionValue, customizationOwner, version, id};
  }

  /**
   * Built with the private constructor, so it has no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  PortalOption_Id getId();

  /**
   * These three read parts of getId(), not stored columns, as PortalOption_Per shows.
   */
  PortalPage fetchIdPortal();

  PortalOptionTypeLookup fetchIdPortalOptionType();

  BigInteger fetchIdSequence();

  String getPortalOptionValue();

  CustomizationOwnerLookup getCustomizationOwner();

  PortalOption_DTO getDTO();
}
