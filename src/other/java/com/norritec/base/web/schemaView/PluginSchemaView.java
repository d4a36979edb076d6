/*
 * On GET, copies ALG_ENTITY_FLG and BUS_OBJ_CD into the header keys ALG_ENTITY_FLAG and BUS_CD and
 * writes the schema PluginSchemaViewService reads, as XML or, when format is html, as HTML.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.PageHeader;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PluginSchemaView extends AbstractSchemaViewServlet {

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        this.disableBrowserCache(resp);

        // A missing parameter gives null, and that null is what gets put.
        String field1 = req.getParameter("ALG_ENTITY_FLG");
        String field2 = req.getParameter("BUS_OBJ_CD");

        PageHeader pageHeader = new PageHeader();
        pageHeader.put("ALG_ENTITY_FLAG", field1);
        pageHeader.put("BUS_CD", field2);

        getSchema(pageHeader, "PluginSchemaViewService", req, resp, false);
    }
}
