/*
 * Reads the UI hints for one zone on one portal: the zone code and portal code come from the page
 * header, and the matching portal zone's rows, layout, width, height and maximum height percentage
 * are copied into a new data element. If the zone, the portal or their pairing cannot be found, an
 * empty element is returned instead of an error.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.PortalZoneHeightLookup;
import com.norritec.base.api.lookup.PortalZoneWidthLookup;
import com.norritec.base.api.lookup.ZoneLayoutLookup;
import com.norritec.base.api.lookup.ZoneRowsLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.portal.portalPage.PortalPage_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class PortalZoneUIMetadataService extends
      PortalZoneUIMetadataService_Gen {

   private static final Logger logger = LoggerFactory.getLogger(PortalZoneUIMetadataService.class);
   
   /**
    * 
    * This read query supplies zone related UI hints such as number of rows, layout etc. based on the zoneCode and portalCode supplied
    */

   @Override
   protected DataElement read(PageHeader header) throws ApplicationError {
      String queryString;
      
      // Every early exit returns this same empty element, so callers get an element with no values
      // rather than null.
      DataElement root = new DataElement();

      ContentZone_Id zoneId = new ContentZone_Id(header.get(STRUCTURE.HEADER.ZONE_CD));

      // A null entity means no zone exists for the header code, so the query is skipped.
      if (zoneId.getEntity() == null) {
         logger.debug("Zone is not found " + zoneId.toString());
         return root;
      }
      
      PortalPage_Id portalId = new PortalPage_Id(
            header.get(STRUCTURE.HEADER.PORTAL_CD));

      if (portalId.getEntity() == null) {
         logger.debug("Portal is not found " + portalId.toString());
         return root;
      }

      // Now read the PortalZone
      queryString = "from PortalZone portalZone where portalZone.id.zone = "
            + ":zoneCd" + " and portalZone.id.portal = " + ":portalCd";

      Query<QueryResultRow> query = createQuery(queryString,
            getClass().getSimpleName());

      // The ids are bound to the named parameters ":zoneCd" and ":portalCd" rather than pasted
      // into the query text.
      query.bindId("zoneCd", zoneId);
      query.bindId("portalCd", portalId);

      // These aliases are the keys read back below through the result row, so renaming one here
      // means renaming it there too.
      query.addResult("rows", "portalZone.zoneRows");
      query.addResult("layout", "portalZone.zoneLayout");
      query.addResult("width", "portalZone.portalZoneWidth");
      query.addResult("height", "portalZone.portalZoneHeight");
      query.addResult("maxHeight", "portalZone.maxHeightPct");

      // Only the first matching row is used, and the result is null when the zone is not placed on
      // this portal.
      QueryResultRow result = query.firstRow();

      // The zone is not placed on this portal
      if (result == null) {
         return root;
      }

      // Now putting the query result in the DataElement
      root.putLookup("rows", result.getLookup("rows", ZoneRowsLookup.class));
      root.putLookup("layout", result.getLookup("layout", ZoneLayoutLookup.class));
      root.putLookup("width", result.getLookup("width", PortalZoneWidthLookup.class));
      root.putLookup("height", result.getLookup("height", PortalZoneHeightLookup.class));
      // The maximum height percentage is stored as an integer, while the other four values are
      // stored as lookups.
      root.putInteger("maxHeight", result.getInteger("maxHeight"));

      return root;
   }

}
