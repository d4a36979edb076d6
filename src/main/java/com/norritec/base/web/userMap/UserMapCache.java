/*
 * Caches UI map HTML in one map keyed by map id and language, and every read or write of that map
 * happens inside a synchronized method. The runtime getMap returns an entry that exists and is not
 * stale; otherwise it builds the HTML with buildEnhancedHtml and stores it. getMapPureHTML keeps
 * its own entries under a suffixed key and stores the map's HTML enhanced only with ora
 * attributes. The getMap overload that takes an invocation mode builds the HTML on every call
 * without using the cache, and flush empties the whole cache.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.base.web.schemaView.SchemaViewHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A cache of UserMaps (html)
 * 
 */
public final class UserMapCache implements ApplicationCache {

    /**
     * Created when the class loads; its constructor registers it as an application cache with the
     * web application context.
     */
    private static final UserMapCache INSTANCE = new UserMapCache();
    /**
     * Keys are map id plus language code: id "M1" with language "ENG" gives "M1ENG". A plain
     * HashMap, so it must only be touched under the instance lock.
     */
    private final Map<String, CachedUIMapEntry<String>> uiMapsByLanguage = new HashMap<String, CachedUIMapEntry<String>>();

    private UserMapCache() {
        WebApplicationContext.getContext().registerCache(this);
    }

    /**
     * Get the map. This can cause a database call.<br>
     */
    public static String getMap(String schemaType, String id, IRequestContext requestContext) {
        return INSTANCE.privateGetMap(schemaType, id, requestContext);
    }

    public static String getMap(String schemaType, String id, IRequestContext requestContext,
            UserMapInvocationMode invocationMode) {
        // Neither reads nor writes the cache, so each call fetches and rebuilds the map for the
        // given mode.
        return INSTANCE.getUIMapForTest(schemaType, id, requestContext, invocationMode);
    }

    private String getUIMapForTest(String schemaType, String id, IRequestContext requestContext,
            UserMapInvocationMode invocationMode) {
        return buildEnhancedHtml(schemaType, id, requestContext, invocationMode);
    }

    public static String getMapPureHTML(String schemaType, String id, IRequestContext requestContext) {
        return INSTANCE.privateGetPureHTML(schemaType, id, requestContext);
    }

    /**
     * Private access to the parameters as described in {@link #getMap(String, String, IRequestContext)}
     * 
     */
    private synchronized String privateGetMap(String schemaType, String id, IRequestContext requestContext) {
        // Cached runtime lookups always use RUNTIME_MAP_INVOCATION.
        return privateGetMap(schemaType, id, requestContext, UserMapInvocationMode.RUNTIME_MAP_INVOCATION);
    }

    private synchronized String privateGetMap(String schemaType, String id, IRequestContext requestContext,
            UserMapInvocationMode invocationMode) {
        // Null or empty language codes fall back to "ENG".
        String languageCode = "ENG";
        if (requestContext.getLanguageCode() != null && !requestContext.getLanguageCode().isEmpty()) {
            languageCode = requestContext.getLanguageCode();
        }
        CachedUIMapEntry<String> cachedUIMapEntry = null;

        // schemaType is not part of the key, so calls for the same id and language share one entry
        // whatever schemaType they pass.
        String accessKey = id + languageCode;
        cachedUIMapEntry = uiMapsByLanguage.get(accessKey);
        // if exists and is not stale, return
        if (cachedUIMapEntry != null && !cachedUIMapEntry.isEntryStale()) {
            return cachedUIMapEntry.getCachedValue();
        }

        String html = null;

        // Runs on a miss or a stale entry and replaces it. The lock is held during the build, so
        // other callers wait.
        html = buildEnhancedHtml(schemaType, id, requestContext, invocationMode);
        // store it
        uiMapsByLanguage.put(accessKey, new CachedUIMapEntry<String>(html));

        return html;
    }

    private synchronized String privateGetPureHTML(String schemaType, String id, IRequestContext requestContext) {
        // Uses the raw language code with no "ENG" fallback. For example, id "M1" and "ENG" give
        // "M1ENG___ORAHTMLONLY", which cannot clash with the runtime key "M1ENG".
        String modifiedId = id + requestContext.getLanguageCode() + "___ORAHTMLONLY";
        CachedUIMapEntry<String> cachedUIMapEntry = uiMapsByLanguage.get(modifiedId);
        if (cachedUIMapEntry != null && !cachedUIMapEntry.isEntryStale()) {
            return cachedUIMapEntry.getCachedValue();
        }
        // Fetched without an invocation mode, unlike buildEnhancedHtml.
        UiMapDescriptor uiMapDescriptor = UIMapRetrieverHelper.fetchUIMap(id, requestContext);

        String originalHtml = uiMapDescriptor.getHtmlDefn();
        String enhancedPureHTML = UserMapHTMLProcessor.addOraAttributesForHtmlFragment(id, schemaType, originalHtml,
                requestContext);

        CachedUIMapEntry<String> entry = new CachedUIMapEntry<String>(enhancedPureHTML);
        uiMapsByLanguage.put(modifiedId, entry);

        return enhancedPureHTML;

    }

