package com.norritec.base.domain.webservices.ics;

import com.norritec.base.domain.webservices.ics.client.ServiceCatalog;
import com.norritec.base.domain.webservices.ics.client.ServiceCatalogService;
import com.norritec.base.domain.webservices.ics.client.ServiceCatalogService_Service;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.URL;

import javax.xml.ws.BindingProvider;

/**
 * Delegates to the generated service catalog web service client.
 * WSDL must be supplied.
 * Endpoint URL, username and password are set dynamically.
 */
public class ServiceCatalogClient {
	private ServiceCatalogService_Service service;

	private static final Logger logger = LoggerFactory.getLogger(ServiceCatalogClient.class);
	public ServiceCatalogClient(URL wsdlLocation) {

		// The WSDL location is used once, here. Each call then overrides its endpoint address.
		service = new ServiceCatalogService_Service(wsdlLocation);
	}

	/**
	 * Returns null if the call fails for any reason. The failure is logged with the url but not
	 * rethrown, so callers must check for null.
	 */
	public ServiceCatalog getCatalog(String url, String user, String password) {
		ServiceCatalog services = null;
		try {
			// Get Port of the Service
			ServiceCatalogService catalog = service.getServiceCatalogPort();
			String endpointURL = url;
			// The endpoint and basic-auth credentials go on this port's request context, replacing
			// the WSDL address for this call.
			BindingProvider bp = (BindingProvider) catalog;
			// Setting the endpoint URL dynamically
			bp.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointURL);
			// Setting the username for basic authentication
			bp.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, user);
			// Setting the password for basic authentication
			bp.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
			services = catalog.getLocalCatalog();			
		} catch (Exception e) {
			logger.error("Error invoking slave catalog at " + url, e);
		}
		return services;
	}
}
