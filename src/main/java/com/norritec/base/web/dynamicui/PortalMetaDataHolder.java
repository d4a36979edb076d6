/*
 * Meta-data holder that newForTemplate picks for the portal templates UIXPTB and UIXPP. Its
 * logical meta-data comes from devGetPrettyMetaData run through
 * SessionExecutable.doInReadOnlySession, its development path reuses getMetaData, and it reports
 * UIXPTB and UIXTB templates as tab menus.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.SessionExecutable;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public class PortalMetaDataHolder extends NavMetaDataHolder {

    public PortalMetaDataHolder(ServletContext servletContext, RequestContext requestContext) {
        super(servletContext, requestContext);
    }

    @Override
    public Document devGetOrCreateMetaData() {
        return getMetaData();
    }

    @Override
    public boolean isTabMenu() {
        // getTemplateCode may call the navigation service if the code was not preset.
        String templateCode = getTemplateCode();
        if (templateCode.equals(NavMetaDataHolder.PORTAL_TAB_MENU_TEMPLATE)
                || templateCode.equals("UIXTB")) {
            return true;
        }
        return false;
    }

    /**
     * Retrieve the logical meta data, here built through the meta data service.
     */
    @Override
    protected Document retrieveLogicalMetaData() {
        Document doc = devCreateFromService();
        return doc;
    }

    public Document devCreateFromService() {
        long begin = startTrace("create meta data: " + getProgramName());
        SessionExecutable executable = new SessionExecutable() {
            @Override
            public Object execute() {
                return devGetPrettyMetaData();
            }
        };
        // The executable is untyped, so its result is cast to Document.
        Document metaData = (Document) executable.doInReadOnlySession();
        endTrace(begin, "create meta data: " + getProgramName());
        return metaData;
    }

}
