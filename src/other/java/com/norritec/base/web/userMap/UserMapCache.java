/*
 * Caches the processed HTML of UI maps for the whole application, in one shared map guarded by the
 * instance lock. getMap stores the map with static JavaScript added, keyed by map id.
 * getMapPureHTML stores the version with only ora attributes added, under the id plus a suffix, so
 * one flush clears both. Entries are built on a miss while the lock is held, so concurrent lookups
 * wait for the database read and the HTML processing.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public final class UserMapCache implements ApplicationCache {
	
	private static Logger logger = LoggerFactory.getLogger(UserMapCache.class);
	private final static UserMapCache INSTANCE = new UserMapCache();

	/**
	 * Keyed by map id only. Language, schema type and request context are used only when building,
	 * so the request that builds an entry decides its content for every later caller until flush.
	 */
	private final Map<String, String> uiMapsByLanguage = new HashMap<String, String>();

	private UserMapCache() {
		ContextHolder.getContext().registerCache(this);
	}

	/**
	 * Returns the enhanced Html map, cached by map id
	 */
	public static String getMap(String schemaType, String id, RequestContext requestContext) {
		return INSTANCE.privateGetMap(schemaType, id, requestContext);
	}

	public static String getMapPureHTML(String schemaType, String id, RequestContext requestContext) {
		// schemaType is not used on this path, because the pure HTML is always built with F1MP.
		return INSTANCE.privateGetPureHTML(id, requestContext);
	}

	private synchronized String privateGetMap(String schemaType, String id, RequestContext requestContext) {
		String html = uiMapsByLanguage.get(id);
		if (html == null) {
			html = buildEnhancedHtml(schemaType, id, requestContext);
			uiMapsByLanguage.put(id, html);
		}
		return html;
	}

	/**
	 * Gets the html from ui map with only the ora attributes added, without the static javascript.
	 */
	private synchronized String privateGetPureHTML(final String id, final RequestContext requestContext) {

		// check first if already in cache
		String html = uiMapsByLanguage.get(id + "___ORAHTMLONLY");
		if (html != null) {
			return html;
		}

		// if not in cache, build up a new html
		html = new SessionExecutable<String>() {
			public String execute() {
				UiMapDescriptor uiMapDescriptor = UIMapRetrieverHelper.fetchUIMap(id);
				String originalHtml = uiMapDescriptor.getHtmlDefn();
				String enhancedPureHTML = UserMapHTMLProcessor.addOraAttributesForHtmlFragment(id,
						"F1MP", originalHtml, requestContext);
				// Stored from inside the session callback, and the outer method returns the same
				// string.
				uiMapsByLanguage.put(id + "___ORAHTMLONLY", enhancedPureHTML);
				return enhancedPureHTML;
			}
		}.doInReadOnlySession(requestContext);

		return html;
	}

	private String buildEnhancedHtml(final String schemaType, final String id, final RequestContext requestContext) {
		String enhancedHtml = new SessionExecutable<String>() {
			public String execute() {
				UiMapDescriptor uiMapDescriptor = UIMapRetrieverHelper.fetchUIMap(id);
				String originalHtml = uiMapDescriptor.getHtmlDefn();
				// Maps of type F1FL get the full-page JavaScript treatment; every other type is
				// handled as a fragment.
				if ("F1FL".equals(uiMapDescriptor.getUiMapType()))
					return UserMapHTMLProcessor.addStaticJavascript(id, schemaType, originalHtml, requestContext);
				else
					return UserMapHTMLProcessor.addStaticJavascriptForHtmlFragment(id, schemaType, originalHtml,
							requestContext);
			}
		}.doInReadOnlySession(requestContext);

		return enhancedHtml;
	}

	/**
	 * <b>INTERNAL:</b> Implementation of the flush() method in ApplicationCache.
	 */
	public synchronized void flush() {
		// Removes both kinds of entries, since they share one map.
		uiMapsByLanguage.clear();
	}

	/**
	 * <b>INTERNAL:</b> Implementation of the getName() method in ApplicationCache.
	 */
	public String getName() {
		return "UserMapCache";
	}
}
