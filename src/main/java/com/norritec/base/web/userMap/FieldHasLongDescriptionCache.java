/*
 * Answers, per language, whether each named field has a long description longer than one
 * character, and caches the answers until flush. One instance keeps a concurrent map per language
 * code. A call first gets or creates that language's map under the instance lock, then queries the
 * database only for requested names not yet in it, and merges the results. The returned map is the
 * shared per-language map itself, so it holds every field cached so far for that language, not
 * only the ones asked about. Names with no row in the description table are never stored, so they
 * are queried again on each call.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FieldHasLongDescriptionCache implements ApplicationCache {
  
  /**
   * The logger is obtained for UserMapCache.class, so messages from this class appear under that
   * category.
   */
  private static Logger logger          = LoggerFactory.getLogger(UserMapCache.class);

  /**
   * This singleton is created eagerly when the class is initialized, and its constructor registers
   * it with the application context. Class initialization therefore needs ContextHolder to already
   * hold a context.
   */
  private final static FieldHasLongDescriptionCache INSTANCE = new FieldHasLongDescriptionCache();


  /**
   * Maps a language code to that language's field-name-to-flag map. This outer map is only touched
   * under the instance lock; the inner maps are concurrent because they are read and filled
   * without it.
   */
  private final Map<String, Map<String, Boolean>> fieldHasLongDescriptionCatalogByLanguage = new HashMap<String, Map<String, Boolean>>(3);
  
  private FieldHasLongDescriptionCache() {
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * The query session gets neither debug tracing nor time tracing.
   */
  public static Map<String, Boolean> hasFieldLongDescription(Set<String> fieldNames, String language) {
    return hasFieldLongDescription(fieldNames, language, false, false);
  }

  public static Map<String, Boolean> hasFieldLongDescription(Set<String> fieldNames) {
    // Takes the language from the current session's request context, so a session must be bound to
    // the thread.
    return hasFieldLongDescription(fieldNames, SessionHolder.getSession().getRequestContext().getLanguageCode());
  }

  /**
   * Instead of using RequestContext object (or the HTTPServletRequest), this method allows this method to be called by
   * a request, where a session is already created. Thus the method creates a RequestContext object and needs parameters
   * to configure this RequestContext object as needed.
   */
  public static Map<String, Boolean> hasFieldLongDescription(Set<String> fieldNames, String language, boolean debug,
      boolean traceTime) {
    return INSTANCE.privateHasFieldLongDescription(fieldNames, language, debug, traceTime);
  }

  @Override
  public synchronized void flush() {
    // Drops every language's map. A request that still holds an inner map keeps filling it, and
    // the re-put in initializeNewFieldsWithLongDescriptionValue may put that map back.
    fieldHasLongDescriptionCatalogByLanguage.clear();

  }

  @Override
  public String getName() {
    return "FieldHasLongDescriptionCache";
  }

  private Map<String, Boolean> privateHasFieldLongDescription(Set<String> fieldNames, String language, boolean debug,
      boolean traceTime) {
    Map<String, Boolean> fieldHasLongDescriptionCatalog = new HashMap<String, Boolean>();;

    // With no language there is nothing to key by, so the caller gets null instead of a map.
    if (language == null)
      return null;

    // Get-or-create runs under the lock so that two first requests for a language share one map,
    // rather than each storing its own.
    synchronized (this) {
      fieldHasLongDescriptionCatalog = fieldHasLongDescriptionCatalogByLanguage.get(language);
      if (fieldHasLongDescriptionCatalog == null) {
        // Concurrent, since it is read and filled outside this lock by concurrent requests.
        fieldHasLongDescriptionCatalog = new ConcurrentHashMap<String, Boolean>();
        fieldHasLongDescriptionCatalogByLanguage.put(language, fieldHasLongDescriptionCatalog);
      }
    }

    // The query runs outside the lock, so a slow read for one language does not block others. Two
    // requests missing the same fields may both query them, and both then store the same flags.
    return initializeNewFieldsWithLongDescriptionValue(fieldNames, fieldHasLongDescriptionCatalog, language, debug,
        traceTime);
  }

  private Map<String, Boolean> initializeNewFieldsWithLongDescriptionValue(Set<String> fieldNames,
      Map<String, Boolean> fieldHasLongDescriptionCatalog, String language, boolean debug, boolean traceTime) {
    // A field counts as new when the catalog has no entry for it, and fieldNames must not be null.
    // Example: catalog {A=true} and request {A, B} give newFields {B}.
    final Set<String> newFields = new HashSet<String>();

    for (String key : fieldNames) {
      if (fieldHasLongDescriptionCatalog.get(key) == null) {
        newFields.add(key);
      }
    }

    if (newFields.size() > 0) {
      // Builds the quoted IN list for the SQL. For example, {B, C} becomes 'B', 'C'.
      final String inFields = getCommaSeparatedStringForHashMap(newFields);
      Map<String, Boolean> newFieldHasLongDescription = initializeCatalog(inFields, language, debug, traceTime);

      // Only names found in the table come back, so a requested name with no row stays absent and
      // is looked up again next time.
      for (String field : newFieldHasLongDescription.keySet()) {
        fieldHasLongDescriptionCatalog.put(field, newFieldHasLongDescription.get(field));
      }
      
      // not necessary at all but make me more sure
      synchronized (this) {
        // If flush ran while the query was in progress, this puts the filled map back under its
        // language.
        fieldHasLongDescriptionCatalogByLanguage.put(language, fieldHasLongDescriptionCatalog);
      }
    }

    // Returns the live shared map, not a copy, and later calls may add entries to it concurrently.
    return fieldHasLongDescriptionCatalog;
  }

  /**
   * Uses the {@link SessionExecutable} and {@link RequestContext} API to use an existing Session or opens a new one.
   * The parameters here provide a way to initialize the new RequestContext object.
   * @param keyFields sting with coma separated field names to check for long description
   */
  private Map<String, Boolean> initializeCatalog(final String keyFields, final String language, boolean debug,
      boolean traceTime) {
    // The fresh context carries the language and trace settings, for use if a new session has to
    // be opened.
    RequestContext context = new RequestContext();
    context.setLanguageCode(language);
    if (debug)
      context.traceAll();
    context.traceTime(traceTime);

    SessionExecutable<Map<String, Boolean>> executable = new SessionExecutable<Map<String, Boolean>>() {
      public Map<String, Boolean> execute() {
        Map<String, Boolean> localStringBooleanMap = new HashMap<String, Boolean>();
        Session session = getSession();
        addFieldLongDescription(keyFields, session, localStringBooleanMap);
        return localStringBooleanMap;
      }

    };

    try {
      return executable.doAsReadOnlyInCurrentSessionIfAvailable(context);
    } catch (Exception e) {
      // Any failure, including a database error, is logged and rethrown wrapped, with the language
      // in the message.
      String message = "Error retrieving Field Long Description, language: '" + language + "'";
      throw LoggedException.wrap(logger, message, e);
    }
  }
  
  private void addFieldLongDescription(String keyFields, Session session, Map<String, Boolean> localStringBooleanMap)
      throws ApplicationError {
    // The language bound in the query is read from the session's own request context, not from the
    // caller's argument.
    RequestContext context = session.getRequestContext();
    String languageCode = context.getLanguageCode();
    logger.debug("Calling addFieldHasLongDescription, language='" + languageCode + "'");
    addFieldHasLongDescription(keyFields, session, localStringBooleanMap, languageCode);
  }
  
  private void addFieldHasLongDescription(String keyFields, Session session, Map<String,
      Boolean> localStringBooleanMap, String langId) {
    
    // keyFields is spliced into the SQL text, already quoted by getCommaSeparatedStringForHashMap;
    // only the language is bound as a parameter. The query returns each field's name with the
    // length of its long description.
    PreparedStatement statement = session.createPreparedStatement("select FLD_NAME, @length(DESCRLONG) as LEN_DESCR_LONG "
        + "from CI_MD_FLD_L  WHERE FLD_NAME in ( " + keyFields + ") and LANGUAGE_CD= :langId");
    
    final List<SQLResultRow> list;
    try {
      statement.bindString("langId", langId, "LANGUAGE_CD");
      // list() reads all rows up front, so the statement can be closed in finally before the rows
      // are walked.
      list = statement.list();
    } finally {
      if(statement != null)
        statement.close();
    }
  
    for (SQLResultRow each : list) {
      // FLD_NAME is trimmed so the key matches the trimmed names that went into the IN list.
      String theKey = each.getString("FLD_NAME").trim();
      BigInteger descriptionLength = each.getInteger("LEN_DESCR_LONG");
        // Only a length above 1 counts as having a long description: length 2 gives true, while
        // length 1 or 0 gives false.
        if (descriptionLength.intValue() > 1) {
        localStringBooleanMap.put(theKey, new Boolean("true"));
        } else {
        localStringBooleanMap.put(theKey, new Boolean("false"));
      }
    }
  }

  /**
   * Turns the names into quoted SQL literals. Example: {A, O'K} gives 'A', 'O''K', in the set's
   * iteration order.
   */
  private static String getCommaSeparatedStringForHashMap(Set<String> fieldNames) {
    StringBuilder builder = new StringBuilder();
    // The counter decides when to write the separator. With three names, ", " follows only the
    // first and second.
    int i = 0;
    for (String each : fieldNames) {
      i++;
      // quotes are doubled so a field name cannot end the SQL string literal
      builder.append("'" + each.trim().replace("'", "''") + "'");
      if (i < fieldNames.size()) {
        builder.append(", ");
      }
    }
    return builder.toString();
  }

}
