package com.norritec.base.web.portal;

import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.base.web.common.ServletHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class implements the Servlet entry point into the PORTAL
 * 
 * Each of the different requests is selected by the "type" parameter passed to the portal.
 */
public class Portal extends HttpServlet {
    /**
     * Initial output buffer size
     */
    private static final int INITIAL_OUTPUT_SIZE = 4096;

    /**
     * Handle all get and post requests by delegating to the portal helper
     */
    protected void service( HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        // A missing type fails the request before any output is produced.
        String type = getType( request);

        // set headers to disable the client caching objects
        ServletHelper.disableBrowserCache( response);

        // This Servlet puts all of the output to a memory based
        // stream and then copies it all out at one shot.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream( INITIAL_OUTPUT_SIZE);
        // The helper writes into byteStream, so nothing reaches the response until writeOutput.
        PortalHelper helper = new PortalHelper();
        helper.initialize( request, response, byteStream, getServletConfig());

        // The following five types have content 
        if ( "xslTest".equals(type)) {
            helper.emitXSLTest();
        }
        if ( "raw".equals( type)) {
            helper.emitRaw();
        }
        if ( "dashboard".equals( type)) {
            helper.emitDashboard();
        }
        if ( "contextZones".equals( type)) {
            helper.emitContextZones();
        }
        if ( "portal".equals( type)) {
            helper.emitPortal();
        }

        // The following type returns 1 data content zone.
        if ( "single".equals( type)) {
            helper.emitSingleZone();
        }

        // The following type is for the portal to determine what content zones are too big
        // to be showing up in dashboard or portal
        if ( "zoneVisibility".equals( type)) {
            try {
                helper.emitHiddenZoneSequences();
            } catch (Exception e) {
                // Errors here go through ServletHelper.writeException, and the buffered output is
                // then written as well.
                ServletHelper.writeException( request, response, e);
            }
        }

        // Query filters
        if ( "queryFilters".equals(type)) {
            helper.emitQueryZoneFilters();
        }

        // Closing a ByteArrayOutputStream has no effect, so the buffer stays readable for
        // writeOutput.
        byteStream.close();
        writeOutput( request, response, type, byteStream);
    }

    /**
     * Write the stream onto the wire
     * @param request The servlet request
     * @param response The servlet response
     * @param type the generator type
     * @param byteStream the resulting text stream to emit. 
     * @exception IOException if there is a problem writing the response
     */
    private void writeOutput( HttpServletRequest request, HttpServletResponse response, String type, ByteArrayOutputStream byteStream) 
        throws IOException {

        // xslTest output is never compressed. All other types may be.
        boolean allowCompression = !"xslTest".equals( type);

        CompressedResponseHelper.writeResponse( getServletContext(), request,
            response, "Portal " + type, byteStream, allowCompression);
    }

    /**
     * Return the type of the request from the page parameters
     */
    protected String getType( HttpServletRequest request) throws ServletException {
        String type = request.getParameter("type");
        if (type == null) {
            throw new ServletException("Unknown request type");
        }
        return type;
    }
}
