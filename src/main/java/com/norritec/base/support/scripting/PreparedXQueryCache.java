/*
 * Hands out prepared XQuery expressions, keeping one prepared original per expression string and
 * returning copies made on that original's connection, so callers can close what they get without
 * touching the cache. New expressions are prepared on connections borrowed from a static pool, and
 * privateCreateConnection sets up each of those connections. Static properties choose the map kind
 * (unbounded, none, or a size-limited LRU map that closes expressions as they are evicted or
 * cleared), the pool size and an optional time-based flush. Every static entry point goes through
 * the single INSTANCE, which initializeCache replaces after changing the settings.
 */
package com.norritec.base.support.scripting;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.util.AbstractPool;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.xquery.XQConnection;
import javax.xml.xquery.XQException;
import javax.xml.xquery.XQItemType;
import javax.xml.xquery.XQPreparedExpression;
import javax.xml.xquery.XQSequence;
import javax.xml.xquery.XQSequenceType;
import javax.xml.xquery.XQStaticContext;

import oracle.xml.xquery.OXQConnection;
import oracle.xml.xquery.OXQConstants;
import oracle.xml.xquery.OXQDataSource;
import oracle.xml.xquery.OXQPreparedExpression;
import oracle.xml.xquery.OXQStaticContext;
import oracle.xml.xquery.OXQView;

import org.apache.commons.collections.LRUMap;

/**
 * Caches prepared XQuery expressions. Callers receive copies of the cached expressions. Connections for this cache are
 * managed via a connection pool.
 */
public final class PreparedXQueryCache implements ApplicationCache {

    /**
     * Pool size used when the pool property is not set; the constructor logs the size only when it
     * differs from this value.
     */
    private static final int DEFAULT_CONNECTION_POOL_SIZE = 25;

    private static final Logger logger = LoggerFactory.getLogger(PreparedXQueryCache.class);

