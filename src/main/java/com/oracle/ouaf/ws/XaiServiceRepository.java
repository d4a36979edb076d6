package com.oracle.ouaf.ws;

import com.oracle.ouaf.ws.context.WSContextHolder;
import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches the inbound XAI (page) service definitions by service name. A definition is found by the
 * main search of the XAI inbound services (CILXAIIS, by name) and read through their maintenance
 * (CILXAIIP), both under a system request context.
 */
public final class XaiServiceRepository implements ApplicationCache {

	private static final Logger logger = LoggerFactory.getLogger(XaiServiceRepository.class);
	private static final String XAI_IN_SVC_ID = "XAI_IN_SVC_ID";
	private static final String XAI_IN_SVC_NAME = "XAI_IN_SVC_NAME";
	private static final String SEARCH_SERVICE = "CILXAIIS";
	private static final String MAINTENANCE_SERVICE = "CILXAIIP";

	private static final XaiServiceRepository INSTANCE;
	static {
		XaiServiceRepository instance = new XaiServiceRepository();
		WSContextHolder.getContext().registerCache(instance);
		INSTANCE = instance;
	}

	private final ConcurrentHashMap<String, XaiServiceDefinition> cache = new ConcurrentHashMap<String, XaiServiceDefinition>();

	private XaiServiceRepository() {
	}

	/**
	 * @return the definition of the XAI inbound service of that name, or null if there is none
	 */
	public static XaiServiceDefinition getServiceDefinition(String serviceName) {
		if (serviceName == null) {
			return null;
		}
		return INSTANCE.privateGetServiceDefinition(serviceName.trim());
	}

	private XaiServiceDefinition privateGetServiceDefinition(String serviceName) {
		XaiServiceDefinition definition = cache.get(serviceName);
		if (definition == null) {
			logger.info("retrieving XAI service definition '" + serviceName + "'- remote call");
			definition = buildServiceDefinition(serviceName);
			// unknown services are not cached, so a service added later is found
			if (definition == null) {
				return null;
			}
			XaiServiceDefinition cached = cache.putIfAbsent(serviceName, definition);
			if (cached != null) {
				definition = cached;
			}
		}
		return definition;
	}

	private XaiServiceDefinition buildServiceDefinition(String serviceName) {
		IRequestContext context = RequestContext.buildSystemRequestContext();
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

		SearchHeader searchHeader = new SearchHeader();
		searchHeader.useMain();
		searchHeader.put(XAI_IN_SVC_NAME, serviceName);
		String serviceId = null;
		// the search finds the names that begin with the one given; only the exact name counts
		for (IListBody row : serviceDispatcher.executeSearch(SEARCH_SERVICE, searchHeader, context).getListBodies()) {
			String name = row.getString(XAI_IN_SVC_NAME);
			if (name != null && name.trim().equals(serviceName)) {
				serviceId = row.getString(XAI_IN_SVC_ID);
				break;
			}
		}
		if (serviceId == null || serviceId.trim().length() == 0) {
			return null;
		}

		IPageHeader header = new PageHeader();
		header.put(XAI_IN_SVC_ID, serviceId);
		IPageBody body = serviceDispatcher.readSystem(MAINTENANCE_SERVICE, header, context);
		return new XaiServiceDefinition(body);
	}

	@Override
	public void flush() {
		synchronized (this) {
			cache.clear();
		}
	}

	@Override
	public String getName() {
		return "XaiServiceRepository";
	}
}
