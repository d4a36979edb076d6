/*
 * Caches, per migration data set, a source of table metadata parsed from the table structures
 * saved with the imported data set. Data set entries sit in an LRU map bounded to 100 entries, and
 * every access to that map happens under one static lock. Each entry is an `ImportedTableMDs` that
 * parses a table's blueprint on its first request, using the config for the data set's migration
 * file version. It keeps the parsed results in its own concurrent map. An entry leaves the cache
 * through LRU eviction, `removeTableMetadata`, or `flush`.
 */
package com.norritec.base.support.migration.md;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSetTable;
import com.norritec.base.domain.migration.dataset.MigrationDataSetTable_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.migration.MOTableDataParser;
import com.norritec.base.support.migration.TableBluePrintConfig;
import com.norritec.base.support.migration.TableBluePrintConfigHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.collections.map.LRUMap;

/**
 * A cache for imported migration data set table MetaData
 */

public final class MigrationTableMetaDataCache implements ApplicationCache {
    private static final Logger logger = LoggerFactory.getLogger(MigrationTableMetaDataCache.class);
    private static final int LRU_CACHE_SIZE = 100;
    private static MigrationTableMetaDataCache INSTANCE = new MigrationTableMetaDataCache();
    /**
     * Guards the `LRUMap`, which is not thread-safe on its own. Reads, inserts, removals and
     * `flush` all synchronize on this object.
     */
    private static Object lock = new Object();

    private final Map<MigrationDataSet_Id, MOTableDataParser.TableMDSource> tableMetadataCache;

    /**
     * Creates the LRU-bounded cache and registers it with the context. When the cache reaches
     * <code>LRU_CACHE_SIZE</code>, the LRU element is removed.
     */
    @SuppressWarnings("unchecked")
    private MigrationTableMetaDataCache() {
        tableMetadataCache = new LRUMap(LRU_CACHE_SIZE);
        ContextHolder.getContext().registerCache(this);
    }

    /**
     * The user friendly name that will be presented to the user in the list of caches.
     */
    public String getName() {
        return "MigrationTableMetaDataCache";
    }

    public static MOTableDataParser.TableMDSource getTableMetadata(MigrationDataSet mds) {
        return INSTANCE.privateGetTableMetadata(mds);
    }
    
    public static void removeTableMetadata(MigrationDataSet mds) {
        INSTANCE.privateRemoveTableMetadata(mds);
    }

    private MOTableDataParser.TableMDSource privateGetTableMetadata(MigrationDataSet mds) {
        synchronized (lock) {
            // Entries are keyed by data set id, so different `MigrationDataSet` objects with the
            // same id share one metadata source.
            MOTableDataParser.TableMDSource tableMdSet = tableMetadataCache.get(mds.getId());
            if (tableMdSet != null) {
                return tableMdSet;
            }
            
            // Creating the source parses nothing. Parsing happens per table, inside `getTableMD`.
            MOTableDataParser.TableMDSource result = new ImportedTableMDs(mds.getId());
            tableMetadataCache.put(mds.getId(), result);
            return result;
        }
    }

    private void privateRemoveTableMetadata(MigrationDataSet mds) {
        synchronized (lock) {
            tableMetadataCache.remove(mds.getId());            
        }
    }    
    
    /**
     * Clears all cached table metadata.
     */
    public void flush() {
        synchronized (lock) {
            logger.debug("Cache size before flush: " + tableMetadataCache.size());
            tableMetadataCache.clear();
        }
    }

    private static final class ImportedTableMDs implements MOTableDataParser.TableMDSource {
        private MigrationDataSet_Id mdsId;
        private ConcurrentMap <Table_Id, TableMetaData> importedTableMDs;
        
        private ImportedTableMDs(MigrationDataSet_Id migDsId) {
            mdsId = migDsId;
            importedTableMDs = new ConcurrentHashMap <Table_Id, TableMetaData>();
        }
        
        @Override
        public TableMetaData getTableMD(Table_Id tableId) {
            TableMetaData tableMetaData = importedTableMDs.get(tableId);
            if (tableMetaData != null) {
                // Cache already created for the table 
                return tableMetaData;
            }
            MigrationDataSetTable_Id mdsTableId = new MigrationDataSetTable_Id(mdsId, tableId);
            MigrationDataSetTable mdsTable = mdsTableId.getEntity();
            // Returns null when the data set has no stored structure for this table.
            if (mdsTable == null) {
                return null;
            }
            
            // The blueprint config comes from the migration file version saved on the data set
            // entity. Its string-field length size tells the parser how wide the length prefixes
            // in the stored structure are.
            TableBluePrintConfig tableBluePrintConfig = TableBluePrintConfigHelper.
                    getTableBluePrintConfigFromVersion(mdsId.getEntity().getDTO().getMigrationFileVersion().intValue());
            TableMetaData tableMD =
                TableMetaData.parseBluePrint(
                        new StringReader(mdsTable.getTableStructure()),
                        tableId,
                        tableBluePrintConfig.getStringFieldMdLengthSize());
            // Two threads may parse the same table at once. The first stored result wins and is
            // returned to both, so every caller shares one `TableMetaData` instance per table.
            TableMetaData prev = importedTableMDs.putIfAbsent(tableId, tableMD);
            return (prev != null ? prev : tableMD);
        }                
    }

}
