/*
 * Fetches two pieces of system data for the web tier through system service reads: a login-info
 * string and a sorted map of service names to links. The single instance registers itself with the
 * web application context's cache registry when the class loads. Both public getters pass the same
 * readData supplier to the inherited getOrCompute, and one readData call builds both values
 * together in a CachedData object.
 */
package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.cache.AbstractSingleLargeCacheRetrievalRepo;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.util.SortedMap;

import javax.servlet.ServletContext;

/**
 * Repository for storing pre-computed data.
 * 
 * Caches the system login info and a {@link SortedMap} of all the service names and their links.
 */
@SuppressWarnings("unchecked")
final public class SystemLoginInfoRepository extends AbstractSingleLargeCacheRetrievalRepo<SystemLoginInfoRepository.CachedData>
implements ApplicationCache {

    /**
     * A shared static XStream instance that turns the F1_SERVICE_NAV_MAP text returned by the
     * service back into a SortedMap object.
     */
    private static final XStream XSTREAM = XMLDeserialization.initializeJavaReflectionDomDriver();

    /**
     * Holds both results in one object so that a single read can serve getServiceNavigationMap and
     * getInfo.
     */
    public static class CachedData {
        private final String loginInfo;
        private final SortedMap<String, String> serviceNavigationMap;

        public CachedData(String loginInfo, SortedMap<String, String> serviceNavigationMap) {
            this.loginInfo = loginInfo;
            this.serviceNavigationMap = serviceNavigationMap;
        }
    }

    private static final Logger logger = LoggerFactory.getLogger(SystemLoginInfoRepository.class);
    /**
     * This is created during class initialization, and its constructor calls
     * WebApplicationContext.getContext(). That context must therefore be available before either
     * getter is first used.
     */
    private static final SystemLoginInfoRepository INSTANCE = new SystemLoginInfoRepository();

    private SystemLoginInfoRepository() {
        WebApplicationContext.getContext().registerCache(this);
    }

    @Override
    public String getName() {
        return "SystemLoginInfoRepository";
    }

    public static SortedMap<String, String> getServiceNavigationMap(IRequestContext requestContext) {
        return INSTANCE.privateGetServiceNavigationMap(requestContext);
    }

    private SortedMap<String, String> privateGetServiceNavigationMap(IRequestContext requestContext) {
        // The lambda captures the caller's requestContext, so that context is the one used if this
        // call triggers readData.
        return this.getOrCompute(() -> readData(requestContext)).serviceNavigationMap;
    }

    private CachedData readData(IRequestContext requestContext) {
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        // The first system read sends a fresh, empty page header.
        IPageBody serviceListBody = serviceDispatcher.readSystem("ServiceNavigationMapBuilderService", CreationHelper.getInstance().newPageHeader(),
                requestContext);
        // This cast is unchecked, and the class-level SuppressWarnings covers it. If the XML
        // describes some other type, a ClassCastException is thrown here.
        SortedMap<String, String> serviceNavigationMap = (SortedMap<String, String>) XSTREAM.fromXML(serviceListBody.getString("F1_SERVICE_NAV_MAP"));

        IPageHeader pageHeader = CreationHelper.getInstance().newPageHeader();
        // getNullableProperty can return null, and that value is then put into the header as it
        // is.
        pageHeader.put("HELP_ROOT_URL", ApplicationProperties.getNullableProperty("ouaf.web.helpRootURL"));
        IPageBody responseBody = ServiceDispatcherFactory.getServiceDispatcher().readSystem("SystemLoginInfoHelperService", pageHeader, requestContext);
        String loginInfo = responseBody.getString("F1_SYS_LOGIN_INFO");

        return new CachedData(loginInfo, serviceNavigationMap);
    }

    public static String getInfo(ServletContext servletContext, IRequestContext requestContext) {
        return INSTANCE.privateGetInfo(servletContext, requestContext);
    }

    private String privateGetInfo(ServletContext servletContext, IRequestContext requestContext) {
        return this.getOrCompute(() -> readData(requestContext)).loginInfo;
    }
}
