package com.norritec.base.api;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionExecutable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps entity names to their tables and language tables, using shared caches built from CI_MD_TBL.
 */
public final class EntityToTableHelper extends GenericBusinessComponent {

  /**
   * Holds a shared, cached copy of the map between entity names and their corresponding table IDs.
   */
  private static Map<String, Table_Id> tableIdByEntityName;

  /**
   * Holds a shared, cached copy of the map between entity names and their corresponding language table IDs.
   */
  private static Map<String, Table_Id> langTableIdByEntityName;

  /**
   * Synchronizes the use of the shared caches.
   */
  private static Object lock = new Object();

  /**
   * Returns the name of the entity associated with the table identified by <code>tableId</code>.
   * 
   * @param tableId the <code>Table_Id</code> being sought.
   * 
   * @return the name of the entity to which the given table ID is associated.
   */
  public static String getEntityNameForTableName(Table_Id tableId) {
    // Each static entry point makes a throwaway instance because the lookups need the instance's
    // database access. The caches are static, so every instance shares them.
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetEntityNameForTable(tableId);
  }

  /**
   * Returns the <code>Table</code> associated with the specified entity, if one exists.
   * 
   * @param entity the entity being sought.
   * 
   * @return the <code>Table</code> mapped to the specified entity.
   */
  public static Table getTableForEntity(BusinessEntity entity) {
    // A null entity gives null without touching the caches.
    if (entity == null)
      return null;

    return getTableForEntityName(entity.entityName());
  }

  /**
   * Returns the <code>Table</code> associated with the specified entity name, if one exists.
   * 
   * @param entityName the name of the entity being sought.
   * 
   * @return the <code>Table</code> mapped to the specified entity name.
   */
  public static Table getTableForEntityName(String entityName) {
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetTableForEntityName(entityName);
  }

  /**
   * Returns the <code>Table_Id</code> associated with the specified entity name, if one exists.
   * 
   * @param entityName the name of the entity being sought.
   * 
   * @return the <code>Table_Id</code> mapped to the specified entity name.
   */
  public static Table_Id getTableIdForEntityName(String entityName) {
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetTableIdForEntityName(entityName);
  }

  /**
   * Returns the <code>Table_Id</code> identifying the language table associated with the specified base table referenced by the
   * given entity name.
   * 
   * @param entityName the name of the base table's entity.
   * 
   * @return the <code>Table_Id</code> identifying the language table associated with the base table mapped to the specified
   * entity name, if one exists.
   */
  public static Table_Id getLanguageTableIdForEntityName(String entityName) {
    EntityToTableHelper newMe = new EntityToTableHelper();
    return newMe.privateGetLanguageTableIdForEntityName(entityName);
  }

  /**
   * Returns the <code>Table</code> associated with the specified entity name, if one exists.
   * 
   * @param entityName the name of the entity being sought.
   * 
   * @return the <code>Table</code> mapped to the specified entity name.
   */
  private Table privateGetTableForEntityName(String entityName) {
    Table_Id tableId = privateGetTableIdForEntityName(entityName);

    if (tableId == null)
      return null;

    return tableId.getEntity();
  }

  /**
   * Returns the <code>Table_Id</code> associated with the specified entity name, if one exists.
   * 
   * @param entityName the name of the entity being sought.
   * 
   * @return the <code>Table_Id</code> mapped to the specified entity name.
   */
  private Table_Id privateGetTableIdForEntityName(String entityName) {

    // A null name gives null before any cache is built, so it never causes a database query.
    if (entityName == null) {
      return null;
    }

    // Trim so that a trailing space does not prevent finding
    // a database table mapping
    entityName = entityName.trim();

    // The map is built on first use only. It is never set back to null, so CI_MD_TBL rows added
    // later are not seen by this class.
    initializeCache();

    // Gives null when the trimmed name has no mapping, including names whose CI_MD_TBL row has a
    // blank entity name.
    return tableIdByEntityName.get(entityName);
  }

  /**
   * Retrieves the <code>Table_Id</code> identifying the language table associated with the base table mapped to the specified
   * entity name.
   * 
   * @param entityName the name of the entity being sought.
   * 
   * @return the <code>Table_Id</code> identifying the language table associated with the base table mapped to the specified
   * entity name, if one exists.
   */
  private Table_Id privateGetLanguageTableIdForEntityName(String entityName) {
    if (entityName == null) {
      return null;
    }

    // Trim so that a trailing space does not prevent finding
    // a database table mapping
    entityName = entityName.trim();

    // The language map has its own cache and is built on first use, apart from the base table map.
    initializeLanguageCache();

    return langTableIdByEntityName.get(entityName);
  }

