package com.norritec.base.web.dataExplorer;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionHolder;

import java.util.Map;

/**
 * A user's data exporter (named by the request's OUTPUTCLASSNAME): the zones whose code starts with the
 * filter criteria, a line each with the code and the English description, tab separated.
 */
public class ZoneDescriptionExporter implements DataExporter {

  @Override
  public String getOutput(String filterCriteria, Map<String, String> parameters) {
    PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
        "select ZONE_CD, DESCR from CI_ZONE_L where LANGUAGE_CD = 'ENG' and ZONE_CD like :zone order by ZONE_CD");
    StringBuilder out = new StringBuilder();
    try {
      statement.bindString("zone", filterCriteria + "%", "ZONE_CD");
      for (SQLResultRow each : statement.list()) {
        out.append(each.getString("ZONE_CD").trim()).append('\t').append(each.getString("DESCR")).append('\n');
      }
    } finally {
      statement.close();
    }
    return out.toString();
  }

  @Override
  public String getResponseMimeType() {
    return "text/tab-separated-values; charset=UTF-8";
  }
}
