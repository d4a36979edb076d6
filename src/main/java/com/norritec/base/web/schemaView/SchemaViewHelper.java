package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.dynamicui.XSLTemplateCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.io.DocumentSource;
import org.dom4j.io.HTMLWriter;
import org.dom4j.io.OutputFormat;

/**
 * Holds the servlet objects for a single request. Instances are created only through outputSchema.
 */
public class SchemaViewHelper {

    private static final Logger logger = LoggerFactory.getLogger(SchemaViewHelper.class);

    protected HttpServletRequest request;

    private HttpServletResponse response;

    protected ServletContext servletContext;

    protected boolean displayRootNode;

    /**
     * May not be public, need to use outputSchema
     */
    protected SchemaViewHelper(final ServletContext theServletContext, final HttpServletRequest theRequest,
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
    protected void outputResult(final Document schemaDoc, String xslUrl) throws IOException {
        final String format = request.getParameter("format");
        if ("html".equals(format)) {
            // Callers that pass no stylesheet, or a blank one, get DEFAULT_XSLURL.
            if (StringUtilities.isBlankOrNull(xslUrl)) {
                xslUrl = DEFAULT_XSLURL;
            }
            response.setContentType("text/html; charset=UTF-8");
            response.getOutputStream().write(performTransformation(schemaDoc, xslUrl,
                    ServletHelper.getRequestContext(request), new ConcurrentHashMap<String, Object>()));
        } else {
            response.setContentType("application/xml");
            String xmlText = schemaDoc.asXML();
            CompressedResponseHelper.writeResponse(servletContext, request, response, SchemaViewHelper.class.getName(),
                    xmlText.getBytes(StandardCharsets.UTF_8), true);
        }
    }

    /**
     * Transforms the schema with the stylesheet; the parameters given are passed to it, with the
     * language of the request context and whether the root node is shown.
     *
     * @return the result of the transformation
     */
    protected byte[] performTransformation(Document schemaDoc, String xslUrl, IRequestContext requestContext,
            ConcurrentMap<String, Object> transformationParameters) {
        transformationParameters.putIfAbsent("language", requestContext.getLanguageCode());
        transformationParameters.putIfAbsent("displayRootNode", displayRootNode);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Transformer transformer = XSLTemplateCache.getTransformer(xslUrl, SchemaViewHelper.class.getName(),
                    servletContext);
            // Stylesheet parameters must be set before transform is called.
            for (Map.Entry<String, Object> each : transformationParameters.entrySet()) {
                transformer.setParameter(each.getKey(), each.getValue());
            }
            transformer.transform(new DocumentSource(schemaDoc), new StreamResult(out));
        } catch (final TransformerException e) {
            // Only IOException may leave outputResult, so transform errors are logged and wrapped
            // in an unchecked exception.
            throw LoggedException.wrap(logger, "Error transforming schema", e);
        }
        return out.toByteArray();
    }

    /**
     * @return whether the schema declares the UI hints namespace (prefix uiHint) on its root
     */
    public static boolean hasUIHintNamespace(Document schemaDoc) {
        return schemaDoc != null && schemaDoc.getRootElement() != null
                && schemaDoc.getRootElement().getNamespaceForPrefix(UI_HINT_PREFIX) != null;
    }

    /**
     * Writes an XHTML document (a UI map of the given type) as HTML: every element that is not
     * empty by definition in HTML gets an end tag (an empty div is written
     * <code>&lt;div&gt;&lt;/div&gt;</code>), empty ones none (<code>&lt;br&gt;</code>), and no XML
     * declaration is written. Text that is not well-formed XML is returned unchanged.
     */
    public static String xHtmlToHtml(String xhtml, String uiMapType, IRequestContext requestContext) {
        if (StringUtilities.isBlankOrNull(xhtml)) {
            return xhtml;
        }
        Document doc;
        try {
            doc = DocumentHelper.parseText(xhtml);
        } catch (DocumentException e) {
            logger.debug("UI map of type " + uiMapType + " is not well-formed XHTML, kept as it is: " + e.getMessage());
            return xhtml;
        }
        OutputFormat format = new OutputFormat();
        format.setSuppressDeclaration(true);
        format.setXHTML(false);
        format.setExpandEmptyElements(true);
        StringWriter out = new StringWriter();
        try {
            HTMLWriter writer = new HTMLWriter(out, format);
            if (doc.getDocType() != null) {
                writer.write(doc.getDocType());
            }
            writer.write(doc.getRootElement());
            writer.flush();
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to write UI map as HTML", e);
        }
        return out.toString();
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

    private static final String UI_HINT_PREFIX = "uiHint";

    /**
     * The lock and the compiled template are static, so all instances share them.
     */
    private static Object _lock = new Object(); // for synchronization

    private static Templates templates; // contains compiled XSL template cache
}
