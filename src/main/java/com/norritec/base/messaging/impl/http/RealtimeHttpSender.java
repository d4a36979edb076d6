/*
 * Sends one message over HTTP per send call, using the RealtimeHttpSenderDescriptor that intialize
 * must supply first. send builds the target URI from the parameter map and picks OWSM or standard
 * behaviors by security type to create a Jersey client. It then applies timeouts and headers and
 * dispatches on the configured HTTP method to one of four helpers. Each helper invokes the
 * request, logs unexpected statuses and turns the response into a string, and the client is closed
 * after every send.
 */
package com.norritec.base.messaging.impl.http;

import com.norritec.base.messaging.impl.AbstractUrlBasedSender;
import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor;
import com.norritec.base.messaging.impl.IAbstractUrlBasedSenderDescriptor;
import com.norritec.base.messaging.impl.IRealtimeSenderDescriptor;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.JerseyClient;
import org.glassfish.jersey.client.JerseyWebTarget;

/**
 * Concrete implementation for the Realtime sending of HTTP messages
 */
public class RealtimeHttpSender extends AbstractUrlBasedSender
{
    /**
     * Our HTTP Sender Descriptor
     */
    private RealtimeHttpSenderDescriptor senderDescriptor;

    /**
     * Our Logger used for logging statements
     */
    private static Logger logger = LoggerFactory.getLogger(RealtimeHttpSender.class);

	/**
	 * Replaced on every send call, so it holds only the behaviors of the latest request.
	 */
	private Behaviors behaviors;
	static
	{
		// Runs once at class load, registering the XMLMSG, path and query parameter names on the
		// static dynamicUrlManager for all instances.
		dynamicUrlManager.defineParameter(DynamicParameterType.XMLMSG.parameterName());
		dynamicUrlManager.defineParameter(DynamicParameterType.PATH_PARAMS.parameterName());
		dynamicUrlManager.defineParameter(DynamicParameterType.QUERY_PARAMS.parameterName());
	};

	@Override
	public IRealtimeSenderDescriptor getNewDescriptor()
    {
        return new RealtimeHttpSenderDescriptor();
    }

    @Override
    public void intialize(IRealtimeSenderDescriptor descriptor)
    {
        // Throws ClassCastException for any other descriptor type; until this runs, send fails on
        // the null descriptor.
        this.senderDescriptor = (RealtimeHttpSenderDescriptor) descriptor;
    }

    @Override
	protected IAbstractUrlBasedSenderDescriptor getSenderDescriptor()
    {
    	return senderDescriptor;
    }
    
	@Override
	public String send(String payload, Map<String, String> params, Map<String, List<String>> headerParameters) throws Exception 
	{
		String httpMethod = senderDescriptor.getHttpMethod();

		Map<String, String> paramMap = params;
		if(paramMap == null)
		{
			paramMap = new HashMap<String, String>();
		}
		
		if("GET".equals(httpMethod))
		{
			// For GET the payload travels in the URI as the XMLMSG parameter; when the caller
			// passed a map, the entry is added to that same map.
			paramMap.put("XMLMSG", payload);
		}

		URI baseURI = buildURI(paramMap);
		// OWSM security gets OwsmBehaviors; every other type, NOTSET included, gets
		// StandardBehaviors.
		if(senderDescriptor.getSecurityType() == AbstractUrlBasedSenderDescriptor.SecurityType.OWSM)
		{
			behaviors = new OwsmBehaviors(senderDescriptor);
		}
		else
		{
			behaviors = new StandardBehaviors(senderDescriptor);
		}

		// Get the client with the appropriate behaviors.
		JerseyClient client = (JerseyClient) behaviors.createClient();
		String response = null;
		try
		{

		// Setup the timeouts.
		client.property(ClientProperties.READ_TIMEOUT, senderDescriptor.getResponseTimeout());
		// Both values go straight to Jersey, which reads them as milliseconds: READ_TIMEOUT bounds
		// the wait for the response, CONNECT_TIMEOUT the connection setup.
		client.property(ClientProperties.CONNECT_TIMEOUT, senderDescriptor.getHttpTimeout());

		// We build the web target (with the current URI) from the client.
		JerseyWebTarget target = client.target(baseURI);

		// Set the headers: the caller's headers first, then the configured ones.
		Invocation.Builder invocationBuilder = setHeaders(target, allHttpHeaders(headerParameters));

		// Method names match case-sensitively; any other value, null included, falls through to
		// GET.
		if ("PUT".equals(httpMethod)) 
		{
			response = sendUsingPut(invocationBuilder, payload);
		} 
		else if ("POST".equals(httpMethod)) 
		{
			response = sendUsingPost(invocationBuilder, payload);
		} else if ("DELETE".equals(httpMethod)) 
		{
			response = sendUsingDelete(invocationBuilder);
		}
		else
		{
			response = sendUsingGet(invocationBuilder);
		}
		}
		finally
		{
			// Runs even when building or invoking the request throws, so each client created here
			// is closed whether or not the request succeeds.
			client.close();
		}

		return response;
	}
	
