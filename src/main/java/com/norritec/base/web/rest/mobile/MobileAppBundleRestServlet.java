package com.norritec.base.web.rest.mobile;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.AbstractServlet;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

/**
 * Class to handle the download of base64 Encoded Mobile App Bundle File. The entity data is obtained as base64 encoded
 * data which is then converted into a Zip and downloaded into the device.
 */
@Path("/ouaf/mobile")
public class MobileAppBundleRestServlet extends AbstractServlet {
    private static final Logger logger =
            LoggerFactory.getLogger(MobileAppBundleRestServlet.class);

    private static final String MOBILE_APPLICATION_DIRECTORY =
            "com.oracle.ouaf.mobile.appdir";
    private static final String TRUE_STRING = "true";
    private IRequestContext requestContext = null;

    /**
     * Servlet handler that returns the mobile app bundle file as a download from web server for cloud. In case of
     * on-premise application, loads the mobile app bundle locally.
     *
     * @param aUrInfo
     * @param aHttpHeaders
     * @param xsAcceptableOutputMedia
     * @param request
     * @param response
     * @param sc
     */
    @GET
    @Path("install")
    @Produces("text/plain")
    public Object downloadAppBundle(@Context UriInfo aUrInfo, @Context HttpHeaders aHttpHeaders,
            @HeaderParam("Accept") String xsAcceptableOutputMedia,
            @Context HttpServletRequest request, @Context HttpServletResponse response, @Context SecurityContext sc)
            throws IOException {
        // The request attribute is set to TRUE only while the request context is built and is
        // reset to FALSE straight after, so the rest of this request sees it as FALSE.
        ServletHelper.setInitializeContextUserAttr(request, Boolean.TRUE);
        requestContext = getRequestContext(request, sc);
        // Warnings are set to be ignored for every business service read made through this context
        // in the code below.
        requestContext.ignoreWarnings(true);
        ServletHelper.setInitializeContextUserAttr(request, Boolean.FALSE);

        // If the cloud check fails, isCloudImplementation returns false, so an error there falls
        // through to the local bundle branch.
        if (isCloudImplementation()) {
            try {
                invokeMobileAppBundleService(false);
                response.setContentType("application/zip");
                // endcodedAppZip is only filled by invokeMobileAppBundleService(false), so that
                // call must come first. The base64 text is decoded into the zip bytes here.
                response.getOutputStream().write(Base64Encoder.decodedBytes(endcodedAppZip));
                response.flushBuffer();
                // The zip is already written and flushed at this point, so the returned "true" is
                // not the body the client relies on.
                return TRUE_STRING;
            } catch (Exception e1) {
                logger.error("Error observed while fetching the app bundle", e1);
                // Any failure in the cloud branch, including a missing bundle text, is answered
                // with 404.
                return Response.status(Response.Status.NOT_FOUND).build();
            }
        } else {
            // The Mobile Applications Directory must be configured in the application properties
            String appBundleDirectory = ApplicationProperties.getNullableProperty(MOBILE_APPLICATION_DIRECTORY);

            // A missing or empty directory property gives 404 before any bundle is loaded.
            if(StringUtilities.isEmptyOrNull(appBundleDirectory)) {
                logger.error("Mobile Application Directory Property "
                        + MOBILE_APPLICATION_DIRECTORY
                        + " not configured. Please contact your administrator");
                return Response.status(Response.Status.NOT_FOUND).build();
            }
            MobileAppBundleOutput appBundle = MobileAppBundleOutput.loadAppBundle();

            // set Internet Media Type a.k.a MIME type of the content (.zip file)
            response.setContentType("application/zip");
            response.getOutputStream().write(appBundle.getData());
            response.flushBuffer();
            return TRUE_STRING;
        }
    }

