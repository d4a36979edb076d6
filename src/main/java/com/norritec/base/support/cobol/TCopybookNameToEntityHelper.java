/*
 * Resolves a copybook name to a table name, and through EntityToTableHelper to an entity name,
 * using two lookup maps loaded from Table records on first use. The primary map is keyed by the
 * copybook name derived from each table's maintenance program name. Lookups that miss it fall back
 * to a second map keyed by data group id, which is matched against the copybook name from its
 * fourth character on. Both maps are built once by read-only queries and are then reused without
 * refresh.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.cobol.entities.TCopybookFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class uses table maintenance procedures to give us the entity name for a given copy book
 * name.
 */
public final class TCopybookNameToEntityHelper {
  private static final Logger logger = LoggerFactory.getLogger(TCopybookNameToEntityHelper.class);
  /**
   * Null until the first lookup builds it in getMap, then kept for the life of the class.
   */
  private static Map<String, String> tableNamesByTCopybookNames;
  private static Map<String, String> tableByDataGroupId;

  private TCopybookNameToEntityHelper() {
  }

  public static String getEntityFor(String tCopybookName) {
    String tableName = getTableNameFor(tCopybookName);
    // A name with no table mapping yields null without a warning; only a table that has no entity
    // is logged.
    if (tableName == null) {
      return null;
    }
    String entity = EntityToTableHelper.getEntityNameForTableName(new Table_Id(tableName));
    if (entity == null) {
      logger.warn("There is no entity name for table " + tableName);
    }
    return entity;
  }

  public static String getTableNameFor(String tCopybookName) {
    String tableName;
    tableName = getMap().get(tCopybookName);
    if (tableName != null) {
      return tableName;
    }

    // The fallback drops the first three characters, so ABC123 is looked up as data group id 123;
    // if the first map misses, a name under three characters makes substring throw.
    return getDataGroupIdMap().get(tCopybookName.substring(3));

  }

  /**
   * Synchronized so concurrent first callers build the map only once; later calls return the
   * cached map even if table data changes.
   */
  private synchronized static Map<String, String> getMap() {
    if (tableNamesByTCopybookNames == null) {
      tableNamesByTCopybookNames = initializeMap();
    }
    return tableNamesByTCopybookNames;
  }

  private synchronized static Map<String, String> getDataGroupIdMap() {
    if (tableByDataGroupId == null) {
      tableByDataGroupId = initializeDataGroupIdMap();
    }
    return tableByDataGroupId;
  }

  private static Map<String, String> initializeDataGroupIdMap() {
    return new SessionExecutable<Map<String, String>>() {

      @Override
      public Map<String, String> execute() throws Exception {
        Map<String, String> result = new HashMap<>();
        Query<QueryResultRow> query =
            SessionHolder
                .getSession()
                .createQuery(
                    "from Table table where table.dataGroupId <> ' ' and table.objectEntityName <> ' '");
        query.addResult("id", "table.id");
        query.addResult("dataGroupId", "table.dataGroupId");

        // If two tables share a data group id, the one listed later overwrites the earlier entry.
        for (QueryResultRow each : query.list()) {
          String dataGroupId = each.getString("dataGroupId");
          Table_Id id = (Table_Id) each.getId("id", Table.class);
          result.put(dataGroupId, id.getTrimmedValue());
        }
        return result;
      }
    }.doAsReadOnlyInCurrentSessionIfAvailable(TCopybookNameToEntityHelper.class.getSimpleName());
  }

  private static Map<String, String> initializeMap() {
    return new SessionExecutable<Map<String, String>>() {

      @Override
      public Map<String, String> execute() throws Exception {
        Query<QueryResultRow> query =
            createQuery("from Table table "
                + "where table.maintenanceProgramName <> ' ' and table.tableType='TBL'",
                getClass().getSimpleName());
        query.addResult("maintenanceProgramName", "table.maintenanceProgramName");
        query.addResult("id", "table.id");

        Map<String, String> result = new HashMap<>();

        for (Iterator<QueryResultRow> iter = query.list().iterator(); iter.hasNext();) {
          QueryResultRow queryRow = iter.next();
          String maintenanceProgramName = queryRow.getString("maintenanceProgramName");
          String tCopybookName =
              TCopybookFactory.getCopybookNameFromRowProgramName(maintenanceProgramName);
          Table_Id id = (Table_Id) queryRow.getId("id", Table.class);
          // Distinct program names that yield the same copybook name keep only the last table
          // returned.
          result.put(tCopybookName, id.getTrimmedValue());
        }
        return result;
      }
    }.doAsReadOnlyInCurrentSessionIfAvailable(TCopybookNameToEntityHelper.class.getSimpleName());
  }

}
