/*
 * Serves a schema from SchemaViewService for any HTTP method, keyed by the name and type
 * parameters, with a stylesheet chosen by resultType. getSchema applies that stylesheet only when
 * format is html; otherwise the schema is written as XML.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that outputs a schema transformed by the uiMap display or input XSL, chosen by the resultType parameter.
 */
public class SchemaTransform extends AbstractSchemaViewServlet {

    private static final Logger logger = LoggerFactory.getLogger(SchemaTransform.class);

    private static final String DISPLAY_XSL_URL = "/WEB-INF/xsl/uiMapForDisplay.xsl";

    private static final String INPUT_XSL_URL = "/WEB-INF/xsl/uiMapForInput.xsl";

    /**
     * Handle a GET or POST request.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        this.disableBrowserCache(response);

        PageHeader pageHeader = new PageHeader();
        // The view type is fixed here, where SchemaView takes it from the TYPE parameter.
        pageHeader.put("SCHEMA_VIEW_TYPE", "F1XS");
        pageHeader.put("KEY1", request.getParameter("name"));
        pageHeader.put("KEY2", request.getParameter("type"));

        String xslUrl;
        String outType = request.getParameter("resultType");
        // Compared case-sensitively, so only exactly output or input is accepted.
        if ("output".equals(outType)) {
            xslUrl = DISPLAY_XSL_URL;
        } else if ("input".equals(outType)) {
            xslUrl = INPUT_XSL_URL;
        } else {
            // Any other value, or a missing parameter, ends the request here, before the service
            // is called.
            throw LoggedException.raised(logger, "resultType parameter must be 'input' or 'output'");
        }
        getSchema(pageHeader, "SchemaViewService", request, response, false, xslUrl);
    }
}
