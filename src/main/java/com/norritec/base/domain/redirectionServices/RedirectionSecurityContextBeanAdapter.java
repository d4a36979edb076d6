/*
 * Converts a RedirectionSecurityContext to and from a plain map of strings, keyed by each lookup
 * value's id value. Both directions walk the active lookup values from
 * RedirectionSecurityContextHelper, so only keys in that list are carried across. A null context
 * becomes a null map, and a null map becomes a null context.
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.algorithms.BeanAdapter;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RedirectionSecurityContextBeanAdapter implements BeanAdapter<RedirectionSecurityContext> {
	
	/**
	 * Keyed by fetchIdValue of each lookup value. After init(null) this field is null, which is
	 * how toAdapted knows to return null.
	 */
	private Map<String,String> contextValues = new HashMap<String,String>();

	@Override
	public void init(RedirectionSecurityContext adaptedContext) {
		if (adaptedContext == null) {
			contextValues = null;
		}else {
			Iterator<ExtendedLookupValue> iterator = RedirectionSecurityContextHelper.contextValueIterator();
			while(iterator.hasNext()) {
				ExtendedLookupValue contextLookupKey = iterator.next();
				String contextKey = contextLookupKey.fetchIdValue();
				// Only active lookup keys are copied. If the context holds keys A and B but only A
				// is active, the map gets only A's value.
				if (adaptedContext.containsKey(contextLookupKey)) {
					String contextValue = adaptedContext.get(contextLookupKey);
					contextValues.put(contextKey, contextValue);
				}
			}
		}
	}

	@Override
	public RedirectionSecurityContext toAdapted() {
		if (contextValues == null) {
			return null;
		}
		RedirectionSecurityContext securityContext = RedirectionSecurityContext.Factory.newInstance();
		Iterator<ExtendedLookupValue> iterator = RedirectionSecurityContextHelper.contextValueIterator();
		while(iterator.hasNext()) {
			ExtendedLookupValue contextLookupKey = iterator.next();
			String contextKey = contextLookupKey.fetchIdValue();
			// The map entries whose keys do not match an active lookup id value are dropped when
			// the context is rebuilt.
			if (contextValues.containsKey(contextKey)) {
				String contextValue = contextValues.get(contextKey);
				securityContext.put(contextLookupKey, contextValue);
			}
		}		
		return securityContext;
	}


	public Map<String,String> getContextValues() {
		return contextValues;
	}


	public void setContextValues(Map<String,String> contextValues) {
		this.contextValues = contextValues;
	}



}
