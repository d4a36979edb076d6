/*
 * Serves a module as one response built by joining the static resources that the module's
 * definition file lists, and caches the joined bytes per module. doGet uses the servlet path as
 * the module key. getModuleJS looks that key up in a static map shared by all instances, or builds
 * the entry: getModuleDefinition reads the definition resource at that same path into a list of
 * file paths, and mergeJSFile appends each listed resource in order. Passing dynamicJS=true drops
 * the cached entry first, so the module is rebuilt from the current resources.
 */
package com.norritec.base.web.slp;

import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SLPModuleServlet extends HttpServlet {

    private static final Logger logger = LoggerFactory.getLogger(SLPModuleServlet.class);

    private static final int INITIAL_OUTPUT_SIZE = 4096;
    private static final String DYNAMIC_JS_PARAMETER_NAME = "dynamicJS";
    private static final String TYPE_PARAMETER_NAME = "type";

    /**
     * Cache keyed by servlet path; it is only read or changed inside getModuleJS while holding
     * this map's lock, because HashMap does no locking of its own.
     */
    private static final Map<String, byte[]> moduleJSMapping = new HashMap<String, byte[]>();

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response)
            throws ServletException, IOException {

        final String requestedModule = request.getServletPath();
        boolean clearModuleJS = false;
        final String dynamicJSParamValue = request.getParameter(DYNAMIC_JS_PARAMETER_NAME);
        // Only the value true, in any letter case, forces a rebuild; a missing or other value uses
        // the cached bytes.
        if ("true".equalsIgnoreCase(dynamicJSParamValue)) {
            clearModuleJS = true;
        }
        byte[] moduleJS = getModuleJS(requestedModule, request.getServletContext(), clearModuleJS);
        response.setContentType(getResponseContentType(request.getParameter(TYPE_PARAMETER_NAME)));
        CompressedResponseHelper.writeResponse(getServletContext(), request, response, "SLP Module", moduleJS, true);
    }

    private String getResponseContentType(final String typeParamValue) {
        // Defaults to JavaScript, so a missing or unknown type still yields text/javascript; only
        // css, in any case, gives text/css.
        String ret = "text/javascript";
        if ("js".equalsIgnoreCase(typeParamValue)) {
            ret = "text/javascript";
        } else if ("css".equalsIgnoreCase(typeParamValue)) {
            ret = "text/css";
        }
        return ret;
    }

    private byte[] getModuleJS(final String requestedModule, final ServletContext servletContext, final boolean clearModuleJS)
            throws IOException {
        // The whole lookup and build runs under the lock, so concurrent requests for a missing
        // module build it once, but requests for other modules wait meanwhile.
        synchronized (moduleJSMapping) {
            byte[] moduleJS = null;

            if (clearModuleJS) {
                moduleJSMapping.remove(requestedModule);
            }

            moduleJS = moduleJSMapping.get(requestedModule);
            if (moduleJS != null) {
                return moduleJS;
            }

            // A null list means the definition resource does not exist; empty bytes are then
            // returned and nothing is cached, so the next request looks again.
            String[] modulesFilesList = getModuleDefinition(requestedModule, servletContext);

            if (modulesFilesList != null) {

                String moduleFilePath = null;
                ByteArrayOutputStream out = new ByteArrayOutputStream(INITIAL_OUTPUT_SIZE);

                for (int i = 0; i < modulesFilesList.length; i++) {
                    moduleFilePath = modulesFilesList[i];
                    // Blank entries come from the padding added in getModuleDefinition and are
                    // skipped; the others are trimmed before being used as resource paths.
                    if (!StringUtilities.isBlankOrNull(moduleFilePath)) {
                        moduleFilePath = moduleFilePath.trim();
                        mergeJSFile(moduleFilePath, out, servletContext);
                    }
                }

                moduleJS = out.toByteArray();
                out.close();
                moduleJSMapping.put(requestedModule, moduleJS);
            } else {
                moduleJS = "".getBytes();
            }

            return moduleJS;
        }
    }

    private void mergeJSFile(final String srcJS, final ByteArrayOutputStream out, final ServletContext servletContext)
            throws IOException {
        InputStream in = null;
        try {
            in = servletContext.getResourceAsStream(srcJS);
            // A missing listed file is logged and skipped, so the module still builds from the
            // remaining files.
            if (in == null) {
                logger.error("Resource not found: " + srcJS);
                return;
            }
            out.write(getJSFileHeader(srcJS).getBytes());
            byte[] buf = new byte[5 * 1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // Blank lines after each file keep the next file's first line apart from this file's
            // last line.
            out.write("\r\n\r\n".getBytes());
        } catch (IOException e) {
            logger.error("Unexpected exception while reading resource " + srcJS, e);
        } finally {
            if (in != null) {
                in.close();
            }
            in = null;
        }
    }

    private String getJSFileHeader(final String jsFile) {

        StringBuilder strBuf = new StringBuilder();
        // The banner naming each source file is added only in development mode; otherwise the
        // header is empty.
        if (ApplicationMode.isDevelopment()) {
            strBuf.append("\r\n/* ------------------------------------------------------------------------------------ */\r\n");
            strBuf.append("/* oumodule - " + jsFile + " */\r\n");
            strBuf.append("\r\n/* ------------------------------------------------------------------------------------ */\r\n");
        }
        return strBuf.toString();
    }

    private String[] getModuleDefinition(final String modulePath, final ServletContext servletContext) {

        String[] filesList = null;
        BufferedReader rdr = null;
        StringBuilder strBuf = new StringBuilder();

        try {
            InputStream moduleStream = servletContext.getResourceAsStream(modulePath);
            if (moduleStream == null) {
                return null;
            }
            rdr = new BufferedReader(new InputStreamReader(moduleStream));
            String lineStr = null;
            // Lines are joined with no separator, so a line lacking a comma gets ", " appended to
            // end as its own entry; for lines a.js and b.js the content becomes "a.js, b.js, " and
            // splits into "a.js", " b.js" and " ".
            while ((lineStr = rdr.readLine()) != null) {
                if (lineStr.indexOf(",") == -1) {
                    lineStr = lineStr + ", ";
                }
                strBuf.append(lineStr);
            }
            String content = strBuf.toString();
            filesList = content.split(",");
        } catch (IOException e) {
            logger.error("Unexpected exception while reading resource " + modulePath, e);
        } finally {
            try {
                if (rdr != null) {
                    rdr.close();
                }
            } catch (IOException ex) {
                // do nothing
            }
            rdr = null;
        }
        return filesList;
    }
}
