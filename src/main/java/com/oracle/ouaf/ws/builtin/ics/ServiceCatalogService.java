/*
 * A SOAP web service that returns the service catalog in one of two scopes: getCatalog asks for
 * the master scope and getLocalCatalog for the slave scope. Both operations go through
 * retrieveCatalog. It initializes the caller from the injected WebServiceContext and reads
 * "F1IWSICSQUERY" with the scope flag and the request URL. It then turns each row of the returned
 * SERVICES list into a ServiceInterface added to a ServiceCatalog. Server-role and service-type
 * lookup codes become enum values through two static maps filled once at class load.
 */
package com.oracle.ouaf.ws.builtin.ics;

import com.oracle.ouaf.ws.RemoteServiceContext;
import com.oracle.ouaf.ws.serviceCatalog.ServiceCatalog;
import com.oracle.ouaf.ws.serviceCatalog.ServiceInterface;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.webservices.ics.client.ServiceCategory;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

/**
 * A web service to provide access to the service catalog.
 */
@WebService(serviceName = "ServiceCatalog", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
public class ServiceCatalogService {
	private static final Logger logger = LoggerFactory.getLogger(ServiceCatalogService.class);

	/**
	 * Injected by JAX-WS; used both to initialize the user and to read the request URL from the
	 * message context.
	 */
	@Resource
	private WebServiceContext wsContext;

	/**
	 * Maps each scope to the lookup value sent as SVC_CATALOG_SCOPE_FLG.
	 */
	enum CatalogScope {
		MASTER, SLAVE;

		String getLookupValue() {
			// With only two constants, any scope other than MASTER yields "SLVE".
			return this == MASTER ? "MSTR" : "SLVE";
		}
	};

	/**
	 * Filled in the static block below and only read after that; a code missing from a map
	 * resolves to null, and "IWS" and "IPS" both map to Inbound.
	 */
	private static Map<String, ServiceInterface.ServiceMode> serviceModes;
	private static Map<String, ServiceInterface.ServerRole> serverRoles;
	static {
		serviceModes = new HashMap<String, ServiceInterface.ServiceMode>();
		serviceModes.put("IWS", ServiceInterface.ServiceMode.Inbound);
		serviceModes.put("IPS", ServiceInterface.ServiceMode.Inbound);
		serviceModes.put("EXTS", ServiceInterface.ServiceMode.Outbound);

		serverRoles = new HashMap<String, ServiceInterface.ServerRole>();
		serverRoles.put("PROD", ServiceInterface.ServerRole.Production);
		serverRoles.put("TEST", ServiceInterface.ServerRole.Testing);
		serverRoles.put("DEV", ServiceInterface.ServerRole.Development);
	}

	@WebMethod(operationName = "getCatalog", action = "getCatalog")
	@WebResult(name = "serviceCatalog", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
	public ServiceCatalog getCatalog() throws Exception {
		return retrieveCatalog(CatalogScope.MASTER);
	}

	@WebMethod(operationName = "getLocalCatalog", action = "getLocalCatalog")
	@WebResult(name = "serviceCatalog", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
	public ServiceCatalog getLocalCatalog() throws Exception {
		return retrieveCatalog(CatalogScope.SLAVE);
	}

	/**
	 * Retrieve a catalog with the specified scope
	 */
	private ServiceCatalog retrieveCatalog(CatalogScope scope) throws Exception {
		// Created outside the try, so a failure here skips the completion log.
		RemoteServiceContext rsContext = new RemoteServiceContext(wsContext);
		// The start time returned here is passed back to logCallCompletion.
		long startTime = AggregatingLogger.logCallStart(null, "ServiceCatalog");
		Throwable t = null;

		try {
			rsContext.initializeUser();
			RequestContext context = rsContext.getRequestContext();

			PageHeader header = new PageHeader();
			header.put("SVC_CATALOG_SCOPE_FLG", scope.getLookupValue());
			header.put("REQUEST_URL", getRequestUrl());
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
			IPageBody body = serviceDispatcher.read("F1IWSICSQUERY", header, context);

			ServiceCatalog catalog = new ServiceCatalog();

			IItemList<? extends IListBody> serviceList = (IItemList<? extends IListBody>) body.getList("SERVICES");
			for (IListBody serviceBody : serviceList.getListBodies()) {
				ServiceInterface service = new ServiceInterface();
				service.setServiceName(serviceBody.getString("IN_SVC_NAME"));
				service.setProduct(serviceBody.getString("SERVICE_PRODUCT"));
				// An unknown or missing role flag leaves the server role null, and likewise for
				// the service mode below.
				service.setServerRole(getServerRoleFromLookup(serviceBody.getString("SERVER_ROLE_FLG")));
				service.setServerDescription(serviceBody.getString("SERVER_DESCR"));
				service.setDescription(serviceBody.getString("DESCR"));
				service.setServiceMode(getServiceModeFromServiceType(serviceBody.getString("SERVICE_TYPE_FLG")));

				String categories = serviceBody.getString("WEB_SVC_CAT_CD");

				List<ServiceCategory> serviceCategory = new ArrayList<ServiceCategory>();
				ServiceCategory sc = null;
				// Splits the comma list, drops blank entries and gives each trimmed name its own
				// ServiceCategory, so " A, ,B" gives two categories, "A" and "B". A null or blank
				// field never calls setServiceCategory; "," alone sets an empty list.
				if (categories != null && !categories.trim().isEmpty()) {
					String[] cats = categories.split("\\,");
					for (String cat : cats) {
						if (!cat.trim().equals("")) {
							sc = new ServiceCategory();
							sc.getCategoryName().add(cat.trim());
							serviceCategory.add(sc);

						}
					}

					service.setServiceCategory(serviceCategory);
				}

				service.setSynopsis(serviceBody.getString("DESCRLONG"));

				// A value that is not a valid URL throws MalformedURLException, which aborts the
				// whole catalog and is logged and rethrown below.
				service.setWsdlLocation(new URL(serviceBody.getString("WSDL_URL")));
				service.setWsdlTargetNamespace(serviceBody.getString("TARGET_NAMESPACE"));
				catalog.addService(service);
			}
			return catalog;
		} catch (Exception e) {
			// Keeps the failure for the completion log before rethrowing it unchanged.
			t = e;
			throw e;
		} finally {
			AggregatingLogger.logCallCompletion(null, "ServiceCatalog", startTime, t);
			if (rsContext != null) {
				rsContext.clear();
			}
		}
	}

	private String getRequestUrl() {
		// Reads the request URL that the JAX-WS servlet transport places in the message context;
		// the map returns null if the key is absent.
		MessageContext msgContext = wsContext.getMessageContext();
		return (String) msgContext.get("com.sun.xml.ws.transport.http.servlet.requestURL");
	}

	/**
	 * Returns null for a null or unmapped service type, since HashMap.get accepts null keys.
	 */
	private ServiceInterface.ServiceMode getServiceModeFromServiceType(String serviceType) {
		return serviceModes.get(serviceType);
	}

	private ServiceInterface.ServerRole getServerRoleFromLookup(String serverRole) {
		return serverRoles.get(serverRole);
	}

}
