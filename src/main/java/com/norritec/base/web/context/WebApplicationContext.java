/*
 * Holds the one shared context object through which web code registers, unregisters and flushes
 * application caches and manages flush listeners, all by passing the call to one cache manager it
 * owns. It also exposes values read from the "F1SystemInfo" system service. The owner label and
 * the database UTF-8 switch are fetched once, together, by callSystemService and then kept, while
 * the date and date-time are fetched anew on every call. The two kept values are read under the
 * instance lock, so the first caller fills them and later callers reuse them.
 */
package com.norritec.base.web.context;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.support.context.CacheFlushListener;
import com.norritec.base.support.context.ICacheManager;
import com.norritec.base.support.context.SimpleAppContext;
import com.norritec.base.support.context.SimpleCacheManager;
import com.norritec.base.web.common.ICurrencyRepository;
import com.norritec.base.web.common.CurrencyRepository;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import net.jcip.annotations.GuardedBy;

public class WebApplicationContext implements SimpleAppContext {
    private final static Logger logger = LoggerFactory.getLogger(SimpleAppContext.class);
    /**
     * Every cache and listener method below goes to this one manager, so a cache registered
     * through the shared instance is reached by every later flush made through it.
     */
    private final ICacheManager cacheManager = new SimpleCacheManager();

    /**
     * Field names read from the system service page body; one "F1SystemInfo" read supplies all
     * four.
     */
    private static final String SYS_OWNER_LBL = "SYS_OWNER_LBL";
    private static final String CRE_DTTM = "CRE_DTTM";
    private static final String CRE_DT = "CRE_DT";
	private static final String DB_IS_UTF8_SW = "DB_IS_UTF8_SW";
    /**
     * Created eagerly when the class loads, so getContext needs no locking and always returns the
     * same object.
     */
    private static final WebApplicationContext INSTANCE = new WebApplicationContext();
    /**
     * Both kept values are written only by callSystemService and read by the getters under this
     * instance's lock.
     */
    @GuardedBy("this")
    private String systemOwnerString;
    @GuardedBy("this")
    private Boolean isDatabaseUTF8;

    /**
     * Returns the shared instance of the web application context.
     */
    public static WebApplicationContext getContext() {
        return INSTANCE;
    }

    public void registerCache(ApplicationCache cache) {
        cacheManager.registerCache(cache);
    }

    public void unregisterCache(ApplicationCache cache) {
        cacheManager.unregisterCache(cache);
    }

    public void flushCache(String cacheName) {
        cacheManager.flushCache(cacheName);
    }
    
    public void flushCaches(String... cacheNames) {
        cacheManager.flushCaches(cacheNames);
    }

    public void flushAllCaches() {
        cacheManager.flushAllCaches();
    }

    public void registerCacheFlushListener(CacheFlushListener listener) {
        cacheManager.addListener(listener);
    }

    public void removeCacheFlushListener(CacheFlushListener listener) {
        cacheManager.removeListener(listener);
    }

    public ICurrencyRepository getCurrencyRepoInstance() {
        return CurrencyRepository.getInstance();
    }

    /**
     * On the first call the field is null, so one service read fills both this value and the UTF-8
     * switch; later calls, including calls to isDatabaseUTF8, return the stored values without
     * another read.
     */
    public String getSystemOwnerString() {
        synchronized (this) {
            if (systemOwnerString != null) {
                return systemOwnerString;
            } else {
                callSystemService();
                return systemOwnerString;
            }
        }
    }

    /**
     * Not kept: each call builds a new page header and system request context and performs a full
     * service read, then uses only the creation date.
     */
    public static String getSystemDate() {
        IPageHeader pageHeader = CreationHelper.getInstance().newPageHeader();
        IRequestContext requestContext = CreationHelper.getInstance().buildSystemRequestContext();
        IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IPageBody pageBody = dispatcher.readSystem("F1SystemInfo", pageHeader, requestContext);
        return pageBody.getString(CRE_DT);
    }

    /**
     * Same read as getSystemDate, returning the creation date-time field instead.
     */
    public static String getSystemDateTime() {
        IPageHeader pageHeader = CreationHelper.getInstance().newPageHeader();
        IRequestContext requestContext = CreationHelper.getInstance().buildSystemRequestContext();
        IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IPageBody pageBody = dispatcher.readSystem("F1SystemInfo", pageHeader, requestContext);
        return pageBody.getString(CRE_DTTM);
    }

    /**
     * Sets both kept fields from a single read, so whichever getter runs first also fills the
     * other getter's value.
     */
    public void callSystemService() {
        IPageHeader header = CreationHelper.getInstance().newPageHeader();
        IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IRequestContext requestContext = CreationHelper.getInstance().buildSystemRequestContext();
        IPageBody body = dispatcher.readSystem("F1SystemInfo", header, requestContext);
        systemOwnerString = body.getString(SYS_OWNER_LBL);
        isDatabaseUTF8 = body.getBoolean(DB_IS_UTF8_SW);
    }
    
    public boolean isDatabaseUTF8() {
        synchronized (this) {
            if (isDatabaseUTF8 != null) {
                return isDatabaseUTF8;
            } else {
                callSystemService();
                return isDatabaseUTF8;
            }
        }
        
    }    

}
