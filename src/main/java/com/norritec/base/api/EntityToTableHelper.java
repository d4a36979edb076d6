/*
 * Maps business entity names to database table ids by reading the CI_MD_TBL metadata table, and
 * maps table ids back to entity names. It covers both plain tables and language tables. Each
 * public static method creates a throwaway instance so the private instance methods can use the
 * inherited statement creation. Two static maps are filled lazily on first lookup under a shared
 * lock and then kept. Maintenance program names come from the table entity and are cached
 * separately, but only when they pass the null and length checks.
 */
package com.norritec.base.api;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class that correlates entity objects with their associated table.
 */
public final class EntityToTableHelper extends GenericBusinessComponent {

  private static final Logger logger = LoggerFactory.getLogger(EntityToTableHelper.class);

  /**
   * Null until the first plain lookup; keys are trimmed entity names, values are the TBL_NAME ids.
   */
  private static Map<String, Table_Id> tableIdByEntityName;

  /**
   * Only entities with a non-blank language table appear here, so a lookup for any other entity
   * returns null.
   */
  private static Map<String, Table_Id> langTableIdByEntityName;

  private static final Map<String, String> maintProgramByEntityName = new ConcurrentHashMap<>();

  /**
   * One lock guards the building of both maps, so a first plain lookup and a first language lookup
   * run one after the other.
   */
  private static Object lock = new Object();

  /**
   * Example: a name of "AB" (length 2) is rejected, while "ABCD" (length 4) is accepted.
   */
  private static final int MIN_MAINT_PROG_LENGTH = 4;

  public static String getEntityNameForTableName(Table_Id tableId) {
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetEntityNameForTable(tableId);
  }

  public static Table getTableForEntity(BusinessEntity entity) {
    if (entity == null) {
      return null;
    }

    return getTableForEntityName(entity.entityName());
  }

  public static Table getTableForEntityName(String entityName) {
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetTableForEntityName(entityName);
  }

  public static String getTableDescriptionForEntityName(String entityName) {
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetTableDescriptionForEntityName(entityName);
  }

  public static Table_Id getTableIdForEntityName(String entityName) {
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetTableIdForEntityName(entityName);
  }

  public static Table_Id getLanguageTableIdForEntityName(String entityName) {
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetLanguageTableIdForEntityName(entityName);
  }

  private Table privateGetTableForEntityName(String entityName) {
    Table_Id tableId = privateGetTableIdForEntityName(entityName);

    if (tableId == null) {
      return null;
    }
    return tableId.getEntity();
  }

  /**
   * Falls back to the entity name itself when no table is found, so an unknown entity yields its
   * own name rather than null.
   */
  private String privateGetTableDescriptionForEntityName(String entityName) {
    Table table = privateGetTableForEntityName(entityName);

    if (table == null) {
      return entityName;
    }
    return table.fetchLanguageDescription();
  }

  /**
   * A null name returns null without touching the cache; otherwise the input is trimmed to match
   * the trimmed keys, so " ACCOUNT " finds the entry stored for "ACCOUNT".
   */
  private Table_Id privateGetTableIdForEntityName(String entityName) {
    if (entityName == null) {
      return null;
    }
    initializeCache();

    return tableIdByEntityName.get(entityName.trim());
  }

  private Table_Id privateGetLanguageTableIdForEntityName(String entityName) {
    if (entityName == null) {
      return null;
    }
    initializeLanguageCache();

    return langTableIdByEntityName.get(entityName.trim());
  }

  private String privateGetEntityNameForTable(Table_Id tableId) {
    initializeCache();

    // Linear scan of the whole map; if several entity names share a table, the one returned
    // depends on HashMap iteration order.
    for (Map.Entry<String, Table_Id> each : tableIdByEntityName.entrySet()) {
      if (each.getValue().equals(tableId)) {
        return each.getKey();
      }
    }

    return null;
  }

