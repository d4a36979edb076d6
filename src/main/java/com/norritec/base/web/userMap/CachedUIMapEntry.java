package com.norritec.base.web.userMap;

import com.norritec.base.web.common.SelectValuesRepository;

import net.jcip.annotations.Immutable;

/**
 * Very simple class to hold a cached value together with its expiry time.
 * <p>
 * This class is immutable so it can be shared between threads without synchronization.
 * </p>
 */
@Immutable
public final class CachedUIMapEntry<T> {

	private final T cachedValue;
	private final long expiry;

	/**
	 * Read once at class load and treated as seconds; later changes to the configured age are not
	 * picked up.
	 */
	private final static long maxEntryAge = SelectValuesRepository.getMaxFieldValuesAge();

	public CachedUIMapEntry(T aCachedValue) {
		this.cachedValue = aCachedValue;
		this.expiry = calculateExpiryTime();
	}

	public T getCachedValue() {
		return cachedValue;
	}

	public long getExpiry() {
		return expiry;
	}

	/**
	 * @return true if the entry is older than the max entry age.
	 */
	public boolean isEntryStale() {
		// Strictly greater, so an entry is still fresh at exactly its expiry millisecond.
		return System.currentTimeMillis() > expiry;
	}

	/**
	 * @return the time in milliseconds when this entry should expire.
	 */
	private static long calculateExpiryTime() {
		// For example, an age of 600 gives an expiry of now plus 600000 ms.
		return (maxEntryAge * 1000) + System.currentTimeMillis();
	}
}
