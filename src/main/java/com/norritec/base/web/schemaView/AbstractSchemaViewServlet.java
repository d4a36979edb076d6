package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.web.common.AbstractServlet;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * Base for the schema view servlets. Subclasses build a page header from request parameters and
 * call getSchema with a service name.
 */
public class AbstractSchemaViewServlet extends AbstractServlet {

    private static final Logger logger = LoggerFactory.getLogger(AbstractSchemaViewServlet.class);

    protected void getSchema(IPageHeader pageHeader, String theService, HttpServletRequest request,
            HttpServletResponse response, boolean aDisplayRootNode) throws IOException, ServletException {

        // Passes a null XSL URL, so an html-format request falls back to the helper's default
        // schema view stylesheet.
        getSchema(pageHeader, theService, request, response, aDisplayRootNode, null);
    }

    /**
     * Reads the schema through the given service and writes it to the response. aDisplayRootNode is passed to the
     * XSL transformation and tells whether the root node of the schema is displayed.
     * 
     * @param xslUrl
     *            optional URL of XSL template to use
     */
    protected void getSchema(IPageHeader pageHeader, String theService, HttpServletRequest request,
            HttpServletResponse response, boolean aDisplayRootNode, String xslUrl) throws IOException, ServletException {
        Document schemaDoc = retrieveSchema(theService, pageHeader, getRequestContext(request));
        SchemaViewHelper.outputSchema(getServletContext(), request, response, schemaDoc, aDisplayRootNode, xslUrl);
    }

    /**
     * Reads the schema of the page header through the service and writes it to the response, the
     * root node shown or not.
     */
    protected void emitSchema(IPageHeader pageHeader, String theService, HttpServletRequest request,
            HttpServletResponse response, boolean aDisplayRootNode) throws IOException, ServletException {
        getSchema(pageHeader, theService, request, response, aDisplayRootNode);
    }

    /**
     * @return the schema the service reads for the page header
     */
    protected Document retrieveSchema(String theService, IPageHeader pageHeader, IRequestContext requestContext)
            throws ServletException {
        PageBody body = null;
        try {
            // A failure reading through the service is logged and rethrown as ServletException
            // before anything is written to the response.
            body = (PageBody) getServiceDispatcher().read(theService, pageHeader, requestContext);
        } catch (ApplicationError e) {
            String message = "Unable to read schema";
            logger.error(message, e);
            throw new ServletException(message, e);
        }

        Document schemaDoc = null;
        try {
            // The service returns the schema as text in F1_SCHEMA_DOC. It must parse as XML before
            // it can be transformed or reserialized.
            schemaDoc = Dom4JHelper.parseText(body.getString("F1_SCHEMA_DOC"));
        } catch (DocumentException e) {
            String message = "Unable to parse schema document into XML";
            logger.error(message, e);
            throw new ServletException(message, e);
        }
        return schemaDoc;
    }

}
