package com.norritec.base.api.service;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A query that gives the codes of a list of values with their descriptions (as shown in a drop
 * down). The subclass fills the list in {@link #populateList()}, possibly narrowed by criteria
 * values (see {@link #setCriteria}); the list is kept, for each language and criteria, until the
 * query's cache is flushed.
 */
public abstract class CodeDescriptionQuery extends GenericBusinessObject {

  /**
   * The lists of the queries, by query class and language.
   */
  private static final Map<String, Map<String, String>> cache = new ConcurrentHashMap<String, Map<String, String>>();

  private Map<String, String> results;

  private DynamicAttributeObject criteria;

  /**
   * Gives the values (with the framework's types) that narrow the list, such as the values of the
   * page the drop down is on.
   */
  public final void setCriteria(DynamicAttributeObject theCriteria) {
    this.criteria = theCriteria;
  }

  /**
   * @return the criteria value of the field, or null when there is none
   */
  protected final <S extends Lookup, G extends S> G getCriteriaValue(LookupField<S, G> field) {
    return (criteria == null) ? null : criteria.get(field);
  }

  /**
   * @return the criteria value of the field, or null when there is none
   */
  protected final String getCriteriaValue(StringField field) {
    return (criteria == null) ? null : criteria.getString(field);
  }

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
    String key = queryClassName + '|' + (language == null ? "" : language.getId().getTrimmedValue());
    if (criteria != null && !criteria.getAttributes().isEmpty()) {
      key += '|' + new TreeMap<String, Object>(criteria.getAttributes()).toString();
    }
    return key;
  }

  /**
   * Forgets the lists of the query class, in every language.
   */
  protected static void flushCache(String queryClassName) {
    String prefix = queryClassName + '|';
    cache.keySet().removeIf(each -> each.startsWith(prefix));
  }
}
