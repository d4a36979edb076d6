package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Zone entity: the business methods over its stored rows.
 */
public abstract class ContentZone_Impl extends ContentZone_Gen {

  /**
   * Reads the zone's parameter rows. A parameter without a value maps to "".
   */
  public Map<String, String> getParameterValuesByName() {
    Map<String, String> values = new LinkedHashMap<String, String>();
    PreparedStatement statement = createPreparedStatement(
        "select ZONE_HDL_PRM_NAME, ZONE_PARM_VAL from CI_ZONE_PRM where ZONE_CD = :zone",
        getClass().getSimpleName());
    try {
      statement.bindId("zone", getId());
      for (SQLResultRow row : statement.list()) {
        String name = row.getString("ZONE_HDL_PRM_NAME");
        String value = row.getString("ZONE_PARM_VAL");
        values.put(name == null ? "" : name.trim(), value == null ? "" : value);
      }
    } finally {
      statement.close();
    }
    return values;
  }
}
