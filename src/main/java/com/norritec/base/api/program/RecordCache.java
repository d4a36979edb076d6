package com.norritec.base.api.program;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.base.support.program.types.SingleField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class provides a method to setup a lookup cache table that takes a copybook and a list of fields in that
 * copybook to be used as the key to the cache. The key must be composed of copybook fields.
 *
 * All information stored is stored as a thread local and only available to the current thread.
 *
 * @param <R> Type of the record
 * @see com.norritec.base.api.program.types.Record
 */
public final class RecordCache<R extends Record> {

    private static final Logger logger = LoggerFactory.getLogger(RecordCache.class);
    private final Class<R> recordClass;
    /**
     * Each thread sees only its own map, created lazily by setCache. clear empties the map but
     * leaves it attached to the thread.
     */
    private final ThreadLocal<Map<Key, R>> lookupCacheByKey =
        new ThreadLocal<Map<Key, R>>();
    private final RecordFactory<R> copybookFactory;

    public RecordCache(Class<R> recordClazz) {
        recordClass = recordClazz;
        copybookFactory = RecordFactory.getFactory(recordClass);
    }

    /**
     * This method is used to add a result in the cache table. Once a record is added to the cache, it cannot be
     * modified.
     *
     * @param record The record to be cached
     * @param fields List of fields on the record to use as the key
     */
    public void setCache(final R record, final SingleField... fields) {

        // The key is taken from the fields' contents at this moment. A later lookup must pass the
        // same fields in the same order.
        final Key cacheKey = new Key(fields);
        Map<Key, R> lookupCacheMap = lookupCacheByKey.get();

        if (lookupCacheMap == null) {
            lookupCacheMap = new HashMap<Key, R>();
            lookupCacheByKey.set(lookupCacheMap);
        }

        final R cachedRecord = lookupCacheMap.get(cacheKey);

        if (cachedRecord == null) {
            // The stored entry is a separate instance from the factory, not the caller's record
            // object.
            final R clonedCopybook = copybookFactory.newInstance();
            clonedCopybook.setRaw(record);

            final Key cloneCacheKey = new Key(fields);
            lookupCacheMap.put(cloneCacheKey, clonedCopybook);
        } else {
            // A second setCache with an equal key throws rather than replacing the entry.
            throw LoggedException.raised(logger, "Update to the cache record is not supported.");
        }
    }

    /**
     * This method checks if the record is in the cache and if so it returns true and the cached value passed as the
     * first parameter. If the cached value is not in the cache it returns false and the record that was passed as the
     * first parameter is unaffected and remains with the same value when the method was called.
     *
     * @param record The record passed in is where the cached result will be returned.
     * @param fields List of fields to be used as the key (must match exactly)
     * @return true if the record object passed in was found in the cache.
     */
    public boolean applyCache(final R record, final SingleField... fields) {
        final Map<Key, R> lookupCacheMap = lookupCacheByKey.get();

        if (lookupCacheMap == null) {
            return false;
        }

        final Key cacheKey = new Key(fields);
        final R cachedRecord = lookupCacheMap.get(cacheKey);

        if (cachedRecord == null) {
            return false;
        } else {
            // Only a hit changes the caller's record. On a miss it is left untouched.
            record.setRaw(cachedRecord);
            return true;
        }
    }

    /**
     * Clears the current thread's cache.
     */
    public void clear() {
        final Map<Key, R> map = lookupCacheByKey.get();

        if (map != null) {
            map.clear();
        }
    }

    public static class Key {

        private final char[][] charArrays;
        /**
         * Integer.MIN_VALUE marks "not computed". It is volatile so a hash stored by one thread is
         * visible to others.
         */
        private volatile int hashCode = Integer.MIN_VALUE;

        /**
         * Constructor used for key based on fields from a copybook.
         *
         * @param fields list of copybook fields to be used as the key
         */
        public Key(SingleField... fields) {
            charArrays = getCharArrays(fields);
        }

        private char[][] getCharArrays(final SingleField... inFields) {
            final char[][] tempCharArrays = new char[inFields.length][];
            int index = 0;

            for (SingleField field : inFields) {
                // One char array per field, kept in argument order, so the same fields in a
                // different order form a different key.
                tempCharArrays[index] = field.getFWImpl().getBytes();
                index++;
            }

            return tempCharArrays;
        }

        @Override
        public int hashCode() {

            // Integer.MIN_VALUE marks a hash that has not been computed yet
            if (hashCode == Integer.MIN_VALUE) {
                final HashCodeBuilder builder = new HashCodeBuilder();
                builder.append(charArrays);
                hashCode = builder.toHashCode();
            }

            return hashCode;
        }

        @Override
        public boolean equals(Object otherObject) {

            // Requires the exact same class, so a subclass of Key never equals a Key.
            if (otherObject.getClass() != getClass()) {
                return false;
            }

            final Key other = (Key) otherObject;
            final EqualsBuilder builder = new EqualsBuilder();
            builder.append(charArrays, other.charArrays);
            return builder.isEquals();
        }

    }

}
