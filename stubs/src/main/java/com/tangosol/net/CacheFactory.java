/*
 * Stand-in for the cluster cache library's CacheFactory (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

import com.tangosol.run.xml.XmlElement;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point to the cluster and its named caches.
 */
public final class CacheFactory {

    /** The service that holds the named caches. */
    static final String CACHE_SERVICE = "DistributedCache";

    /** System property naming an XML file with the cluster configuration. */
    public static final String CONFIG_PROPERTY = "tangosol.coherence.override";

    private static final Map<String, LocalNamedCache<?, ?>> CACHES = new ConcurrentHashMap<String, LocalNamedCache<?, ?>>();

    private CacheFactory() {
    }

    /**
     * @return the cache of that name, made on first use; the same name gives the same cache
     */
    @SuppressWarnings("unchecked")
    public static <K, V> NamedCache<K, V> getCache(String cacheName) {
        if (cacheName == null || cacheName.isEmpty()) {
            throw new IllegalArgumentException("cache name is required");
        }
        return (NamedCache<K, V>) CACHES.computeIfAbsent(cacheName,
                name -> new LocalNamedCache<Object, Object>(name, LocalCluster.INSTANCE.ensureService(CACHE_SERVICE)));
    }

    /**
     * @return the service of that name, started on this member on first use
     */
    public static Service getService(String serviceName) {
        return LocalCluster.INSTANCE.ensureService(serviceName);
    }

    public static Cluster getCluster() {
        return LocalCluster.INSTANCE;
    }

    /**
     * Joins the cluster if not yet joined (here it always is) and returns it.
     */
    public static Cluster ensureCluster() {
        LocalCluster.INSTANCE.ensureService(CACHE_SERVICE);
        return LocalCluster.INSTANCE;
    }

    /**
     * @return the cluster configuration: the file named by the tangosol.coherence.override
     *         property, or an empty cluster-config element
     */
    public static XmlElement getClusterConfig() {
        String path = System.getProperty(CONFIG_PROPERTY);
        if (path != null && new File(path).isFile()) {
            XmlElement root = XmlElement.parse(new File(path));
            XmlElement config = root.getElement("cluster-config");
            return config != null ? config : root;
        }
        return new XmlElement("cluster-config");
    }

    /**
     * Leaves the cluster: member listeners hear it and every cache is emptied and dropped.
     */
    public static void shutdown() {
        LocalCluster.INSTANCE.shutdown();
        for (LocalNamedCache<?, ?> cache : CACHES.values()) {
            cache.release();
        }
        CACHES.clear();
    }
}