    /**
     * Servlet handler that returns the checksum of current mobile app bundle.
     *
     * @param aUrInfo
     * @param aHttpHeaders
     * @param xsAcceptableOutputMedia
     * @param request
     * @param response
     * @param sc
     * @return the mobile app bundle checksum
     */
    @GET
    @Path("checksum")
    @Produces("text/plain")
    public Object getCheckSum(@Context UriInfo aUrInfo, @Context HttpHeaders aHttpHeaders,
            @HeaderParam("Accept") String xsAcceptableOutputMedia,
            @Context HttpServletRequest request, @Context HttpServletResponse response, @Context SecurityContext sc) {
        ServletHelper.setInitializeContextUserAttr(request, Boolean.TRUE);
        requestContext = getRequestContext(request, sc);
        requestContext.ignoreWarnings(true);
        ServletHelper.setInitializeContextUserAttr(request, Boolean.FALSE);

        String action = MobileAppBundleRestServlet.class.getName() + " Checksum";
        long startTime = AggregatingLogger.logCallStart(request, action);
        if (isCloudImplementation()) {
            try {
                invokeMobileAppBundleService(true);
                // This checksum was set by the checksum-only service call just above.
                return checksum;
            } catch (Exception e1) {
                logger.error("Error observed while fetching checksum of the app bundle", e1);
                // On failure the caller gets a null result rather than an error status.
                return null;
            }
        } else {
            try {
                MobileAppBundleOutput appBundle = MobileAppBundleOutput.loadAppBundle();
                String checkSum = appBundle.getCheckSum();
                AggregatingLogger.logCallCompletion(response, action, startTime);
                return checkSum;
            } catch (IOException ex) {
                logger.error("Error observed while fetching checksum of the app bundle", ex);
                AggregatingLogger.logCallCompletion(response, action, startTime, ex);
                return null;
            }
        }
    }

    /**
     * Write a mobile client log message to the server log.
     * 
     * @param mdtId
     * @param level
     * @param message
     * @return "true"
     */
    @POST
    @Path("/writeToServerLog/{deviceId}/{deviceLogLevel}")
    @Consumes("text/plain")
    public String writeToServerLog(@PathParam("deviceId") String mdtId,
            @PathParam("deviceLogLevel") int level, String message) {
        // The level is parsed from the path as an int but is not used here; every message is
        // logged at info level.
        logger.info(":" + mdtId + " - " + message);
        return TRUE_STRING;
    }

    /**
     * Call F1-CLDIMPL Business Service to detect if the environment is a cloud implementation.
     * 
     * @return true for a cloud implementation; false otherwise or on error
     */
    private boolean isCloudImplementation() {
        try {
            IPageHeader header = CreationHelper.getInstance().newPageHeader();
            IPageBody pageBody = getServiceDispatcher().read("F1-CLDIMPL", header, requestContext);
            return pageBody.getBoolean("F1_CLD_IMPL");
        } catch (Exception e1) {
            logger.error("Error observed calling F1-CLDIMPL Business Service", e1);
            // Any failure of the service call is treated as an on-premise environment.
            return false;
        }
    }

    /**
     * These fields hold the latest service results. They are written by
     * invokeMobileAppBundleService and read right after that call returns.
     */
    private String checksum = null;
    private String endcodedAppZip = null;

    /**
     * Call F1-GETMOBAPP Business Service to get mobile app bundle checksum or content
     * 
     * @param checksumOnly
     *            true, get mobile app bundle checksum only; else get content as well.
     */
    private void invokeMobileAppBundleService(boolean checksumOnly) {
        IPageHeader header = CreationHelper.getInstance().newPageHeader();
        if (checksumOnly) {
            header.put("F1_CHECKSUM_ONLY_SW", Boolean.TRUE);
        } else {
            header.put("F1_CHECKSUM_ONLY_SW", Boolean.FALSE);
        }
        IPageBody pageBody = getServiceDispatcher().read("F1-GETMOBAPP", header, requestContext);
        // The checksum is refreshed on every call. endcodedAppZip keeps its previous value on
        // checksum-only calls.
        checksum = pageBody.getString("F1_CHECKSUM");
        logger.info("Current mobile app bundle checksum = " + checksum);
        if (!checksumOnly) {
            endcodedAppZip = pageBody.getString("F1_FORMAT_DATA");
            // This logs the length of the base64 text, not of the zip. Every 4 characters encode 3
            // bytes, so 4000 characters hold about 3000 bytes.
            logger.info("Current mobile app bundle size = " + endcodedAppZip.length());
        }
    }
}
