package com.norritec.base.api.globalContext;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.UiContextFieldsLookup;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The fields of the global (UI) context: the active values of the UI context fields lookup, each
 * known by the value name of its lookup value (e.g. MIGR_REQ_CD), which is the name the pages use
 * for the context field. The fields are read once, in a read-only session.
 */
public final class GlobalContextHelper {

  private static final Logger logger = LoggerFactory.getLogger(GlobalContextHelper.class);

  /**
   * The context fields by name, in name order; null until the first successful load.
   */
  private static Map<String, UiContextFieldsLookup> lookupsByContextField;

  private static final Object LOCK = new Object();

  private GlobalContextHelper() {
  }

  /**
   * Reads the context fields (at application start).
   */
  public static void initialize() {
    ensureInitialized();
  }

  /**
   * Reads the context fields unless they have been read already. Concurrent first callers wait for
   * one load; a failed load is tried again by the next call.
   */
  public static void ensureInitialized() {
    synchronized (LOCK) {
      if (lookupsByContextField != null) {
        return;
      }
      lookupsByContextField = readContextFields();
    }
  }

  /**
   * The context fields (UiContextFieldsLookup values), in name order.
   */
  public static Iterator<UiContextFieldsLookup> fieldNameIterator() {
    ensureInitialized();
    return lookupsByContextField.values().iterator();
  }

  /**
   * The context field with the given name (the value name of its lookup value); null when there is
   * no such field.
   */
  public static UiContextFieldsLookup getLookupByContextField(String fieldName) {
    ensureInitialized();
    return fieldName == null ? null : lookupsByContextField.get(fieldName.trim());
  }

  private static Map<String, UiContextFieldsLookup> readContextFields() {
    SessionExecutable<Map<String, UiContextFieldsLookup>> executable =
        new SessionExecutable<Map<String, UiContextFieldsLookup>>() {
          @Override
          public Map<String, UiContextFieldsLookup> execute() {
            String lookupFieldName = LookupHelper.getLookupInstance(UiContextFieldsLookup.class, "").fieldName().trim();
            LookupField lookupField = new LookupField_Id(lookupFieldName).getEntity();
            if (lookupField == null) {
              throw LoggedException.raised(logger, "Lookup field " + lookupFieldName + " of the UI context fields does not exist");
            }
            Map<String, UiContextFieldsLookup> result = new TreeMap<String, UiContextFieldsLookup>();
            for (String each : lookupField.getActiveRawValues()) {
              UiContextFieldsLookup lookup = LookupHelper.getLookupInstance(UiContextFieldsLookup.class, each);
              LookupValue lookupValue = lookup.getLookupValue();
              String contextFieldName = lookupValue == null ? lookup.trimmedValue() : lookupValue.getValueName().trim();
              logger.debug("Added UI context field '" + contextFieldName + "'");
              result.put(contextFieldName, lookup);
            }
            return Collections.unmodifiableMap(result);
          }
        };
    try {
      return executable.doInReadOnlySession(GlobalContextHelper.class.getSimpleName());
    } catch (RuntimeException e) {
      throw LoggedException.wrap(logger, "Unable to read the UI context fields", e);
    }
  }
}
