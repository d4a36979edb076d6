/*
 * On GET, turns request parameters into page header keys for SchemaViewService and writes the
 * schema read as XML, or as HTML through the default stylesheet when format is html.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.PageHeader;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SchemaView extends AbstractSchemaViewServlet {

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        this.disableBrowserCache(resp);

        PageHeader pageHeader = new PageHeader();
        pageHeader.put("SCHEMA_VIEW_TYPE", req.getParameter("TYPE"));
        pageHeader.put("KEY1", req.getParameter("KEY1"));
        pageHeader.put("KEY2", req.getParameter("KEY2"));
        // false reaches the stylesheet as displayRootNode, so it matters only for HTML output.
        getSchema(pageHeader, "SchemaViewService", req, resp, false);
    }
}
