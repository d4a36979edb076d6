/*
 * Serves the WSDL for one external system and outbound message type, both taken from the request
 * path, as a text/xml response. A GET without a WSDL query parameter is rejected with 404.
 * Otherwise the caller's user is initialized from the injected security context. A header holding
 * the two path values and the configured schema directory is then sent to a system read of
 * "FWXAIWSDL", and the WSDL field of the returned body is the response. Completion is logged in a
 * finally block, and the remote context is cleared there too.
 */
package com.oracle.ouaf.ws.builtin.ics;

import com.oracle.ouaf.ws.RemoteServiceContext;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.xai.wsdl.WSDLQuery_Gen;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.AggregatingLogger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

/**
 * A service to retrieve the WSDL from the Framework
 */
@Path("/outbound")
public class OutboundMessageWsdl {
	/**
	 * Injected by JAX-RS and handed to RemoteServiceContext, which identifies the calling user.
	 */
	@Context
	private SecurityContext securityContext;

	@GET
	@Produces("text/xml")
	@Path("/{externalSystem}/{outboundMessage}")
	public String getWsdl(@Context UriInfo info,
			@PathParam("externalSystem") String externalSystemCd,
			@PathParam("outboundMessage") String outboundMessageType) {
		RemoteServiceContext rsContext = null;
		long startTime = System.nanoTime();
		Throwable t = null;
		try {
			rsContext = new RemoteServiceContext(securityContext, true);
			// Only the key's presence counts and its value is ignored, so
			// ".../outbound/SYS/MSG?WSDL" passes; the key match is case-sensitive.
			boolean isWsdlParam = info.getQueryParameters().containsKey("WSDL");
			AggregatingLogger.logCallStart(null, info.getPath());
			if (!isWsdlParam) {
				// Thrown before the user is initialized; the catch and finally still run, so the
				// 404 is logged as the call's outcome.
				throw new WebApplicationException(404);
			}
			// The user must be initialized before the request context is fetched on the next line.
			rsContext.initializeUser();
			RequestContext context = rsContext.getRequestContext();

			String schemaBaseUrl = ApplicationProperties.getProperty("com.oracle.ouaf.xsd.dir");

			PageHeader header = new PageHeader();
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
			header.put(WSDLQuery_Gen.STRUCTURE.HEADER.EXT_SYS, externalSystemCd);
			header.put(WSDLQuery_Gen.STRUCTURE.HEADER.OUTMSG_TYPE_CD, outboundMessageType);
			header.put(WSDLQuery_Gen.STRUCTURE.HEADER.SCHEMA_DIRECTORY, schemaBaseUrl);
			header.put("PAGE_READ_SW", Boolean.TRUE);
			// The body's WSDL value is cast to String, so a value of any other type fails with
			// ClassCastException.
			IPageBody body = serviceDispatcher.readSystem("FWXAIWSDL", header, context);
			return (String) body.get(WSDLQuery_Gen.STRUCTURE.WSDL.getName());
		} catch (Exception e) {
			t = e;
			throw e;
		} finally {
			AggregatingLogger.logCallCompletion(null, info.getPath(), startTime, t);
			// Null when the RemoteServiceContext constructor itself failed.
			if (rsContext != null) {
				rsContext.clear();
			}
		}
	}

}
