package com.norritec.base.web.dynamicui;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * This is the cache of all the HTML Holders.
 * It is an application scoped cache, registered in the context holder.
 * <p/>
 */
public final class LanguageIndependentXSLPageCache implements ApplicationCache {

	// a single global lock guards the flush of the cache.
	private static ConcurrentMap<String, LanguageIndependentXSLPage> uiPageCache = new ConcurrentHashMap<String, LanguageIndependentXSLPage>();
	private static Object _lock = new Object();
	/**
	 * Creating INSTANCE registers the cache with the context when the class loads; flushCaches
	 * finds it by the name getName returns.
	 */
	private static final LanguageIndependentXSLPageCache INSTANCE = new LanguageIndependentXSLPageCache();

	private LanguageIndependentXSLPageCache() {
		ContextHolder.getContext().registerCache(this);
	}

	public String getName() {
		return "LanguageIndependentXSLPageCache";
	}

	public static LanguageIndependentXSLPage getPageLanguageXSLHolder(String navigationKey) {
		return INSTANCE.privateGetPageLanguageXSLHolder(navigationKey);
	}

	private LanguageIndependentXSLPage privateGetPageLanguageXSLHolder(String navigationKey) {
		LanguageIndependentXSLPage htmlHolder = uiPageCache.get(navigationKey);
		if (htmlHolder == null) {
			htmlHolder = new LanguageIndependentXSLPage();

			// Two threads racing on the same key both end up with the holder that was stored
			// first; the other new instance is discarded.
			LanguageIndependentXSLPage oldHtmlHolder = uiPageCache.putIfAbsent(navigationKey, htmlHolder);
			if (oldHtmlHolder != null)
				htmlHolder = oldHtmlHolder;
		}

		return htmlHolder;
	}

	/**
	 * This can be called any time-- for example, while a user is
	 * accessing the cache. There is a single lock to assure the operation
	 * is atomic across the entire Map.
	 */
	public void flush() {
		// Only flush takes _lock. Lookups and putIfAbsent never take it, so they never wait for a
		// flush.
		synchronized (_lock) {
			uiPageCache.clear();
		}
	}

}
