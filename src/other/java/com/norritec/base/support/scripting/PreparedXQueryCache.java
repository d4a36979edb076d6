/*
 * Caches Oracle PreparedXQuery objects built from XPath expressions. Each entry is keyed by the
 * expression, the names and value types of the bind variables, and the calling thread. One static
 * instance is created when the class loads. Its map is a HashMap, an LRUMap or absent, depending
 * on a size property read from ApplicationProperties. A lookup first flushes the map if the
 * optional timeout has passed, then returns a cached query or prepares a new one whose text begins
 * with one external declaration per bind variable. The instance registers itself with the
 * application context, and initializeCache replaces it under the shared lock.
 */
package com.norritec.base.support.scripting;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import net.jcip.annotations.Immutable;

import oracle.xquery.PreparedXQuery;
import oracle.xquery.XQueryContext;

import org.apache.commons.collections.LRUMap;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.w3c.dom.Element;

/**
 * This class maintains a cache of prepared XQueries.
 * 
 */
public final class PreparedXQueryCache implements ApplicationCache {

  private static final Logger logger = 
          LoggerFactory.getLogger(PreparedXQueryCache.class);

  private static final String LRU_SIZE_PROPERTY_NAME = "com.oracle.XPath.LRUSize";

  /**
   * Any negative value, including the default of -1, selects an unbounded HashMap. 0 turns caching
   * off. A positive value bounds an LRUMap to that many entries.
   */
  static protected int lruCacheSize = ApplicationProperties.getNumericPropertyValue(LRU_SIZE_PROPERTY_NAME,
   "XPath Expression Least Recently Used Size ( -1 means no limit, 0 means no cache)", -1);

  private static final String AUTO_FLUSH_SECONDS_PROPERTY_NAME = "com.oracle.XPath.flushTimeout";

  /**
   * Number of seconds before the next lookup clears the cache. It is counted from construction or
   * the last flush, as nextFlushTime shows. 0 or less turns timed flushing off.
   */
  static protected int flushTimeout = ApplicationProperties.getNumericPropertyValue(
      AUTO_FLUSH_SECONDS_PROPERTY_NAME, "XPath Expression Flush Timeout (since last query) (0 means no timeout)", 0);

  /**
   * Counts lookups that had a cacheable expression and a map but found no entry. It is static, so
   * it is not reset when initializeCache replaces the instance.
   */
  private static AtomicLong cacheMisses = new AtomicLong();

  /**
   * Replaced by initializeCache. The static methods always go through whatever instance is
   * current.
   */
  private static PreparedXQueryCache INSTANCE = new PreparedXQueryCache();

  /**
   * Changed only while holding lock, and reset on each flush.
   */
  private DateTime nextFlushTime;

  private final Map<CacheKey, PreparedXQuery> xqueryCache;

  /**
   * One static lock shared by all instances. It guards the map, nextFlushTime and the replacement
   * of INSTANCE.
   */
  private static Object lock = new Object();

