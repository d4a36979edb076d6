package com.norritec.base.api;

/**
 * Tagging interface that indicates that when {@link ApplicationCache#flush()} is called that the
 * cache should not be flushed. Instead entries are only removed from the cache by name.
 * <p>
 * <strong>WARNING: IF YOU DO NOT KNOW WHAT THIS MEANS AND WHAT THE ISSUES ARE THEN THIS IS NOT FOR
 * YOU.</strong>
 * </p>
 */
public interface CacheFlushableOnlyByName {

}
