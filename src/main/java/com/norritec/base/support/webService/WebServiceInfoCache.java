/*
 * Caches, per trimmed web service id, the URL and the operations read from the web service's
 * business object. On a miss, getWebService calls read, which runs in a read-only session. read
 * finds the business object id by query, reads the web service as that business object's instance
 * and hands the instance to toEntry. Entries stay until flush() empties the map; the constructor
 * registers the cache with the context.
 */
package com.norritec.base.support.webService;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.webService.WebService;
import com.norritec.base.domain.common.webService.WebService_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang3.StringUtils;

/**
 * The web service definitions (maintenance object F1-WEBSVC, whose data its business object
 * holds) as web service clients use them, cached by web service until the cache is flushed. The
 * business object gives the URL in its element <code>url</code> and the operations in its list
 * <code>operations</code>, each with <code>operation</code> (its name) and
 * <code>wsdlOperationName</code>.
 */
public final class WebServiceInfoCache implements ApplicationCache {

    static final String URL = "url";
    static final String OPERATIONS = "operations";
    static final String OPERATION = "operation";
    static final String WSDL_OPERATION_NAME = "wsdlOperationName";

    /**
     * The instance is created when the class loads, so the registerCache call in the constructor
     * needs a context at that moment.
     */
    private static final WebServiceInfoCache INSTANCE = new WebServiceInfoCache();

    private final Map<String, WebServiceCacheEntry> entries = new ConcurrentHashMap<>();

    private WebServiceInfoCache() {
        ContextHolder.getContext().registerCache(this);
    }

    @Override
    public String getName() {
        return "WebServiceInfoCache";
    }

    @Override
    public void flush() {
        // After a flush, the next getWebService for each id reads the definition again.
        entries.clear();
    }

    /**
     * @return the definition of the web service, null when it does not exist
     */
    public static WebServiceCacheEntry getWebService(WebService_Id id) {
        if (id == null || id.isNull()) {
            return null;
        }
        // The trimmed value is the key, so ids that differ only in padding share one entry.
        String key = id.getTrimmedValue();
        WebServiceCacheEntry entry = INSTANCE.entries.get(key);
        // The lookup and the put are separate steps, so two threads that miss at the same time may
        // both read; the later put stays.
        if (entry == null) {
            entry = read(id);
            // A web service that does not exist is not cached, so each call for it reads again; a
            // ConcurrentHashMap also accepts no null values.
            if (entry != null) {
                INSTANCE.entries.put(key, entry);
            }
        }
        return entry;
    }

    private static WebServiceCacheEntry read(final WebService_Id id) {
        return new SessionExecutable<WebServiceCacheEntry>() {
            @Override
            public WebServiceCacheEntry execute() {
                WebService webService = id.getEntity();
                if (webService == null) {
                    return null;
                }
                Query<QueryResultRow> query = createQuery("from WebService webService where webService.id = :webService",
                        "WebServiceInfoCache");
                query.bindId("webService", id);
                query.addResult("businessObject", "webService.businessObjectId");
                QueryResultRow row = query.firstRow();
                BusinessObject_Id businessObjectId = row == null ? null : (BusinessObject_Id) row.get("businessObject");
                // With no business object there is nothing to read, so the entry has no URL and no
                // operations; that entry is still cached.
                if (businessObjectId == null || businessObjectId.isNull()) {
                    return new WebServiceCacheEntry(id.getTrimmedValue(), null);
                }
                BusinessObjectInfo info = BusinessObjectInfoCache.getBusinessObjectInfo(businessObjectId);
                return toEntry(id.getTrimmedValue(), BusinessObjectDispatcher.readAsBOInstance(info, webService));
            }
        }.doAsReadOnlyInCurrentSessionIfAvailable(WebServiceInfoCache.class.getSimpleName());
    }

    static WebServiceCacheEntry toEntry(String webService, BusinessObjectInstance instance) {
        // A blank or missing URL becomes null through trimToNull.
        WebServiceCacheEntry entry = new WebServiceCacheEntry(webService, StringUtils.trimToNull(instance.getString(URL)));
        COTSInstanceList operations = instance.getList(OPERATIONS);
        // A business object without the list gives an entry with no operations.
        if (operations != null) {
            for (COTSInstanceListNode each : operations) {
                String name = StringUtils.trimToNull(each.getString(OPERATION));
                // Rows with a blank operation name are skipped. When two rows trim to the same
                // name, only the later one is kept, at the earlier one's place in the map.
                if (name != null) {
                    // A blank WSDL name is stored as null, so getWSDLOperationName returns the
                    // operation's own name.
                    entry.addOperation(new WebServiceCacheEntry.WebServiceOperationEntry(name,
                            StringUtils.trimToNull(each.getString(WSDL_OPERATION_NAME))));
                }
            }
        }
        return entry;
    }
}
