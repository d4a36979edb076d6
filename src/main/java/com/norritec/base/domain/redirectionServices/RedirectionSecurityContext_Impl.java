/*
 * Stores security context entries in a HashMap keyed by string. Each ExtendedLookupValue overload
 * turns its key into a string with fetchIdValue, so lookup keys and plain strings reach the same
 * entries. For example, put(lookup, "x") followed by get(lookup.fetchIdValue()) returns "x".
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of <code>RedirectionSecurityContext</code> that wraps a HashMap. See {@link RedirectionSecurityContext}.
 */
@SuppressWarnings("serial")
public class RedirectionSecurityContext_Impl extends GenericBusinessComponent implements RedirectionSecurityContext {
	private static final Logger logger = LoggerFactory.getLogger(RedirectionSecurityContext.class);
	/**
	 * Keys are id values or raw strings, and this same map is the one getContext returns.
	 */
	private final Map<String, String> context = new HashMap<String,String>();

	/**
	 * @see com.norritec.base.domain.redirectionServices.RedirectionSecurityContext#get(com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue)
	 */
	@Override
	public String get(ExtendedLookupValue lookupKey) {
		// The lookup key must not be null, because fetchIdValue is called on it. The call returns
		// null both for an absent key and for a key stored with a null value.
		return context.get(lookupKey.fetchIdValue());
	}

	/**
	 * @see com.norritec.base.domain.redirectionServices.RedirectionSecurityContext#get(java.lang.String)
	 */
	@Override
	public String get(String key) {
		return context.get(key);
	}

	/**
	 * @see com.norritec.base.domain.redirectionServices.RedirectionSecurityContext#put(com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue, java.lang.String)
	 */
	@Override
	public void put(ExtendedLookupValue lookupKey, String value) {
		// This replaces any value already stored under the same id value.
		context.put(lookupKey.fetchIdValue(), value);
	}

	/**
	 * @see com.norritec.base.domain.redirectionServices.RedirectionSecurityContext#put(java.lang.String, java.lang.String)
	 */
	@Override
	public void put(String key, String value) {
		context.put(key, value);
	}

	/**
	 * @see com.norritec.base.domain.redirectionServices.RedirectionSecurityContext#putIfAbsent(java.lang.String, java.lang.String)
	 */
	@Override
	public void putIfAbsent(String key, String value) {
		// Because HashMap.containsKey is true for a key whose stored value is null, such an entry
		// counts as present and is not overwritten.
		if (!containsKey(key)) {
			put(key, value);
		}
	}

	/**
	 * @see com.norritec.base.domain.redirectionServices.RedirectionSecurityContext#containsKey(com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue)
	 */
	@Override
	public boolean containsKey(ExtendedLookupValue lookupKey) {
		return context.containsKey(lookupKey.fetchIdValue());
	}

	/**
	 * @see com.norritec.base.domain.redirectionServices.RedirectionSecurityContext#containsKey(java.lang.String)
	 */
	@Override
	public boolean containsKey(String key) {
		return context.containsKey(key);
	}

	/**
	 * @see com.norritec.base.domain.redirectionServices.RedirectionSecurityContext#getContext()
	 */
	@Override
	public Map<String, String> getContext() {
		// Returns the backing map itself rather than a copy, so changes made through it change
		// this context.
		return context;
	}
}
