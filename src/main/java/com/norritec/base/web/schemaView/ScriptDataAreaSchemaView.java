/*
 * On GET, reads a schema through ScriptDataAreaSchemaViewService, keyed by three request
 * parameters, and writes it as XML, or as HTML when format is html.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.PageHeader;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ScriptDataAreaSchemaView extends AbstractSchemaViewServlet {

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        this.disableBrowserCache(resp);

        PageHeader pageHeader = new PageHeader();

        pageHeader.put("SCH_TYPE_FLG", req.getParameter("SCH_TYPE_FLG"));
        pageHeader.put("SCH_NAME", req.getParameter("SCH_NAME"));
        // The request parameter is DA_NAME, but the header key the service gets is DATA_AREA_NAME.
        pageHeader.put("DATA_AREA_NAME", req.getParameter("DA_NAME"));
        getSchema(pageHeader, "ScriptDataAreaSchemaViewService", req, resp, false);
    }
}
