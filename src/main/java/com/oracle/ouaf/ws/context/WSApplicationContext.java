/*
 * Keeps one shared application context for the web service layer. Registering, unregistering and
 * flushing caches all go through a single SimpleCacheManager. The system owner label is read once
 * from the F1SystemInfo system service and then served from a field. The getters and flush methods
 * work on the eagerly created INSTANCE returned by getContext.
 */
package com.oracle.ouaf.ws.context;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ICacheManager;
import com.norritec.base.support.context.SimpleAppContext;
import com.norritec.base.support.context.SimpleCacheManager;
import com.norritec.base.web.common.CurrencyRepository;
import com.norritec.base.web.common.ICurrencyRepository;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class WSApplicationContext implements SimpleAppContext {

    /**
     * Built when the class loads, and the constructor is private, so getContext is the only way to
     * reach the context.
     */
    private static final WSApplicationContext INSTANCE = new WSApplicationContext();
    private static final String SYS_OWNER_LBL = "SYS_OWNER_LBL";
    private final ICacheManager cacheManager = new SimpleCacheManager();
    private String systemOwnerString;

    private WSApplicationContext() {
    }

    public static WSApplicationContext getContext() {
        return INSTANCE;
    }

    @Override
    public void registerCache(ApplicationCache cache) {
        this.cacheManager.registerCache(cache);
    }

    @Override
    public String getSystemOwnerString() {
        // The lock on this means concurrent first callers read the service only once, and later
        // callers get the stored label. If the read stores null, the next call reads the service
        // again.
        synchronized (this) {
            if (this.systemOwnerString != null) {
                return this.systemOwnerString;
            }
            callSystemService();
            return this.systemOwnerString;
        }
    }

    @Override
    public void unregisterCache(ApplicationCache cache) {
        this.cacheManager.unregisterCache(cache);
    }

    @Override
    public void flushCache(String cacheName) {
        this.cacheManager.flushCache(cacheName);
    }

    @Override
    public void flushCaches(String... cacheNames) {
        // A null or empty array does nothing. Otherwise each name is flushed in array order
        // through flushCache.
        if ((cacheNames == null) || (cacheNames.length == 0)) {
            return;
        }
        for (String cacheName : cacheNames) {
            flushCache(cacheName);
        }
    }

    @Override
    public void flushAllCaches() {
        this.cacheManager.flushAllCaches();
    }

    public ICurrencyRepository getCurrencyRepoInstance() {
        return CurrencyRepository.getInstance();
    }

    /**
     * Sends a fresh page header and a system request context to the F1SystemInfo read, then stores
     * the SYS_OWNER_LBL string from the body. The field is assigned last, so an exception from the
     * dispatcher leaves the previous value in place.
     */
    public void callSystemService() {
        IPageHeader header = CreationHelper.getInstance().newPageHeader();
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IRequestContext context = RequestContext.buildSystemRequestContext();
        IPageBody pageBody = serviceDispatcher.readSystem("F1SystemInfo", header, context);
        this.systemOwnerString = pageBody.getString("SYS_OWNER_LBL");
    }
}
