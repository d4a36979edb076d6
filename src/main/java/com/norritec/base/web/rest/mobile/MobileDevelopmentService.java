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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

/**
 * Class to handle the local development of Mobile App. The Service will retrieve the file relative to the
 * application root and will provide the response in right content type. In a cloud implementation the app bundle is
 * first refreshed from the database when its checksum has changed.
 *
 */
@Path("/www")
public class MobileDevelopmentService extends AbstractServlet {
    private final static Logger logger = LoggerFactory.getLogger(MobileDevelopmentService.class);

    /** Serializes the check and refresh of the local mobile app bundle. */
    private static final Object BUNDLE_LOCK = new Object();

    private static final String MOBILE_APPLICATION_DIRECTORY =
            "com.oracle.ouaf.mobile.appdir";
    private IRequestContext requestContext = null;

    /**
     * Servlet handler that returns the requested document from the Mobile App Bundle.
     *
     * @param aUrInfo
     * @param aHttpHeaders
     * @param xsAcceptableOutputMedia
     * @param request
     * @param response
     * @param sc
     */
    @Path("/{path:.+}")
    @GET
    public Object getRequestHandler(@Context UriInfo aUrInfo, @Context HttpHeaders aHttpHeaders,
            @HeaderParam("Accept") String xsAcceptableOutputMedia,
            @Context HttpServletRequest request, @Context HttpServletResponse response, @Context SecurityContext sc) {
        ServletHelper.setInitializeContextUserAttr(request, Boolean.TRUE);
        requestContext = getRequestContext(request, sc);
        requestContext.ignoreWarnings(true);
        ServletHelper.setInitializeContextUserAttr(request, Boolean.FALSE);

        return requestHandler(aUrInfo, request, response);
    }

    /**
     * Servlet handler that returns the mobile local test documents for post request.
     *
     * @param aUrInfo
     * @param aHttpHeaders
     * @param xsAcceptableOutputMedia
     * @param request
     * @param response
     * @param sc
     */
    @Path("/{path:.+}")
    @POST
    public Object postHandler(@Context UriInfo aUrInfo, @Context HttpHeaders aHttpHeaders,
            @HeaderParam("Accept") String xsAcceptableOutputMedia,
            @Context HttpServletRequest request, @Context HttpServletResponse response, @Context SecurityContext sc) {
        ServletHelper.setInitializeContextUserAttr(request, Boolean.TRUE);
        requestContext = getRequestContext(request, sc);
        requestContext.ignoreWarnings(true);
        ServletHelper.setInitializeContextUserAttr(request, Boolean.FALSE);

        return requestHandler(aUrInfo, request, response);
    }

    /**
     * Serves one file from <appdir>/www, first refreshing the bundle in a cloud environment. Every
     * failure ends in 404.
     */
    private Object requestHandler(UriInfo aUrInfo, HttpServletRequest request, HttpServletResponse response) {
        String filePathInput = null;

        try {
            // Parsing the complete URL to get the file path details
            MultivaluedMap<String, String> pathParamMap = aUrInfo.getPathParameters();
            // The "{path:.+}" template always yields at least one character, and the value may
            // contain slashes.
            filePathInput = pathParamMap.get("path").get(0);

            // The Mobile Applications Directory must be configured in the application properties
            String appBundleDirectory = ApplicationProperties
                    .getNullableProperty(MOBILE_APPLICATION_DIRECTORY);
            // Without a configured directory there is nothing to serve, so nothing is refreshed or
            // read.
            if(StringUtilities.isEmptyOrNull(appBundleDirectory)) {
                logger.error("Mobile Application Directory Property "
                        + MOBILE_APPLICATION_DIRECTORY
                        + " not configured. Please contact your administrator");
                return Response.status(Response.Status.NOT_FOUND).build();
            }

            // The bundle is refreshed before reading, so the file served comes from the current
            // bundle.
            if (isCloudImplementation()) {
                retrieveMobileAppBundle(appBundleDirectory);
            }

            // For example, appdir /opt/app and path js/main.js give /opt/app/www/js/main.js with a
            // "/" separator.
            String pathPrefix = appBundleDirectory + File.separator + "www"
                    + File.separator;
            String sPath = pathPrefix + filePathInput;
            logger.info("Reading the file (" + sPath + ") content from " + appBundleDirectory);

            // Find this file's mime-type
            String contentType = request.getSession().getServletContext().getMimeType(sPath);
            logger.info("Detected Content Type: " + contentType);

            java.nio.file.Path filePath = Paths.get(pathPrefix + filePathInput);
            // Only files below the app root may be served
            java.nio.file.Path rootPath = Paths.get(pathPrefix).toAbsolutePath().normalize();
            // Normalizing removes "..", so the path "../MobileChecksum.txt" resolves to
            // <appdir>/MobileChecksum.txt, which lies outside www and is refused.
            if (!filePath.toAbsolutePath().normalize().startsWith(rootPath)) {
                logger.error("Requested file is outside of the app bundle: " + filePathInput);
                return Response.status(Response.Status.NOT_FOUND).build();
            }
            // The whole file is read into memory. A missing file throws here and ends in 404
            // below.
            byte[] allContent = Files.readAllBytes(filePath);

            Response.ResponseBuilder rb = Response.ok(allContent, contentType);
            Response responseDoc = rb.build();

            return responseDoc;
        } catch (Exception ex) {
            logger.error("Error observed while return the app bundle file " + filePathInput, ex);
            Response responseDoc = Response.status(Response.Status.NOT_FOUND).build();
            return responseDoc;
        }
    }