    private String buildEnhancedHtml(String schemaType, String id, IRequestContext requestContext,
            UserMapInvocationMode invocationMode) {
        UiMapDescriptor uiMapDescriptor = null;
        uiMapDescriptor = UIMapRetrieverHelper.fetchUIMap(id, invocationMode, requestContext);

        String originalHtml = uiMapDescriptor.getHtmlDefn();
        // F1FL and F1XL maps are full documents. They get the static script and a title, then are
        // converted from XHTML to HTML and returned without the fragment script.
        if ("F1FL".equals(uiMapDescriptor.getUiMapType())
                || "F1XL".equals(uiMapDescriptor.getUiMapType())) {
            originalHtml = UserMapHTMLProcessor.addStaticJavascript(id, schemaType, originalHtml, requestContext);
            // make sure the page has a title
            originalHtml = addValidTitle(originalHtml, uiMapDescriptor.getDesc());
            return SchemaViewHelper.xHtmlToHtml(originalHtml, uiMapDescriptor.getUiMapType(), requestContext);
        } else if ("F1XR".equals(uiMapDescriptor.getUiMapType())) {
            originalHtml = DocTypeProcessor.addRootStartEndTag(originalHtml);
            originalHtml = SchemaViewHelper.xHtmlToHtml(originalHtml, uiMapDescriptor.getUiMapType(), requestContext);
            originalHtml = DocTypeProcessor.removeDocTypeAndRootTag(originalHtml);
        }

        // F1XR and all other types finish here with the fragment script.
        return UserMapHTMLProcessor.addStaticJavascriptForHtmlFragment(id, schemaType, originalHtml, requestContext);
    }

    /**
     * Removes both runtime and pure-HTML entries.
     */
    public synchronized void flush() {
        uiMapsByLanguage.clear();
    }

    public String getName() {
        return UserMapCache.class.getSimpleName();
    }

    /**
     * Checks in order. If TITLE_TAG matches, the HTML is returned unchanged. Otherwise the first
     * EMPTY_TITLE_TAG match, then the first EMPTY_TITLE_TAG_SELF_CLOSE match, is replaced with a
     * title holding the HTML-converted description. If neither matches, the title goes after the
     * first "<head>" plus newline. If none of these apply, the input comes back unchanged.
     */
    private String addValidTitle(String enhancedHtml, String desc) {
        Matcher matcher = Constants.TITLE_TAG.matcher(enhancedHtml);
        StringBuffer mainBuffer = new StringBuffer();
        if (!matcher.find()) {
            matcher = Constants.EMPTY_TITLE_TAG.matcher(enhancedHtml);
            String sanitizedDesc = WebStringUtilities.asHTML(desc);
            if (matcher.find()) {
                // quoteReplacement keeps any "$" or "\" in the description literal instead of
                // reading them as group references.
                matcher.appendReplacement(mainBuffer, Matcher.quoteReplacement("<title>" + sanitizedDesc + "</title>"));
                matcher.appendTail(mainBuffer);
                return mainBuffer.toString();
            } else {
                matcher = Constants.EMPTY_TITLE_TAG_SELF_CLOSE.matcher(enhancedHtml);
                if (matcher.find()) {
                    matcher.appendReplacement(mainBuffer, Matcher.quoteReplacement("<title>" + sanitizedDesc + "</title>"));
                    matcher.appendTail(mainBuffer);
                    return mainBuffer.toString();
                } else {
                    // Needs an exact "<head>" followed by "\n"; a "<head>\r\n" or "<head >" would
                    // not match. The title is inserted only if "<title>" appears nowhere in the
                    // HTML.
                    matcher = Pattern.compile("<head>\n").matcher(enhancedHtml);
                    if (matcher.find()) {
                        Matcher titleMatcher = Pattern.compile("<title>").matcher(enhancedHtml);
                        if (!titleMatcher.find()) {
                            matcher.appendReplacement(mainBuffer, Matcher.quoteReplacement("<head>\n<title>" + sanitizedDesc + "</title>"));
                            matcher.appendTail(mainBuffer);
                            return mainBuffer.toString();
                        }
                    }

                }
            }
        }
        return enhancedHtml;
    }
}
