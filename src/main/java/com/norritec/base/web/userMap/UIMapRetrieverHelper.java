/*
 * Reads UI map rows from F1_MAP (HTML definition and map type) and, for one overload, the map's
 * description from F1_MAP_L. Each public fetchUIMap wraps its query in a SessionExecutable so it
 * runs in a read-only session. A new helper instance then runs the private queries through the
 * session held by SessionHolder. Lookups by code alone fail with a logged exception when no row
 * exists, while the lookup by code and type returns null instead when marked optional.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class UIMapRetrieverHelper {

  private static Logger logger = LoggerFactory.getLogger(UIMapRetrieverHelper.class);

  /**
   * Factory method
   */
  public static UiMapDescriptor fetchUIMap(final String mapCode) {
    // callers in the web tier may run outside a session: the read then takes one of its own
    return new SessionExecutable<UiMapDescriptor>() {
      @Override
      public UiMapDescriptor execute() {
        return new UIMapRetrieverHelper().fetchMap(mapCode);
      }
    }.doAsReadOnlyInCurrentSessionIfAvailable(UIMapRetrieverHelper.class.getSimpleName());
  }

  /**
   * Reads the map in a read-only session of the request context, with its description in the
   * context's language (null when the map has none in that language).
   */
  public static UiMapDescriptor fetchUIMap(final String mapCode, final IRequestContext requestContext) {
    // requestContext must be a RequestContext, since it is cast for doInReadOnlySession. A missing
    // map row throws in fetchMap before the description is read.
    return new SessionExecutable<UiMapDescriptor>() {
      @Override
      public UiMapDescriptor execute() {
        UIMapRetrieverHelper me = new UIMapRetrieverHelper();
        UiMapDescriptor descriptor = me.fetchMap(mapCode);
        descriptor.setDesc(me.fetchDescription(mapCode, requestContext.getLanguageCode()));
        return descriptor;
      }
    }.doInReadOnlySession((RequestContext) requestContext);
  }

  /**
   * Reads the map to be shown as the invocation mode says (at run time), as fetchUIMap(mapCode,
   * requestContext).
   */
  public static UiMapDescriptor fetchUIMap(String mapCode, UserMapInvocationMode invocationMode,
      IRequestContext requestContext) {
    // invocationMode is not used, so the result is the same as the two-argument form.
    return fetchUIMap(mapCode, requestContext);
  }

  /**
   * With isOptional true, a missing row gives a null result instead of an exception.
   */
  public static UiMapDescriptor fetchUIMap(final String mapCode, final String mapType, final boolean isOptional) {
    return new SessionExecutable<UiMapDescriptor>() {
      @Override
      public UiMapDescriptor execute() {
        return new UIMapRetrieverHelper().fetchMap(mapCode, mapType, isOptional);
      }
    }.doAsReadOnlyInCurrentSessionIfAvailable(UIMapRetrieverHelper.class.getSimpleName());
  }

  private UiMapDescriptor fetchMap(String id, String mapType, boolean isOptional) {
    PreparedStatement statement = SessionHolder
        .getSession()
        .createPreparedStatement(
            "select HTML_DEFN, UI_MAP_TYPE_FLG from F1_MAP where MAP_CD = :mapCD and UI_MAP_TYPE_FLG = :mapType");
    // Only the type is bound here. privateFetchMap binds the map code, so both named parameters
    // are set before the query runs.
    statement.bindString("mapType", mapType, "UI_MAP_TYPE_FLG");
    return privateFetchMap(statement, id, isOptional);
  }

  private UiMapDescriptor fetchMap(String id) {
    PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
        "select HTML_DEFN, UI_MAP_TYPE_FLG from F1_MAP where MAP_CD = :mapCD");
    return privateFetchMap(statement, id, false);
  }

  private String fetchDescription(String id, String languageCode) {
    PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
        "select DESCR from F1_MAP_L where MAP_CD = :mapCD and LANGUAGE_CD = :language");
    try {
      statement.bindString("mapCD", id, "MAP_CD");
      statement.bindString("language", languageCode, "LANGUAGE_CD");
      // Only the first row is read, and no row gives null.
      SQLResultRow result = statement.firstRow();
      return result == null ? null : result.getString("DESCR");
    } finally {
      statement.close();
    }
  }

  /**
   * Shared by both fetchMap forms. It binds :mapCD, reads the first row and copies its two
   * columns. The statement is closed in every case, including when the not-found exception is
   * thrown.
   */
  private UiMapDescriptor privateFetchMap(PreparedStatement statement, String id, boolean isOptional) {
    UiMapDescriptor uiMapDescriptor = new UiMapDescriptor();
    try {
      statement.bindString("mapCD", id, "MAP_CD");
      SQLResultRow result = (SQLResultRow) statement.firstRow();
      if (result == null) {
        if (isOptional)
          return null;
        throw LoggedException.raised(logger, "Record not found for UI Map: [" + id + "]");
      }
      uiMapDescriptor.setHtmlDefn(result.getString("HTML_DEFN"));
      uiMapDescriptor.setUiMapType(result.getString("UI_MAP_TYPE_FLG"));
    } finally {
      if (statement != null)
        statement.close();
    }
    return uiMapDescriptor;
  }

}