  /**
   * Reads the static size and timeout during construction, so values set by initializeCache affect
   * only the instance it builds. Example: lruCacheSize 100 gives an LRUMap of 100 entries, while 0
   * leaves xqueryCache null, so every lookup prepares a fresh query.
   */
  private PreparedXQueryCache() {
    Map<CacheKey, PreparedXQuery> localCache;
    if (lruCacheSize < 0) {
      localCache = new HashMap<CacheKey, PreparedXQuery>();
      logger.debug("PreparedXQueryCache is NOT LRU");
    } else if (lruCacheSize == 0) {
      localCache = null;
      logger.debug("PreparedXQueryCache is - NO CACHING");
    } else {
      localCache = new LRUMap(lruCacheSize);
      logger.debug("PreparedXQueryCache is an  LRU Cache");
    }
    xqueryCache = localCache;
    nextFlushTime = DateTime.getSystemDateTime().addSeconds(flushTimeout);
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * When caching is off there is nothing to clear, and nextFlushTime is left unchanged.
   */
  public void flush() {
    if (xqueryCache != null) {
      synchronized (lock) {
        logger.debug("Cache size before flush: " + xqueryCache.size());
        xqueryCache.clear();
        nextFlushTime = DateTime.getSystemDateTime().addSeconds(flushTimeout);
      }
    } else {
      logger.debug("No caching - no flush");
    }
  }

  public String getName() {
    return "PreparedXQueryCache";
  }

  /**
   * Reinitializes the cache with the given LRU size and flush timeout.
   */
  protected static void initializeCache(int lruSize, int newFlushTimeout) {
    // The old instance is unregistered before the new one is built, and the new constructor
    // registers itself. The old map's entries are dropped, not carried over.
    synchronized (lock) {
      lruCacheSize = lruSize;
      flushTimeout = newFlushTimeout;
      ContextHolder.getContext().unregisterCache(INSTANCE);
      INSTANCE = new PreparedXQueryCache();
    }
  }

  protected static long getCacheMisses() {
    return cacheMisses.get();
  }

  /**
   * Holds the lock across both the lookup and the preparation, so queries are prepared one at a
   * time.
   */
  private PreparedXQuery privateGetXQuery(XPathExpression expression, Set<Entry<String, Object>> bindVariableSet) {
    synchronized (lock) {
      performOptionalTimeoutFlush();
      CacheKey cacheKey = null;
      Map<CacheKey, PreparedXQuery> cache = null;
      if (xqueryCache != null) {
        // When an expression is marked as not cacheable, or when the map is absent, cache stays
        // null. Both the miss count and the put below are then skipped.
        if (expression.isShouldCache()) {
          cacheKey = new CacheKey(expression, bindVariableSet);
          cache = xqueryCache;
          PreparedXQuery cachedQuery = cache.get(cacheKey);
          if (cachedQuery != null) {
            return cachedQuery;
          }
          cacheMisses.incrementAndGet();
        }
      }

      // Each prepared query gets its own XQueryContext. The statement is the declarations followed
      // by the XPath text.
      XQueryContext ctx = new XQueryContext();
      String statement = declareXPath2Context(expression, bindVariableSet);
      PreparedXQuery result = ctx.prepareXQuery(statement);
      if (cache != null) {
        cache.put(cacheKey, result);
      }
      return result;
    }
  }

  /*
   * Flushes the cache once the flush timeout has expired.
   */
  private void performOptionalTimeoutFlush() {
    // Re-entering lock is allowed because Java monitors are reentrant and privateGetXQuery already
    // holds it. Example: with flushTimeout 60, a lookup more than 60 seconds after the last flush
    // clears the map before searching it.
    if (flushTimeout > 0) {
      if (xqueryCache != null) {
        synchronized (lock) {
          DateTime currentTime = DateTime.getSystemDateTime();
          if (currentTime.isAfter(nextFlushTime)) {
        	logger.debug("Flush timeout expired.  Flushing cache.");
            flush();
          }
        }
      }
    }
  }

  public static PreparedXQuery getXQuery(XPathExpression xPathExpression, Set<Entry<String, Object>> bindVariableSet) {
    return INSTANCE.privateGetXQuery(xPathExpression, bindVariableSet);
  }

  /**
   * Reports 0 when caching is off.
   */
  public static int getCacheSize() {
    if (INSTANCE.xqueryCache == null)
      return 0;
    else
      return INSTANCE.xqueryCache.size();
  }

  /**
   * This method prefixes the XPath query with an external variable
   * declaration for each of the given bind variables.
   * 
   */
  private String declareXPath2Context(XPathExpression expression, Set<Entry<String, Object>> bindVariableSet) {
    // Reserves 512 extra characters beyond the XPath text for the declarations.
    StringBuilder builder = new StringBuilder(512 + expression.getUnescapedXPathString().length());
    appendDeclareString(builder, bindVariableSet);
    builder.append(expression.getUnescapedXPathString());
    return builder.toString();
  }

  /**
   * Example: variables x and y produce "declare variable $x external;" and "declare variable $y
   * external;", each on its own line, in the set's iteration order.
   */
  private void appendDeclareString(StringBuilder builder, Set<Entry<String, Object>> bindVariableSet) {
    for (Entry<String, Object> each : bindVariableSet) {
      builder.append("declare variable $");
      builder.append(each.getKey());
      builder.append(" external;\n");
    }
  }

  @Immutable
  private static final class CacheKey {
    private final XPathExpression expression;

    private final Set<CacheAssoc> values;

    private final int hashCode;

    private final long threadId;

    private CacheKey(XPathExpression expression, Set<Entry<String, Object>> bindVariableSet) {
      threadId = Thread.currentThread().getId();
      this.expression = expression;
      this.values = new HashSet<CacheAssoc>(bindVariableSet.size(), 1.0f);
      for (Entry<String, Object> each : bindVariableSet) {
        String varName = each.getKey();
        int typeVal = computeTypeValue(each.getValue());
        CacheAssoc assoc = new CacheAssoc(varName, typeVal);
        values.add(assoc);
      }

      HashCodeBuilder builder = new HashCodeBuilder();
      builder.append(values);
      builder.append(expression);
      builder.append(threadId);
      // The hash is computed once, from the same three parts that equals compares.
      hashCode = builder.toHashCode();
    }

    @Override
    public int hashCode() {
      return hashCode;
    }

    @Override
    public boolean equals(Object other) {
      if (!(other instanceof CacheKey)) {
        return false;
      }
      CacheKey otherKey = (CacheKey) other;
      if (!expression.equals(otherKey.expression)) {
        return false;
      }
      if (threadId != otherKey.threadId) {
        return false;
      }
      return values.equals(otherKey.values);
    }

    /**
     * Gives each supported value class its own code, and null its own code as well. Any other
     * class raises a logged exception, so the lookup fails before the cache is touched.
     */
    private int computeTypeValue(Object value) {
      int typeVal;
      if (value instanceof String) {
        typeVal = 1;
      } else if (value instanceof Element) {
        typeVal = 2;
      } else if (value instanceof BigDecimal) {
        typeVal = 3;
      } else if (value instanceof Double) {
        typeVal = 4;
      } else if (value instanceof List) {
        typeVal = 5;
      } else if (value == null) {
        typeVal = 6;
      } else {
        throw LoggedException.raised(logger, "Unknown type of XPath 2.0 bind variable");
      }
      return typeVal;
    }
  }
  
  @Immutable
  private static final class CacheAssoc {
    private final String name;

    private final int typeVal;

    private CacheAssoc(String name, int val) {
      this.name = name;
      this.typeVal = val;
    }

    @Override
    public int hashCode() {
      return name.hashCode() + typeVal * 31;
    }

    @Override
    public boolean equals(Object other) {
      if (!(other instanceof CacheAssoc)) {
        return false;
      }
      CacheAssoc assoc = (CacheAssoc) other;
      return (this.typeVal == assoc.typeVal) && this.name.equals(assoc.name);
    }

  }
}
