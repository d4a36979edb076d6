package com.norritec.base.web.common.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.domain.portal.portalPage.PortalOption;
import com.norritec.base.domain.portal.portalPage.PortalPage_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.context.WebApplicationContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The options of portals (related portals, the foreign key reference of the page information, page
 * actions) as the portal page script reads them: a JSON object with one member a portal option
 * type, the values of that type in sequence order, e.g.
 * <code>{"F1RP": ["CI_ACCOUNT"], "F1PA": ["bpa1", "bpa2"]}</code>. Cached by portal until the
 * cache is flushed.
 */
public final class PortalOptionWebCache implements ApplicationCache {

    private static final PortalOptionWebCache INSTANCE = new PortalOptionWebCache();

    private final Map<String, String> optionsByPortal = new ConcurrentHashMap<>();

    private PortalOptionWebCache() {
        WebApplicationContext.getContext().registerCache(this);
    }

    @Override
    public String getName() {
        return "PortalOptionWebCache";
    }

    @Override
    public void flush() {
        optionsByPortal.clear();
    }

    /**
     * @return the options of the portal as a JSON object; an empty one when it has none
     */
    public static String getPortalOptionInfo(String portalCode) {
        String key = portalCode.trim();
        return INSTANCE.optionsByPortal.computeIfAbsent(key, PortalOptionWebCache::readOptions);
    }

    private static String readOptions(final String portalCode) {
        Map<String, List<String>> options = new SessionExecutable<Map<String, List<String>>>() {
            @Override
            public Map<String, List<String>> execute() {
                Query<PortalOption> query = createQuery("from PortalOption portalOption where portalOption.id.portal = :portal "
                        + "order by portalOption.id.portalOptionType, portalOption.id.sequence", "PortalOptionWebCache");
                query.bindId("portal", new PortalPage_Id(portalCode));
                Map<String, List<String>> result = new LinkedHashMap<>();
                for (PortalOption each : query.list()) {
                    String type = each.getId().getPortalOptionType().trimmedValue();
                    result.computeIfAbsent(type, k -> new ArrayList<>()).add(each.getPortalOptionValue());
                }
                return result;
            }
        }.doInReadOnlySession();
        return toJSON(options);
    }

    static String toJSON(Map<String, List<String>> options) {
        StringBuilder json = new StringBuilder("{");
        boolean firstType = true;
        for (Map.Entry<String, List<String>> each : options.entrySet()) {
            if (!firstType) {
                json.append(", ");
            }
            firstType = false;
            json.append('"').append(WebStringUtilities.asJSON(each.getKey())).append("\": [");
            boolean firstValue = true;
            for (String value : each.getValue()) {
                if (!firstValue) {
                    json.append(", ");
                }
                firstValue = false;
                json.append('"').append(WebStringUtilities.asJSON(value == null ? "" : value.trim())).append('"');
            }
            json.append(']');
        }
        return json.append('}').toString();
    }
}