	/**
	 * Based on the headers found in the configuration, build one of more (if more than one value for a key) headers
	 * for the request. 
	 */
	private Invocation.Builder setHeaders(JerseyWebTarget target, Map<String, List<String>> headers) 
	{
    	Invocation.Builder invocationBuilder = target.request();

		// Set the headers.
    	Iterator<String> headerKeysIterator = headers.keySet().iterator();

	    	// Each value of a key becomes its own header, so Accept mapped to two values adds two
	    	// Accept headers, while a key with an empty list adds none.
	    	while(headerKeysIterator.hasNext())
	    	{
	    		String headerKey = headerKeysIterator.next();
	    		List<String> values  = headers.get(headerKey);
	    		Iterator<String> valueIterator = values.iterator();
	    		while(valueIterator.hasNext())
	    		{
	    			invocationBuilder = invocationBuilder.header(headerKey, valueIterator.next());
	    		}
	    	}
	    	return invocationBuilder;
	}

	private String sendUsingGet(Invocation.Builder invocationBuilder) 
	{

        Invocation invocation = invocationBuilder.buildGet();

    	Response clientResponse = invoke(invocation);
    	
        // A non-200 status is only logged; the body is still read and returned as the response.
        if(clientResponse.getStatus() != Response.Status.OK.getStatusCode())
        {
        	logError(clientResponse);
        }

        return clientResponse.readEntity(String.class);
	}

	private String sendUsingPost(Invocation.Builder invocationBuilder, String body) 
	{
    	Invocation invocation;
        // Non-empty form data turns the body into form fields built from that map and the payload.
        // Otherwise the payload is sent with the configured type and charset, e.g. text/xml with
        // UTF-8 gives text/xml;charset=UTF-8.
        if(senderDescriptor.getHttpFormDataMap().isEmpty() == false)
        {
            invocation = invocationBuilder.buildPost(Entity.form(buildForm(senderDescriptor.getHttpFormDataMap(), body)));
        }
        else
        {
            invocation = invocationBuilder.buildPost(Entity.entity(body, MediaType.valueOf(senderDescriptor.getContentType()).withCharset(senderDescriptor.getOutboundCharEncoding())));
        }

    	Response clientResponse = invoke(invocation);

        // Both 200 and 201 count as success; any other status is logged, but its body is still
        // returned.
        if(clientResponse.getStatus() != Response.Status.OK.getStatusCode() && 
        		clientResponse.getStatus() != Response.Status.CREATED.getStatusCode())
        {
        	logError(clientResponse);
        }

        return clientResponse.readEntity(String.class);
	}

	private String sendUsingPut(Invocation.Builder invocationBuilder, String body) 
	{
        Invocation invocation = invocationBuilder.buildPut(Entity.entity(body, MediaType.valueOf(senderDescriptor.getContentType()).withCharset(senderDescriptor.getOutboundCharEncoding())));

    	Response clientResponse = invoke(invocation);

    	String response = null;
        // Unlike GET and POST, PUT returns the body only for 200 or 201, an empty string for 204,
        // and null after logging any other status.
        if(clientResponse.getStatus() == Response.Status.OK.getStatusCode() || 
        		clientResponse.getStatus() == Response.Status.CREATED.getStatusCode())
        {
        	response = clientResponse.readEntity(String.class);
        }
        else if(clientResponse.getStatus() == Response.Status.NO_CONTENT.getStatusCode())
        {
        	response = "";
        }
        else
        {
			logError(clientResponse);
        }

        return response;
	}


	
	private String sendUsingDelete(Invocation.Builder invocationBuilder) 
	{

        Invocation invocation = invocationBuilder.buildDelete();

        Response clientResponse = invoke(invocation);
    	
    	String response = null;
        // Only 200 yields the body and 204 an empty string; every other status, 201 included, is
        // logged and null is returned.
        if(clientResponse.getStatus() == Response.Status.OK.getStatusCode())
        {
        	// OK with data to read.
        	response = clientResponse.readEntity(String.class);
        }
        else if(clientResponse.getStatus() == Response.Status.NO_CONTENT.getStatusCode())
        {
        	// OK, but the response doesn't hold any entities
        	response = "";
        }
        else
        {
        	logError(clientResponse);
        }

        return response;
	}
}
