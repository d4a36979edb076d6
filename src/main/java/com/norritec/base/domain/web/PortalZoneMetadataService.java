package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;

import java.util.Map;

/**
 * The definition of a zone as the portal renders it: its code, application service and zone type
 * (CI_ZONE), and its own parameter values (CI_ZONE_PRM). Its width and its handler class have no
 * column of the zone and stay empty; a zone that does not exist gives empty fields and no parameters.
 */
public class PortalZoneMetadataService extends PortalZoneMetadataService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    DataElement result = new DataElement();
    result.put(STRUCTURE.zoneCode, "");
    result.put(STRUCTURE.width, "");
    result.put(STRUCTURE.className, "");
    result.put(STRUCTURE.appServiceId, "");
    result.put(STRUCTURE.zoneTypeCode, "");
    ItemList<DataElement> parameters = result.newList(STRUCTURE.list_parameters.name);
    ContentZone_Id zoneId = new ContentZone_Id(header.get(STRUCTURE.HEADER.ZONE_CD).trim());
    ContentZone zone = zoneId.getEntity();
    if (zone == null) {
      return result;
    }
    PreparedStatement statement = createPreparedStatement(
        "select ZONE_HDL_CD, APP_SVC_ID from CI_ZONE where ZONE_CD = :zone", getClass().getSimpleName());
    try {
      statement.bindId("zone", zoneId);
      SQLResultRow row = statement.firstRow();
      result.put(STRUCTURE.zoneCode, zoneId.getIdValue());
      result.put(STRUCTURE.appServiceId, row.getString("APP_SVC_ID") == null ? "" : row.getString("APP_SVC_ID"));
      result.put(STRUCTURE.zoneTypeCode, row.getString("ZONE_HDL_CD") == null ? "" : row.getString("ZONE_HDL_CD"));
    } finally {
      statement.close();
    }
    for (Map.Entry<String, String> each : zone.getParameterValuesByName().entrySet()) {
      DataElement parameter = parameters.newDataElement();
      parameter.put(STRUCTURE.list_parameters.parameterName, each.getKey());
      parameter.put(STRUCTURE.list_parameters.parameterValue, each.getValue());
    }
    return result;
  }
}