    /**
     * Call F1-CLDIMPL Business Service to detect if the environment is a cloud implementation. Without a user in the
     * request the environment is treated as on-premise.
     *
     * @return true for a cloud implementation; false otherwise or on error
     */
    private boolean isCloudImplementation() {
        // Without a user id no service is called, and the local files are served as they are.
        if (StringUtilities.isBlankOrNull(requestContext.getUserId())) {
            logger.info("No user given in request, continuous as on-premise environment");
            return false;
        } else {
            logger.debug("Calling Business Service with requestContext: "
                    + this.requestContext);
            try {
                IPageHeader header = CreationHelper.getInstance().newPageHeader();
                IPageBody pageBody = getServiceDispatcher().read("F1-CLDIMPL", header, requestContext);
                return pageBody.getBoolean("F1_CLD_IMPL");
            } catch (Exception e1) {
                logger.error("Error observed calling F1-CLDIMPL Business Service", e1);
                return false;
            }
        }
    }

    /**
     * These fields hold the latest service results and are read right after each
     * invokeMobileAppBundleService call.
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
        checksum = pageBody.getString("F1_CHECKSUM");
        logger.info("Database mobile app bundle checksum = " + checksum);
        if (!checksumOnly) {
            endcodedAppZip = pageBody.getString("F1_FORMAT_DATA");
            logger.info("Database mobile app bundle size = " + endcodedAppZip.length());
        }
    }

    /**
     * Retrieve mobile app bundle from the database and unzip it to mobile app local location
     *
     * @param appBundleDirectory
     * @throws IOException
     */
    private void retrieveMobileAppBundle(String appBundleDirectory) throws IOException {
        synchronized (BUNDLE_LOCK) {
        // Only the checksum is fetched first, so the full bundle is downloaded only when it
        // differs from the local copy.
        invokeMobileAppBundleService(true);
        boolean bSameChecksum = false;
        java.nio.file.Path checksumFile =
                Paths.get(appBundleDirectory + File.separator + "MobileChecksum.txt");
        try {
            List<String> lines = Files.readAllLines(checksumFile);
            if (lines != null && !lines.isEmpty()) {
                String oldChecksum = lines.get(0);
                logger.info("Local mobile app bundle checksum = " + oldChecksum);
                // A null checksum from the service never matches, which forces a refresh.
                bSameChecksum =
                        oldChecksum != null && oldChecksum.equalsIgnoreCase(checksum);
            }
        } catch (NoSuchFileException e) {
            logger.info("Failed to read local mobile app bundle checksum from " + appBundleDirectory);
        }
        if (!bSameChecksum) {
            String mobileAppRoot = appBundleDirectory + File.separator + "www";
            logger.info("Deleting old mobile app bundle...");
            // The checksum file is removed first and written only after unpacking succeeds, so a
            // failed refresh leaves no checksum and the next request retries.
            Files.deleteIfExists(checksumFile);
            deleteExistingDirectories(new File(mobileAppRoot));
            logger.info("Downloading new mobile app bundle...");
            // This second call fills endcodedAppZip. It also refreshes checksum, and that value is
            // the one written to the file.
            invokeMobileAppBundleService(false);
            byte[] mobileAppZip = Base64Encoder.decodedBytes(endcodedAppZip);
            logger.info("Unpacking the mobile app bundle...");
            unzipMobileAppBundle(mobileAppRoot, mobileAppZip);
            Files.write(checksumFile, checksum.getBytes());
        }
        }
    }

    /**
     * Delete directories in a path recursively. If path is a file, it is also deleted.
     *
     * @param filePath
     *            The path to delete
     */
    private void deleteExistingDirectories(File filePath) {
        // Children are deleted before their parent, because File.delete does not remove a
        // non-empty directory.
        if (filePath.exists()) {
            if (filePath.isDirectory()) {
                for ( File f : filePath.listFiles() ) {
                    deleteExistingDirectories(f);
                }
            }
            filePath.delete();
        }
    }

    /**
     * Unzip mobileAppZip from database to local dir: appBundleDirectory\www
     *
     * @param mobileAppRoot
     * @param mobileAppZip
     * @throws IOException
     */
    private void unzipMobileAppBundle(String mobileAppRoot,
            byte[] mobileAppZip) throws IOException {
        // Every entry path is compared against this normalized absolute root.
        java.nio.file.Path rootPath = Paths.get(mobileAppRoot).toAbsolutePath().normalize();
        try (ByteArrayInputStream bais = new ByteArrayInputStream(mobileAppZip);) {
            ZipInputStream zis;
            try (ZipInputStream autoClose = new ZipInputStream(bais)) {
                zis = autoClose;
                ZipEntry ze = zis.getNextEntry();
                while(ze!=null){
                    // For example, an entry named "../x" becomes <root>/../x, which normalizes to
                    // a path outside the root and is skipped.
                    File newFile = new File(mobileAppRoot + File.separator + ze.getName());
                    if (!newFile.toPath().toAbsolutePath().normalize().startsWith(rootPath)) {
                        // Entries pointing outside of the app root are skipped
                        logger.error("Skipping mobile app bundle entry outside of " + mobileAppRoot + ": "
                                + ze.getName());
                    } else if (ze.isDirectory()) {
                        newFile.mkdirs();
                    } else {
                        // Parent directories are created here because a zip may list files without
                        // separate directory entries.
                        File directory = newFile.getParentFile();
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        try (FileOutputStream fos = new FileOutputStream(newFile);){
                            int len;
                            // Data is copied in 4096-byte chunks until read returns -1 at the end
                            // of the entry.
                            byte[] buffer = new byte[4096];
                            while ((len = zis.read(buffer)) > 0) fos.write(buffer, 0, len);
                        }
                    }
                    // The entry is closed before moving on, including for skipped entries.
                    zis.closeEntry();
                    ze = zis.getNextEntry();
                }
            }
        }
    }
}
