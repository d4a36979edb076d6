/*
 * Declares the field constants for a portal-zone maintenance page: two header keys that identify
 * the zone and the portal, and body fields for portal code, zone code, a numeric maximum height
 * and four lookup-typed settings for height, layout, rows and width. Each constant wraps the
 * string key it is built from. The empty DEFAULTS interface supplies no default values. The class
 * is abstract and package-private, so only a subclass in this package can extend it and add page
 * behaviour on top of AbstractPageMaintenance.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.PortalZoneHeightLookup;
import com.norritec.base.api.lookup.PortalZoneWidthLookup;
import com.norritec.base.api.lookup.ZoneLayoutLookup;
import com.norritec.base.api.lookup.ZoneRowsLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class PortalZoneUIMetadataService_Gen extends AbstractPageMaintenance {

  public static interface STRUCTURE {

    static interface HEADER {

      public static final StringHeaderField ZONE_CD = new StringHeaderField("ZONE_CD");

      public static final StringHeaderField PORTAL_CD = new StringHeaderField("PORTAL_CD");
    }

    public static final StringField portalCode = new StringField("portalCode");

    public static final StringField zoneCode = new StringField("zoneCode");

    public static final LookupField<PortalZoneHeightLookup, PortalZoneHeightLookup> height = new LookupField<>("height");

    public static final LookupField<ZoneLayoutLookup, ZoneLayoutLookup> layout = new LookupField<>("layout");

    public static final BigIntegerField maxHeight = new BigIntegerField("maxHeight");

    public static final LookupField<ZoneRowsLookup, ZoneRowsLookup> rows = new LookupField<>("rows");

    public static final LookupField<PortalZoneWidthLookup, PortalZoneWidthLookup> width = new LookupField<>("width");
  }

  public static interface DEFAULTS {
  }
}