  /**
   * Loads the entity name to table map once.
   */
  private void initializeCache() {

    synchronized (lock) {
      // The null check sits inside the lock so that concurrent first callers build the map just
      // once.
      if (tableIdByEntityName == null) {

        SessionExecutable<Map<String, Table_Id>> executable = new SessionExecutable<Map<String, Table_Id>>() {
          @Override
          public Map<String, Table_Id> execute()
              throws Exception {
            return buildTableIdMap();
          }
        };

        // The query runs through SessionExecutable, labelled with this class's simple name; the
        // resulting map is kept as is and never rebuilt.
        tableIdByEntityName = executable.doAsReadOnlyInCurrentSessionIfAvailable(EntityToTableHelper.class
            .getSimpleName());
      }
    }
  }

  /**
   * Loads the entity name to language table map once.
   */
  private void initializeLanguageCache() {

    synchronized (lock) {
      if (langTableIdByEntityName == null) {

        SessionExecutable<Map<String, Table_Id>> executable = new SessionExecutable<Map<String, Table_Id>>() {
          @Override
          public Map<String, Table_Id> execute()
              throws Exception {
            return buildLanguageTableIdMap();
          }
        };

        langTableIdByEntityName = executable.doAsReadOnlyInCurrentSessionIfAvailable(EntityToTableHelper.class
            .getSimpleName());
      }
    }
  }

  private Map<String, Table_Id> buildTableIdMap() {
    PreparedStatement statement = createPreparedStatement(
        "select OBJ_ENTITY_NAME, TBL_NAME from CI_MD_TBL  where OBJ_ENTITY_NAME <> ' '", getClass().getName());
    List<SQLResultRow> list;
    // The finally block closes the statement even when list() throws; the rows are read only
    // afterwards, from the returned list.
    try {
      list = statement.list();
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
    Map<String, Table_Id> result = new HashMap<>();
    for (SQLResultRow each : list) {
      // Keys are trimmed here and at lookup so both sides compare equal; the where clause already
      // drops blank names. A later row with the same trimmed name replaces an earlier one.
      result.put(each.getString("OBJ_ENTITY_NAME").trim(), (Table_Id) each.getId("TBL_NAME", Table.class));
    }

    return result;
  }

  protected Map<String, Table_Id> buildLanguageTableIdMap() {
    // Same read-and-close pattern as buildTableIdMap, with an extra condition that drops entities
    // without a language table.
    PreparedStatement statement = createPreparedStatement("select OBJ_ENTITY_NAME, LANG_TBL_NAME from CI_MD_TBL "
        + " where OBJ_ENTITY_NAME <> ' ' and LANG_TBL_NAME <> ' ' ", getClass().getName());
    List<SQLResultRow> list;
    try {
      list = statement.list();
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
    Map<String, Table_Id> result = new HashMap<>();
    for (SQLResultRow each : list) {
      result.put(each.getString("OBJ_ENTITY_NAME").trim(), (Table_Id) each.getId("LANG_TBL_NAME", Table.class));
    }

    return result;
  }

  // results are cached per entity name across sessions
  public static String getMaintenanceProgramName(String entityName) {
    // Fast path: a cached name is returned without loading the table. ConcurrentHashMap rejects
    // null keys, so entityName must be non-null.
    String result = maintProgramByEntityName.get(entityName);
    if (result != null) {
      return result;
    }

    // The name must resolve to a table here, because the result is dereferenced directly.
    Table table = getTableForEntityName(entityName);
    result = table.getMaintenanceProgramName();
    if (NullHelper.isNull(result)) {
      throw LoggedException.raised(logger, "Maintenance program name not found for entityName (" + entityName + ")");
    }

    int maintProgramNameLength = result.length();
    // Both failure paths throw before caching, so a bad entity is rechecked and logged again on
    // every call.
    if (maintProgramNameLength < MIN_MAINT_PROG_LENGTH) {
      throw LoggedException.raised(logger, "Maintenance program name (" + result
          + ") is too short to be used for entityName (" + entityName + "). Should be at least "
          + MIN_MAINT_PROG_LENGTH + " characters long.");
    }

    maintProgramByEntityName.put(entityName, result);
    return result;
  }
}
