package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * TableInfoRepository - retrieves infrequently changed information about tables (like table name to data group id
 * mappings)
 */

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class TableInfoRepository implements ApplicationCache {
  private TableInfoRepository() {
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "TableInfoRepository";
  }

  /**
   * {@inheritDoc}
   */
  public void flush() {
    synchronized (this) {
      // Cleared under the same lock as lookups, so a lookup never sees a half-cleared map.
      cache.clear();
    }
  }

  /**
   * Retrieves the data group id for the input table name.
   * 
   * @param tableName
   *          the name of the table
   * @return the data group id corresponding to the input table name. If table is unknown, returns an empty string (up
   *         the callee to check for the value being empty before using it in some server operation (i.e. maintenance
   *         history)).
   */
  public static String getDataGroupId(final String tableName) {
    return INSTANCE.privateGetDataGroupId(tableName);
  }

  private String privateGetDataGroupId(final String tableName) {
    // The lookup and the database query share one lock, so concurrent lookups run one at a time.
    synchronized (this) {
      // The cache key is the name as given while the query uses the trimmed name, so " X" and "X"
      // are cached separately.
      String value = cache.get(tableName);
      if (value != null) {
        return value;
      }
      value = retrieveDataGroupId(tableName.trim());
      // An unknown table comes back as EMPTY and is cached until flush. Null arises only when the
      // row's DATA_GRP_ID is null; it is not cached, so it is queried again next time.
      if (value == null) { // Clients want an empty string,
        return EMPTY; // not a null.
        // A null value is not cached.
      } else {
        cache.put(tableName, value);
        return value;
      }
    }
  }

  private String retrieveDataGroupId(final String tableName) {
    return new SessionExecutable<String>() {
      public String execute() {

        PreparedStatement stmt = getSession().createPreparedStatement(
            "select DATA_GRP_ID from CI_MD_TBL where TBL_NAME = :tableName");
        try {

          stmt.bindString("tableName", tableName, "TBL_NAME");
          SQLResultRow row = stmt.firstRow();
          if (row == null) {
            logger.error("Unable to retrieve dataGroupId for table: '" + tableName + "'");
            return EMPTY;
          } else {
            return row.getString("DATA_GRP_ID");
          }

        } finally {
          if (stmt != null) {
            stmt.close();
          }
        }
      }
    }.doInReadOnlySession();

  }

  private static Logger logger = LoggerFactory.getLogger(TableInfoRepository.class);

  private static final TableInfoRepository INSTANCE = new TableInfoRepository();
  private static final String EMPTY = "";
  private final Map<String, String> cache = new HashMap<String, String>();
}
