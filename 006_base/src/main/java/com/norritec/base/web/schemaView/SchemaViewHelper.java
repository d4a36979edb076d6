package com.norritec.base.web.schemaView;

import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.dynamicui.XSLTemplateCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Result;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Document;
import org.dom4j.io.DocumentSource;

/**
 * Holds the servlet objects for a single request. Instances are created only through outputSchema.
 */
public final class SchemaViewHelper {

    private static final Logger logger = LoggerFactory.getLogger(SchemaViewHelper.class);

    private HttpServletRequest request;

    private HttpServletResponse response;

    private ServletContext servletContext;

    private boolean displayRootNode;

    /**
     * May not be public, need to use outputSchema
     */
    private SchemaViewHelper(final ServletContext theServletContext, final HttpServletRequest theRequest,
            final HttpServletResponse theResponse, final boolean aDisplayRootNode) {
        this.servletContext = theServletContext;
        request = theRequest;
        response = theResponse;
        displayRootNode = aDisplayRootNode;
    }

    /**
     * Single entry point to the schema view. Handles all servlet protocol eg reading parameters, writing output.
     */
    public static void outputSchema(final ServletContext theServletContext, final HttpServletRequest theRequest,
            final HttpServletResponse theResponse, final Document schemaDoc, final boolean aDisplayRootNode,
            String xslUrl) throws IOException {
        SchemaViewHelper me = new SchemaViewHelper(theServletContext, theRequest, theResponse, aDisplayRootNode);
        me.outputResult(schemaDoc, xslUrl);
    }

    /**
     * format=html transforms the schema with XSL. Any other value, or no value, returns the schema
     * as XML.
     */
    private void outputResult(final Document schemaDoc, String xslUrl) throws IOException {
        final String format = request.getParameter("format");
        if ("html".equals(format)) {
            // Callers that pass no stylesheet, or a blank one, get DEFAULT_XSLURL.
            if (StringUtilities.isBlankOrNull(xslUrl)) {
                xslUrl = DEFAULT_XSLURL;
            }
            response.setContentType("text/html; charset=UTF-8");
            DocumentSource source = new DocumentSource(schemaDoc);
            Result result = new StreamResult(response.getOutputStream());
            try {
                Transformer transformer = XSLTemplateCache.getTransformer(xslUrl, SchemaViewHelper.class.getName(),
                        servletContext);
                // Stylesheet parameters must be set before transform is called. The language is
                // taken from this request's context.
                transformer.setParameter("language", ServletHelper.getRequestContext(request).getLanguageCode());
                transformer.setParameter("displayRootNode", displayRootNode);
                transformer.transform(source, result);
            } catch (final TransformerException e) {
                // Only IOException may leave this method, so transform errors are logged and
                // wrapped in an unchecked exception.
                throw LoggedException.wrap(logger, "Error transforming schema", e);
            }
        } else {
            response.setContentType("application/xml");
            String xmlText = schemaDoc.asXML();
            CompressedResponseHelper.writeResponse(servletContext, request, response, SchemaViewHelper.class.getName(),
                    xmlText.getBytes(), true);
        }
    }

    /**
     * Used for caching the xml transforms.
     */
    private Transformer getTransformer(String xslUrl) throws TransformerConfigurationException {
        // Only one thread compiles the stylesheet at a time. The compiled Templates object is then
        // shared, and each call gets its own new Transformer, because a Transformer is not meant
        // to be shared between threads.
        synchronized (_lock) {
            if (templates != null) {
                return (templates.newTransformer());
            }
            StreamSource source = new StreamSource(servletContext.getResourceAsStream(DEFAULT_XSLURL));
            TransformerFactory factory = TransformerFactory.newInstance();
            templates = factory.newTemplates(source);
            return (templates.newTransformer());
        }
    }

    /**
     * Clears the compiled template so the next getTransformer call compiles it again from the
     * resource.
     */
    public static void flush() {
        templates = null;
        logger.info("SchemaView Template cache Flushed");
    }

    public static final String DEFAULT_XSLURL = "/WEB-INF/uiXSL/schemaView.xsl";

    /**
     * The lock and the compiled template are static, so all instances share them.
     */
    private static Object _lock = new Object(); // for synchronization

    private static Templates templates; // contains compiled XSL template cache
}
