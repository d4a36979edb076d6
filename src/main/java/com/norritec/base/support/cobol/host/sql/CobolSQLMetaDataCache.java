package com.norritec.base.support.cobol.host.sql;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of metadata objects.
 */
public final class CobolSQLMetaDataCache {
    private static Map<String, CobolSQLMetaData> metadataCache = new ConcurrentHashMap<String, CobolSQLMetaData>();
    private static final Logger logger = LoggerFactory.getLogger(CobolSQLMetaDataCache.class);

    private CobolSQLMetaDataCache()
    {
    }

    /**
     * Returns the cached metadata for the given program and SQL name, creating it if not yet cached.
     */
    public static CobolSQLMetaData get(String programName, String sqlName, CobolByteBuffer bytes)
    {
        // Keyed on program and SQL name only. Bytes are read just on a miss, so different bytes
        // for a cached key are ignored.
        String key = programName + "#" + sqlName;
        CobolSQLMetaData metadata = metadataCache.get(key);
        if (metadata != null) {
            return metadata;
        }
        // Not in cache... create new one
        logger.debug("Creating new MD for COBOL SQL '" + key + "'");
        // Two threads missing together may each build one; the later put replaces the earlier.
        metadata = new CobolSQLMetaData(bytes);
        metadataCache.put(key, metadata);
        return metadata;
    }
}
