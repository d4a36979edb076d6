/*
 * Caches one CobolSQLMetaData per program and SQL name, building it from the given bytes only when
 * no entry exists yet.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.support.cobol.helpers.CobolSQLMetaData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CobolSQLMetaDataCache {

    private static Map<String, CobolSQLMetaData> metadataCache = new ConcurrentHashMap<String, CobolSQLMetaData>();

    private static final Logger logger = LoggerFactory.getLogger(CobolSQLMetaDataCache.class);

    private CobolSQLMetaDataCache() {}

    public static CobolSQLMetaData get(String programName, String sqlName, CobolByteBuffer bytes) {

        // Keys join program and SQL name with '#', so program ZTEST and SQL S1 share the entry
        // ZTEST#S1; on a hit the bytes argument is ignored.
        String key = programName + '#' + sqlName;
        CobolSQLMetaData metadata = (CobolSQLMetaData)metadataCache.get(key);
        if (metadata != null) {
            return metadata;
        }

        logger.debug("Creating new MD for COBOL SQL '" + key + "'");

        metadata = new CobolSQLMetaData(bytes);
        metadataCache.put(key, metadata);
        return metadata;
    }
}
