package com.norritec.shared.context;

/**
 * How the persistence layer's second-level cache is used for entities that allow caching.
 */
public enum L2CacheMode {
	/** no second-level caching */
	OFF,
	/** cached entities are read from the cache and never changed through it */
	READ_ONLY,
	/** cached entities are read from the cache and changes are written through it */
	READ_WRITE
}
