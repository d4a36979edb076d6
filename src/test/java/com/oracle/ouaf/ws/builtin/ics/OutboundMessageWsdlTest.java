/*
 * Checks that the outbound message WSDL resource answers 404 when the request lacks the WSDL query
 * parameter. It also checks that no remote user or request id is left in the log4j ThreadContext
 * afterwards.
 */
package com.oracle.ouaf.ws.builtin.ics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.Principal;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

import org.apache.logging.log4j.ThreadContext;
import org.junit.jupiter.api.Test;

/**
 * The WSDL of an outbound message, asked for at .../outbound/{system}/{message}?WSDL.
 */
class OutboundMessageWsdlTest {

    @Test
    void requestWithoutTheWsdlParameterIsNotFoundAndLeavesNoLogContext() throws Exception {
        WSContextHolder.setDefaultContext(WSApplicationContext.getContext());
        OutboundMessageWsdl resource = new OutboundMessageWsdl();
        // Injected by the JAX-RS runtime: a caller that did not sign in, which this resource allows.
        Field security = OutboundMessageWsdl.class.getDeclaredField("securityContext");
        security.setAccessible(true);
        security.set(resource, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SecurityContext.class}, (proxy, method, args) -> null));
        // getQueryParameters returns an empty map, so no WSDL parameter is present; every other
        // UriInfo method returns the request path.
        UriInfo info = (UriInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UriInfo.class},
                (proxy, method, args) -> "getQueryParameters".equals(method.getName())
                        ? new MultivaluedHashMap<String, String>() : "outbound/CM-SYS/CM-MSG");

        WebApplicationException notFound = assertThrows(WebApplicationException.class,
                () -> resource.getWsdl(info, "CM-SYS", "CM-MSG"));
        assertEquals(404, notFound.getResponse().getStatus());
        // The log keys are gone even though the call ended in an exception.
        assertNull(ThreadContext.get("remoteUserId"));
        assertNull(ThreadContext.get("remoteRequestId"));
    }
}
