package com.norritec.base.support.api;

public abstract class AbstractEffectiveDatedOwnerCacheEntry<K, V> {
}
