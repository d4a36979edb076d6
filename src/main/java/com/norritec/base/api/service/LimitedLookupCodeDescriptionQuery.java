/*
 * Fills a code/description list with the active lookup values of one field in the session's
 * context language, sorted by description. A subclass supplies the field name and may narrow the
 * result to a set of allowed lookups. A null allowed set means every value of the field is listed.
 */
package com.norritec.base.api.service;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.EffectiveStatusLookup;
import com.norritec.base.domain.common.lookup.LookupValue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class LimitedLookupCodeDescriptionQuery<L extends Lookup> extends
    CodeDescriptionQuery {

  protected static final String LOOKUP_VALUE = "lookupValue";
  protected static final String LOOKUP_DESCRIPTION = "lookupDescription";

  @SuppressWarnings("unchecked")
  @Override
  protected void populateList() {
    // The field name is joined into the query text itself, while language and status are bound as
    // parameters.
    Query<QueryResultRow> query =
        this.createQuery("from LookupValue_Language as lookupValueLang "
            + "where lookupValueLang.id.parent.id.fieldName.id = '" + this.getFieldName() + "' "
            + "and lookupValueLang.id.language = :language "
            + "and lookupValueLang.id.parent.effectiveStatus = :active ", getClass().getSimpleName());
    query.bindEntity("language", this.getActiveContextLanguage());
    query.bindLookup("active", EffectiveStatusLookup.constants.ACTIVE);
    query.addResult(LOOKUP_VALUE, "lookupValueLang.id.parent");
    query.addResult(LOOKUP_DESCRIPTION, "lookupValueLang.description");
    query.orderBy(LOOKUP_DESCRIPTION);

    List<QueryResultRow> allSourceFieldTypes = query.list();

    Set<String> limitedRawValues = getLimitedRawValues();

    for (QueryResultRow resultRow : allSourceFieldTypes) {
      LookupValue lookupValue = resultRow.getEntity(LOOKUP_VALUE, LookupValue.class);
      // Trimmed so that padded stored values match the trimmed values that getLimitedRawValues
      // collects. For example, "AB  " becomes "AB" and matches a lookup whose trimmedValue is
      // "AB".
      String rawValue = lookupValue.getId().getFieldValue().trim();

      // A null set keeps every row. An empty set keeps none, because contains is then always
      // false.
      if (limitedRawValues == null || limitedRawValues.contains(rawValue)) {
        String lookupDescription = resultRow.getString(LOOKUP_DESCRIPTION);
        addResult(rawValue, lookupDescription);
      }
    }
  }

  private Set<String> getLimitedRawValues() {
    Set<L> limitedLookupValues = this.getLimitedLookupValues();

    if (limitedLookupValues == null) {
      return null;
    }

    Set<String> limitedRawValues = new HashSet<String>();

    for (L lookup : limitedLookupValues) {
      // Uses trimmedValue so the set holds the same form that populateList compares against.
      limitedRawValues.add(lookup.trimmedValue());
    }

    return limitedRawValues;
  }

  /**
   * Return null to list all values of the field, or the lookups whose values should be kept.
   */
  protected abstract Set<L> getLimitedLookupValues();

  protected abstract String getFieldName();

}