    /**
     * LRU map that closes each prepared expression as it leaves, both when the size limit evicts
     * it and when clear empties the map.
     */
    private class ExpressionLRUMap extends LRUMap {
        public ExpressionLRUMap(int lruCacheSize) {
            super(lruCacheSize);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void processRemovedLRU(Object key, Object value) {
            try {
                XQPreparedExpression expr = (XQPreparedExpression) value;
                // The expression is closed before the superclass handles the removal; a close
                // failure is wrapped and rethrown, so the superclass call is then skipped.
                expr.close();
            } catch (XQException e) {
                throw LoggedException.wrap(logger, "Unexpected XQException while closing expression during LRU remove",
                        e);
            }
            super.processRemovedLRU(key, value);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void clear() {
            // Closes every cached expression before the entries are dropped; the first close
            // failure is rethrown, and super.clear is then never reached.
            for (Iterator<?> it = xqueryCache.entrySet().iterator(); it.hasNext();) {
                Map.Entry<String, XQPreparedExpression> entry = (Map.Entry<String, XQPreparedExpression>) it.next();
                XQPreparedExpression expr = entry.getValue();
                try {
                    expr.close();
                } catch (XQException e) {
                    throw LoggedException.wrap(logger, "Unexpected XQException while closing expression during flush",
                            e);
                }
            }
            super.clear();
        }
    }

    private static final String LRU_SIZE_PROPERTY_NAME = "com.oracle.XPath.LRUSize";
    /**
     * Read once at class load: below 0 selects an unbounded map, 0 disables caching, and above 0
     * sets the LRU limit, e.g. 200 keeps the 200 most recently used expressions.
     */
    protected static int lruCacheSize = ApplicationProperties
            .getNumericPropertyValue(
                    LRU_SIZE_PROPERTY_NAME,
                    "XPath Expression Least Recently Used Size ( -1 means no limit, 0 means no cache)", -1);
    private static final String CONN_SIZE_PROPERTY_NAME = "com.oracle.XPath.ConnectionPoolSize";
    protected static int connPoolSize = ApplicationProperties
            .getNumericPropertyValue(
                    CONN_SIZE_PROPERTY_NAME,
                    "XPath Expression Connection Pool size",
                    DEFAULT_CONNECTION_POOL_SIZE);
    private static final String AUTO_FLUSH_SECONDS_PROPERTY_NAME = "com.oracle.XPath.flushTimeout";
    /**
     * Seconds between time-based flushes; 0 or a negative value turns them off.
     */
    protected static int flushTimeout = ApplicationProperties
            .getNumericPropertyValue(
                    AUTO_FLUSH_SECONDS_PROPERTY_NAME,
                    "XPath Expression Flush Timeout (since last query) (0 means no timeout)", 0);
    /**
     * True only for the size-limited map; together with isLRUFlushable it decides whether flush
     * and the timeout flush do anything.
     */
    private boolean isLRU = false;

    private static final String CAN_FLUSH_LRU_PROPERTY_NAME = "com.oracle.XPath.flushLRU";
    protected static boolean isLRUFlushable = ApplicationProperties.getNullableBooleanProperty(CAN_FLUSH_LRU_PROPERTY_NAME);

    /**
     * Static, so the count survives initializeCache replacing the instance.
     */
    private static AtomicLong cacheMisses = new AtomicLong();
    /**
     * The pool gets new connections from privateCreateConnection; it is built once at class load
     * with connPoolSize, and initializeCache does not rebuild it.
     */
    private static final AbstractPool<XQConnection> connectionPool = new AbstractPool<XQConnection>(connPoolSize) {

        protected XQConnection createObject() {
            return privateCreateConnection();
        }
    };

    /**
     * Declared after the settings and the pool because static fields initialize in order; if it
     * were placed earlier, the constructor would read lruCacheSize and flushTimeout as 0 and
     * caching would be off.
     */
    private static PreparedXQueryCache INSTANCE = new PreparedXQueryCache();

    /**
     * Instant after which the next request triggers a timeout flush; it is set at construction and
     * reset by each flush, so the interval counts from the last flush, not from the last query.
     */
    private DateTime nextFlushTime;
    private final Map<String, XQPreparedExpression> xqueryCache;

    /**
     * Builds the map from lruCacheSize: -1 gives a ConcurrentHashMap with no limit, 0 leaves the
     * map null so every request prepares afresh, and 50 gives a synchronized ExpressionLRUMap of
     * 50 entries; the new instance then registers itself with the current context.
     */
    private PreparedXQueryCache() {
        Map<String, XQPreparedExpression> cache;
        if (lruCacheSize < 0) {
            cache = new ConcurrentHashMap<String, XQPreparedExpression>();
            logger.info("PreparedXQueryCache is NOT LRU.");
        } else if (lruCacheSize == 0) {
            cache = null;
            logger.info("PreparedXQueryCache is - NO CACHING.");
        } else {
            isLRU = true;
            cache = Collections.synchronizedMap(new ExpressionLRUMap(lruCacheSize));
            logger.info("PreparedXQueryCache is an LRU Cache of size " + lruCacheSize + "; flushable? "
                    + isLRUFlushable);
        }
        if (connPoolSize != DEFAULT_CONNECTION_POOL_SIZE) {
            logger.info("Connection pool size is " + connPoolSize);
        }
        xqueryCache = cache;

        nextFlushTime = DateTime.getSystemDateTime().addSeconds(flushTimeout);
        ContextHolder.getContext().registerCache(this);
    }

    /**
     * Refuses to flush the LRU map unless isLRUFlushable is set; the unbounded map is flushed
     * whenever asked.
     */
    public void flush() {
        if (isLRU && !isLRUFlushable) {
            logger.debug("Flush requested but cache type is LRU and not configured to flush: no flush performed");
            return;
        }
        privateFlush();
    }

    private void privateFlush() {
        if (xqueryCache != null) {
            logger.debug("Cache size before flush: " + xqueryCache.size());
            xqueryCache.clear();
            nextFlushTime = DateTime.getSystemDateTime().addSeconds(flushTimeout);
        } else {
            logger.debug("No caching - no flush");
        }
    }

    public String getName() {
        return "PreparedXQueryCache";
    }

    protected static void initializeCache(int lruSize, int newFlushTimeout) {
        initializeCache(lruSize, newFlushTimeout, isLRUFlushable);
    }
    /**
     * Replaces the settings and the singleton; the old instance is unregistered before the new one
     * registers itself in its constructor, while connPoolSize and the pool stay unchanged.
     */
    protected static void initializeCache(int lruSize, int newFlushTimeout, boolean allowFlushLRU) {
        isLRUFlushable = allowFlushLRU; 
        lruCacheSize = lruSize;
        flushTimeout = newFlushTimeout;
        ContextHolder.getContext().unregisterCache(INSTANCE);
        INSTANCE = new PreparedXQueryCache();
    }

    private boolean isSizeLimitedCache() {
        return lruCacheSize > 0;
    }

    protected static long getCacheMisses() {
        return cacheMisses.get();
    }

    private XQPreparedExpression privateGetXQuery(String expression, boolean shouldCache) throws XQException {
        performOptionalTimeoutFlush();
        Map<String, XQPreparedExpression> cache = null;
        // The map is used when shouldCache is true or the map is size-limited: with lruCacheSize
        // -1 and shouldCache false the expression is prepared without caching, while with
        // lruCacheSize 100 it is cached anyway.
        if (xqueryCache != null && (shouldCache || isSizeLimitedCache())) {
            cache = xqueryCache;
            XQPreparedExpression cachedQuery = cache.get(expression);
            if (cachedQuery != null) {
                try {
                    // The copy is made on the connection the cached original was prepared on; this
                    // lookup can throw if the expression was closed meanwhile, and the catch below
                    // treats that as a miss.
                    XQConnection connection = OXQView.getPreparedExpression(cachedQuery).getConnection();
                    if (!cachedQuery.isClosed()) {
                        OXQConnection ocon = OXQView.getConnection(connection);
                        return ocon.copyExpression(cachedQuery);
                    } else {
                        logger.debug("expression is already closed - cannot copy.  Treat as cache miss.");
                        // Cached expressions are only closed as they leave the cache, so this is not expected.
                    }
                } catch (XQException e) {
                    logger.debug("if expression got closed before we could get the connection, "
                            + "we can't copy it.  Treat as cache miss.");
                }
            }
            // Counts misses, closed entries and failed copies alike; requests that bypass the map
            // are not counted.
            cacheMisses.incrementAndGet();
        }
        // Prepared on a pooled connection; the original goes into the map and the caller gets a
        // copy, so closing the result never closes the cached expression.
        XQPreparedExpression preparedQuery = privatePrepareExpression(expression);
        if (cache != null) {
            XQPreparedExpression cacheableQuery = preparedQuery;
            XQConnection connection = OXQView.getPreparedExpression(preparedQuery).getConnection();
            OXQConnection ocon = OXQView.getConnection(connection);
            preparedQuery = ocon.copyExpression(preparedQuery);
            cache.putIfAbsent(expression, cacheableQuery);
        }
        return preparedQuery;
    }

    private XQPreparedExpression privatePrepareExpression(String expression) {
        XQPreparedExpression result = null;
        try {
            // Borrows a pooled connection only while preparing; the expression stays tied to that
            // connection, which later copies and createSequence reach through getConnection.
            result = connectionPool.executeWithObject(xqueryConnection -> {
                try {
                    return xqueryConnection.prepareExpression(expression);
                } catch (XQException e1) {
                    throw LoggedException.wrap(logger,
                            "Unexpected XQException while preparing the expression", e1);
                }
            });
            return result;
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unexpected Exception trying to prepare expression using a pooled connection", e);
        }
    }

    /**
     * Any XQException during setup is wrapped and thrown, so the pool receives either a fully
     * configured connection or an exception.
     */
    private static XQConnection privateCreateConnection() {
        XQConnection conn = null;
        OXQDataSource oxqDS = new OXQDataSource();
        try {

            // Enable DOM pass-through
            oxqDS.setProperty("http://xmlns.oracle.com/xdk/xquery/dom-pass-through", "true");

            // Disable expression tracking
            oxqDS.setProperty("http://xmlns.oracle.com/xdk/xquery/disable-expression-tracking", "true");

            // call factory method to create a connection to xqj data source
            conn = oxqDS.getConnection();

            // obtain static context from the connection
            XQStaticContext cntxt = conn.getStaticContext();

            cntxt.setBindingMode(1);

            // To add capabilities to the variable sequence type, like
            // accepting all types of sequence, set item type to any item.
            // Then obtain the OXQStaticContext from the static context.
            // Instead of declaring different types for variables, a single
            // generic definition can be used that is the "kind test" of any item.
            XQItemType itemType = conn.createItemType();
            XQSequenceType itemQuesType = conn.createSequenceType(itemType, 3);

            OXQStaticContext octx = OXQView.getStaticContext(cntxt);
            // Declare a generic variable that can be bound with any item
            octx.declareVariable(OXQConstants.ANY_NAME, itemQuesType);
            // apply the static context to the connection
            conn.setStaticContext(cntxt);
            return conn;
        } catch (XQException e) {
            throw LoggedException.wrap(logger, "Unexpected XQException creating connection", e);
        }
    }

    private void performOptionalTimeoutFlush() {
        // Skipped when LRU flushing is refused, when the timeout is 0 or less, or when caching is
        // off; e.g. with flushTimeout 300 and a flush at time T, the first request after T plus
        // 300 seconds clears the map.
        if ((isLRU && !isLRUFlushable) || flushTimeout <= 0 || xqueryCache == null) {
            return;
        }

        DateTime currentTime = DateTime.getSystemDateTime();
        if (currentTime.isAfter(nextFlushTime)) {
            logger.info("Flush timeout expired.  Flushing cache.");
            privateFlush();
        }
    }

    /**
     * Returns a copy or a freshly prepared expression that belongs to the caller, who can close it
     * through releaseQuery.
     */
    public static XQPreparedExpression getXQuery(String expression, boolean shouldCache) {
        try {
            return INSTANCE.privateGetXQuery(expression, shouldCache);
        } catch (XQException e) {
            throw LoggedException.wrap(logger,
                    "Unexpected XQException while retrieving or constructing query", e);
        }
    }

    /**
     * Reports 0 when caching is disabled; otherwise it counts cached originals, not the copies
     * handed out.
     */
    public static int getCacheSize() {
        if (INSTANCE.xqueryCache == null) {
            return 0;
        }
        return INSTANCE.xqueryCache.size();
    }

    /**
     * Closes only if still open, so releasing the same query twice does not close it again.
     */
    public static void releaseQuery(XQPreparedExpression query) {
        try {
            if (!query.isClosed()) {
                query.close();
            }
        } catch (XQException e) {
            throw LoggedException.wrap(logger, "Unexpected XQException while closing query", e);
        }
    }

    /**
     * Creates the sequence on the query's own connection, so the sequence and the expression share
     * that connection.
     */
    public static XQSequence createSequence(XQPreparedExpression query, List value) {
        OXQPreparedExpression oexpr = OXQView.getPreparedExpression(query);
        try {
            XQConnection connection = oexpr.getConnection();
            return connection.createSequence(value.iterator());
        } catch (XQException e) {
            throw LoggedException.wrap(logger, "Unexpected XQException while creating sequence", e);
        }
    }
}
