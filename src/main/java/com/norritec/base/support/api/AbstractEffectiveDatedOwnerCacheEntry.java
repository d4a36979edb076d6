package com.norritec.base.support.api;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A cached object (e.g. an algorithm) with versions that take effect on given dates. The versions
 * are read once, on first use. As a business object, an entry reports its errors to the current
 * session and creates the components it caches.
 *
 * @param <K> the key of the owner
 * @param <V> the cached version
 */
public abstract class AbstractEffectiveDatedOwnerCacheEntry<K, V extends AbstractEffectiveDatedOwnerCacheEntry.EffectiveDatedEntry>
    extends GenericBusinessObject {

  /**
   * A version of the owner, in effect from its effective date until the next version's.
   */
  public interface EffectiveDatedEntry {
    Date getEffectiveDate();
  }

  private final K ownerId;
  private volatile SortedMap<Date, V> entriesByDate;

  protected AbstractEffectiveDatedOwnerCacheEntry(K ownerId) {
    this.ownerId = ownerId;
  }

  /**
   * Reads the versions of the owner.
   */
  protected abstract List<V> getEffectiveDatedEntries(K theId);

  /**
   * The versions by effective date, earliest first.
   */
  protected Map<Date, V> getEntriesByDateMap() {
    SortedMap<Date, V> result = entriesByDate;
    if (result == null) {
      synchronized (this) {
        result = entriesByDate;
        if (result == null) {
          result = new TreeMap<Date, V>();
          for (V each : getEffectiveDatedEntries(ownerId)) {
            result.put(each.getEffectiveDate(), each);
          }
          result = Collections.unmodifiableSortedMap(result);
          entriesByDate = result;
        }
      }
    }
    return result;
  }

  /**
   * The version in effect on the given date: the one with the latest effective date on or before
   * it; null when none has taken effect yet.
   */
  protected V getEntryEffectiveOn(Date date) {
    SortedMap<Date, V> earlier = ((SortedMap<Date, V>) getEntriesByDateMap()).headMap(date.addDays(1));
    return earlier.isEmpty() ? null : earlier.get(earlier.lastKey());
  }

  /**
   * The version in effect on the session's process date.
   */
  protected V getActiveDatedEntry() {
    Session session = SessionHolder.getSession();
    DateTime processDateTime = session == null ? DateTime.getSystemDateTime() : session.getProcessDateTime();
    return getEntryEffectiveOn(processDateTime.getDate());
  }
}
