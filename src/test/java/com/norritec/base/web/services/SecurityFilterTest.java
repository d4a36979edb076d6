/*
 * Checks the CSRF token using JDK dynamic proxies in place of the servlet objects. The session
 * proxy keeps attributes in a map, and the request proxy is a POST whose ouafSecurityToken
 * parameter is the given token. The response proxy records the status passed to sendError.
 * filter() runs SecurityFilter over these and returns that status, or 0 when none was sent. The
 * tests install a token through WebSecurityHelper, then send the right one, a wrong one, none, or
 * one against a session holding no token.
 */
package com.norritec.base.web.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/**
 * The CSRF token: the start page installs it in the session (InitializeUserInfoTag through
 * WebSecurityHelper) and SecurityFilter lets a changing request through only when it sends it.
 */
class SecurityFilterTest {

    /**
     * Only getAttribute and setAttribute are backed by the map; every other HttpSession method
     * answers null, so a call to one with a primitive return type would throw NullPointerException
     * from the proxy.
     */
    private static HttpSession session() {
        Map<String, Object> attributes = new HashMap<String, Object>();
        return (HttpSession) Proxy.newProxyInstance(SecurityFilterTest.class.getClassLoader(), new Class<?>[] {HttpSession.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAttribute": return attributes.get(args[0]);
                        case "setAttribute": attributes.put((String) args[0], args[1]); return null;
                        default: return null;
                    }
                });
    }

    /**
     * Every request is a POST, a changing request; unhandled methods answer false when they return
     * boolean, because a proxy returning null for a primitive throws, and null otherwise.
     */
    private static HttpServletRequest request(HttpSession session, String token) {
        return (HttpServletRequest) Proxy.newProxyInstance(SecurityFilterTest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSession": return session;
                        // Only the ouafSecurityToken parameter has a value; a null token reads as
                        // the parameter being absent.
                        case "getParameter": return "ouafSecurityToken".equals(args[0]) ? token : null;
                        case "getMethod": return "POST";
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    /**
     * Records the status code given to sendError; an AtomicInteger left at 0 means the filter
     * never called it.
     */
    private static HttpServletResponse response(AtomicInteger error) {
        return (HttpServletResponse) Proxy.newProxyInstance(SecurityFilterTest.class.getClassLoader(),
                new Class<?>[] {HttpServletResponse.class}, (proxy, method, args) -> {
                    if ("sendError".equals(method.getName())) {
                        error.set((Integer) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
    }

    private static int filter(HttpSession session, String token, AtomicBoolean passed) throws Exception {
        AtomicInteger error = new AtomicInteger();
        new SecurityFilter().doFilter(request(session, token), response(error), (req, res) -> passed.set(true));
        return error.get();
    }

    @Test
    void theTokenTheStartPageInstallsLetsRequestsThrough() throws Exception {
        HttpSession session = session();
        String token = WebSecurityHelper.installNewSessionSecurityTokenIfNeeded(session);
        AtomicBoolean passed = new AtomicBoolean();

        assertNotNull(token);
        // A second install on a session that already holds a token returns that same token rather
        // than a new one.
        assertEquals(token, WebSecurityHelper.installNewSessionSecurityTokenIfNeeded(session));
        assertEquals(0, filter(session, token, passed));
        assertTrue(passed.get());
    }

    @Test
    void aRequestWithoutTheSessionsTokenIsRefused() throws Exception {
        HttpSession session = session();
        WebSecurityHelper.installNewSessionSecurityTokenIfNeeded(session);
        AtomicBoolean passed = new AtomicBoolean();

        // The same passed flag is shared by all three calls, so staying false proves that none of
        // them reached the chain.
        assertEquals(HttpServletResponse.SC_UNAUTHORIZED, filter(session, "forged", passed));
        assertEquals(HttpServletResponse.SC_UNAUTHORIZED, filter(session, null, passed));
        // A fresh session holds no token, so any sent value is refused.
        assertEquals(HttpServletResponse.SC_UNAUTHORIZED, filter(session(), "forged", passed));
        assertFalse(passed.get());
    }
}
