/*
 * Keeps shared, precomputed NumberFieldValue objects for the whole numbers from 0 up to a field's
 * maximum, capped at 20,000, so common values can be looked up instead of rebuilt. create accepts
 * only scale-zero metadata whose maximum is positive and fits in a long. It then reuses a cache
 * already built for byte-compatible metadata or fills a new one. The static list of caches is only
 * touched under the class lock.
 */
package com.norritec.base.api.program.md;

import com.norritec.base.support.program.types.buffers.FieldValueBuffer;
import com.norritec.base.support.program.types.values.NumberFieldValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Cache for Numbers as an optimization of the number formatting.
 */
public class NumberFieldCache {

    private static final int                    CACHE_SIZE      = 20_000;
    private static final List<CacheHolder>      ALL_CACHES      = new ArrayList<>();

    private final NumberFieldValue[]            cachedValues    = new NumberFieldValue[CACHE_SIZE];

    public NumberFieldValue get(long possibleNumber) {
        // The number is its own index: 42 returns cachedValues[42], while -1 or 20000 return null,
        // as do slots at or above the field's maximum.
        if (possibleNumber < CACHE_SIZE && possibleNumber >= 0) {
            return cachedValues[(int) possibleNumber];
        }
        return null;
    }

    public NumberFieldValue get(BigDecimal possibleNumber) {
        // A value like 5.0 has scale 1 and returns null even though it equals 5.
        if (possibleNumber.scale() != 0) {
            return null;
        }

        try {
            long longValue = possibleNumber.longValueExact();
            return get(longValue);
        } catch (ArithmeticException e) {
            return null;
        }
    }

    /**
     * Creates cache if it should be able to be reused. Note that anything too large will not be cached
     */
    public static NumberFieldCache create(NumberFieldMD md) {
        if (!isEligbleToCache(md)) {
            return null;
        }
        return returnFromCache(md);
    }

    private static boolean isEligbleToCache(NumberFieldMD md) {

        // Fractional fields are not cached because the array is indexed by whole numbers.
        if (md.getScale() != 0) {
            return false;
        }

        try {
            long maxValue = md.getMaxValue().longValueExact();
            return maxValue > 0;
        } catch (ArithmeticException e) {
            return false;
        }
    }

    private static synchronized NumberFieldCache returnFromCache(NumberFieldMD md) {

        for (CacheHolder aHolder : ALL_CACHES) {
            // Byte-compatible metadata share one cache, whose bytes were computed for the first
            // such metadata.
            if (aHolder.cachedMd.isByteCompatibleWith(md)) {
                return aHolder.cache;
            }
        }

        NumberFieldCache newCache = new NumberFieldCache();
        // A maximum of 999 fills indexes 0 to 998; any larger maximum fills all 20,000 slots.
        int maxIdx = Math.min(CACHE_SIZE, (int) md.getMaxValue().longValueExact());
        for (int i = 0; i < maxIdx; i++) {
            NumberFieldValue newFieldValue = new NumberFieldValue(BigDecimal.valueOf(i));
            char[] valueChars = newFieldValue.getBytes(md);

            // Pre-calculate the alphabetic, numeric, spaces and zeros flags.
            boolean readOnly = false;
            FieldValueBuffer buffer = new FieldValueBuffer(valueChars, readOnly);
            newFieldValue.setIsAlphabetic(buffer.isAlphabetic());
            // Each check scans the buffer, so rewind resets it before the next one.
            buffer.rewind();

            newFieldValue.setIsNumeric(buffer.isNumeric());
            buffer.rewind();

            newFieldValue.setIsSpaces(buffer.isSpaces());
            buffer.rewind();

            newFieldValue.setIsZeros(buffer.isZeros());

            newCache.cachedValues[i] = newFieldValue;
        }
        // The cache is added only after every slot is filled.
        ALL_CACHES.add(new CacheHolder(md, newCache));
        return newCache;
    }

    private static class CacheHolder {
        private final NumberFieldMD<?> cachedMd;
        private final NumberFieldCache cache;

        public CacheHolder(NumberFieldMD md, NumberFieldCache newCache) {
            this.cachedMd = md;
            this.cache = newCache;
        }

    }

}