  /**
   * Returns the name of the entity associated with the given <code>Table_Id</code>.
   * 
   * @param tableId the <code>Table_Id</code> being sought.
   * 
   * @return the entity name for the given table ID.
   */
  private String privateGetEntityNameForTable(Table_Id tableId) {
    initializeCache();

    // Linear scan over every mapping. If two entity names share a table, the one returned depends
    // on HashMap iteration order. A null or unmapped tableId gives null.
    for (Map.Entry<String, Table_Id> each : tableIdByEntityName.entrySet()) {
      if (each.getValue().equals(tableId)) {
        return each.getKey();
      }
    }

    return null;
  }

  /**
   * Initializes the cache of entity name to <code>Table_Id</code> mappings.
   */
  private void initializeCache() {
    // One lock guards both caches and the build runs inside it. Concurrent first callers wait, so
    // each map is built only once.
    synchronized (lock) {
      if (tableIdByEntityName == null) {
        // Build the map read-only, within the current session if one is available.
        SessionExecutable<Map<String, Table_Id>> executable =
            new SessionExecutable<Map<String, Table_Id>>() {
              @Override
              public Map<String, Table_Id> execute() throws Exception {
                return buildTableIdMap();
              }
            };
        tableIdByEntityName =
            executable.doAsReadOnlyInCurrentSessionIfAvailable(EntityToTableHelper.class
                .getSimpleName());
      }
    }
  }

  /**
   * Initializes the cache of entity name to language table <code>Table_Id</code> mappings.
   */
  private void initializeLanguageCache() {
    synchronized (lock) {
      if (langTableIdByEntityName == null) {
        // Build the map read-only, within the current session if one is available.
        SessionExecutable<Map<String, Table_Id>> executable =
            new SessionExecutable<Map<String, Table_Id>>() {
              @Override
              public Map<String, Table_Id> execute() throws Exception {
                return buildLanguageTableIdMap();
              }
            };
        langTableIdByEntityName =
            executable.doAsReadOnlyInCurrentSessionIfAvailable(EntityToTableHelper.class
                .getSimpleName());
      }
    }
  }

  /**
   * @return the current mapping from entity name to <code>Table_Id</code>.
   */
  private Map<String, Table_Id> buildTableIdMap() {
    // Blank entity names are stored as a single space; those rows are excluded so they never
    // become map keys.
    PreparedStatement statement =
        createPreparedStatement("select " +
            "OBJ_ENTITY_NAME, " +
            "TBL_NAME " +
            "from CI_MD_TBL " +
            " where OBJ_ENTITY_NAME <> ' '", getClass().getName());

    List<SQLResultRow> list;
    // The statement is closed even when list() throws.
    try {
      list = statement.list();
    } finally {
      if (statement != null) {
        statement.close();
      }
    }

    Map<String, Table_Id> result = new HashMap<String, Table_Id>();

    for (SQLResultRow each : list) {
      // Keys are trimmed, and lookups trim their argument too. So "Account " and "Account" find
      // the same entry. If two rows trim to the same name, the later row replaces the earlier.
      result.put(each.getString("OBJ_ENTITY_NAME").trim(),
          (Table_Id) each.getId("TBL_NAME", Table.class));
    }

    return result;
  }

  /**
   * @return the current mapping from entity name to language <code>Table_Id</code>.
   */
  protected Map<String, Table_Id> buildLanguageTableIdMap() {
    // Rows with a blank language table are excluded as well, so an entity without a language table
    // gives null rather than a blank id.
    PreparedStatement statement =
        createPreparedStatement("select "
            + "OBJ_ENTITY_NAME, LANG_TBL_NAME from CI_MD_TBL  "
            + "where OBJ_ENTITY_NAME <> ' ' and LANG_TBL_NAME <> ' ' ", getClass()
            .getName());

    List<SQLResultRow> list;
    try {
      list = statement.list();
    } finally {
      if (statement != null) {
        statement.close();
      }
    }

    Map<String, Table_Id> result = new HashMap<String, Table_Id>();

    for (SQLResultRow each : list) {
      result.put(each.getString("OBJ_ENTITY_NAME").trim(),
          (Table_Id) each.getId("LANG_TBL_NAME", Table.class));
    }

    return result;
  }

}
