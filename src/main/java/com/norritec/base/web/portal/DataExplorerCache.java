package com.norritec.base.web.portal;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Cross user cache for portal data explorer strings.
 * 
 * Includes application cache methods flush and getName.
 */
public class DataExplorerCache implements ApplicationCache {
    /**
     * Created eagerly at class load. The constructor registers with ContextHolder's context, so
     * that context must be available before this class is first used.
     */
    private static final DataExplorerCache INSTANCE = new DataExplorerCache();

    private final ConcurrentMap<String, String> cache;

    private DataExplorerCache() {
        cache = new ConcurrentHashMap<String, String>();

        // Register so that this cache is flushed together with the application caches
        ContextHolder.getContext().registerCache(this);
    }

    /**
     * Retrieve the cached response for this zone and user's language.
     * 
     * @param zoneName
     * @param language
     * @return
     */
    public static String getDataExplorer(String zoneName, String language) {
        validateKeyArguments(zoneName, language);
        return INSTANCE.privateGetDataExplorer(zoneName, language);
    }

    /**
     * Ensure both arguments are provided.
     * 
     * @param zoneName
     * @param language
     */
    private static void validateKeyArguments(String zoneName, String language) {
        // Null parts are rejected; string concatenation would otherwise build keys containing
        // "null".
        if ((zoneName == null) || (language == null)) {
            throw new IllegalArgumentException("zone name and language are required");
        }
    }

    private String privateGetDataExplorer(String zoneName, String language) {
        String key = buildKey(zoneName, language);
        return cache.get(key);
    }

    /**
     * Store the response of this rendered zone data explorer for the user's language
     * 
     * @param zoneName
     * @param language
     * @param dataExplorer
     * @return the previous data explorer if present
     */
    public static String putDataExplorer(String zoneName, String language, String dataExplorer) {
        validateKeyArguments(zoneName, language);
        return INSTANCE.privatePutDataExplorer(zoneName, language, dataExplorer);
    }

    private String privatePutDataExplorer(String zoneName, String language, String dataExplorer) {
        String key = buildKey(zoneName, language);
        // The first stored value wins. An existing entry is kept and returned, and null is
        // returned when the new value was stored. ConcurrentHashMap rejects a null dataExplorer
        // with NullPointerException.
        return cache.putIfAbsent(key, dataExplorer);
    }

    /**
     * Build cache keys
     * 
     * @param zoneName
     * @param language
     * @return
     */
    private String buildKey(String zoneName, String language) {
        // Example: zone "Z1" with language "ENG" gives "Z1.ENG".
        String key = zoneName + "." + language;
        return key;
    }

    /**
     * Removes the entries for all zones and languages at once.
     */
    public void flush() {
        cache.clear();
    }

    public String getName() {
        return "DataExplorerCache";
    }
}
