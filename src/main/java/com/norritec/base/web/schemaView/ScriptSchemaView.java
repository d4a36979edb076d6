/*
 * On GET, reads the schema for the script code in the SCR_CD parameter through
 * ScriptSchemaViewService and writes it through the shared schema output.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.PageHeader;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ScriptSchemaView extends AbstractSchemaViewServlet {

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // Called before getSchema writes the body, while response headers can still be set.
        this.disableBrowserCache(resp);

        PageHeader pageHeader = new PageHeader();

        pageHeader.put("SCRIPT_CODE", req.getParameter("SCR_CD"));
        String service = "ScriptSchemaViewService";

        getSchema(pageHeader, service, req, resp, false);
    }
}
