/*
 * Caches one metadata object per table id, built from the table entity on first request and shared
 * by all later callers. A single static instance holds the map, and its constructor registers it
 * as an application cache so that flush can empty it.
 */
package com.norritec.base.api.table;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContextHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * This cache holds the meta data for tables.
 */
public class TableMDCache implements ApplicationCache {

    /**
     * Built when the class loads, so the constructor's cache registration runs at that point.
     */
    private static final TableMDCache INSTANCE = new TableMDCache();

    private final ConcurrentMap<Table_Id, TableMD<?>> cache = new ConcurrentHashMap<Table_Id, TableMD<?>>();

    public static TableMD<?> getTableMD(Table_Id id) {
        return INSTANCE.privateGetTableMD(id);
    }

    private TableMD<?> privateGetTableMD(Table_Id id) {
        TableMD<?> md = cache.get(id);
        if (md == null) {
            Table table = id.getEntity();
            if (table != null) {
                md = new TableMD(table);
            }
            // the map does not accept null values, so unknown tables are not cached
            if (md != null) {
                // Two threads can both miss and build metadata; putIfAbsent keeps whichever was
                // stored first, and the other thread returns that one, so callers share one
                // object.
                TableMD<?> old = cache.putIfAbsent(id, md);
                if (old != null) {
                    md = old;
                }
            }
        }
        // Null when the id has no table entity; the next call looks it up again.
        return md;
    }

    public TableMDCache() {
        ContextHolder.getContext().registerCache(this);
    }

    public String getName() {
        return "TableMDCache";
    }

    /**
     * After clearing, each lookup rebuilds its metadata from the current table entity.
     */
    public void flush() {
        cache.clear();
    }

}
