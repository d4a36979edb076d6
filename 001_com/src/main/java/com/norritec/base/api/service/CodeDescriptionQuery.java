package com.norritec.base.api.service;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.domain.common.language.Language;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A query that gives the codes of a list of values with their descriptions (as shown in a drop
 * down). The subclass fills the list in {@link #populateList()}; the list is kept, for each
 * language, until the query's cache is flushed.
 */
public abstract class CodeDescriptionQuery extends GenericBusinessObject {

  /**
   * The lists of the queries, by query class and language.
   */
  private static final Map<String, Map<String, String>> cache = new ConcurrentHashMap<String, Map<String, String>>();

  private Map<String, String> results;

  /**
   * Fills the list by {@link #addResult}, in the order it is shown.
   */
  protected abstract void populateList();

  /**
   * Adds a code with its description to the list.
   */
  protected final void addResult(String code, String description) {
    results.put(code, description == null ? "" : description);
  }

  /**
   * @return the codes with their descriptions, in order
   */
  public final Map<String, String> getResults() {
    String key = cacheKey(getClass().getName());
    Map<String, String> cached = cache.get(key);
    if (cached == null) {
      results = new LinkedHashMap<String, String>();
      populateList();
      cached = Collections.unmodifiableMap(results);
      results = null;
      cache.put(key, cached);
    }
    return cached;
  }

  /**
   * @return the description of the code, or null when the list has no such code
   */
  public final String getDescription(String code) {
    return code == null ? null : getResults().get(code);
  }

  private String cacheKey(String queryClassName) {
    Language language = getActiveContextLanguage();
    return queryClassName + '|' + (language == null ? "" : language.getId().getTrimmedValue());
  }

  /**
   * Forgets the lists of the query class, in every language.
   */
  protected static void flushCache(String queryClassName) {
    String prefix = queryClassName + '|';
    cache.keySet().removeIf(each -> each.startsWith(prefix));
  }
}
