package com.norritec.base.support.migration.md;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The migration metadata of the tables of this database, built from the table metadata on first
 * use and kept until the cache is flushed.
 */
public final class TableMetaDataCache implements ApplicationCache {

  private static final Logger logger = LoggerFactory.getLogger(TableMetaDataCache.class);

  private static TableMetaDataCache instance;

  private final ConcurrentMap<Table_Id, TableMetaData> tableMDs = new ConcurrentHashMap<Table_Id, TableMetaData>();

  private TableMetaDataCache() {
  }

  /**
   * Created and registered with the context on first use, so that flushing the caches drops it.
   */
  private static synchronized TableMetaDataCache getInstance() {
    if (instance == null) {
      instance = new TableMetaDataCache();
      ContextHolder.getContext().registerCache(instance);
    }
    return instance;
  }

  /**
   * The metadata of the table. Two threads may build the same table at once; the first one stored
   * wins, so every caller gets the same instance.
   */
  public static TableMetaData getTableMD(Table_Id tableId) {
    TableMetaDataCache cache = getInstance();
    TableMetaData tableMD = cache.tableMDs.get(tableId);
    if (tableMD != null) {
      return tableMD;
    }
    tableMD = new TableMetaData(tableId);
    TableMetaData previous = cache.tableMDs.putIfAbsent(tableId, tableMD);
    return previous != null ? previous : tableMD;
  }

  @Override
  public String getName() {
    return "TableMetaDataCache";
  }

  @Override
  public void flush() {
    logger.debug("Cache size before flush: " + tableMDs.size());
    tableMDs.clear();
  }
}
