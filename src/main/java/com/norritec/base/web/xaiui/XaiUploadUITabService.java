package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.ServletContext;

import org.dom4j.Document;

/**
 * Service layer class to power the dynamic XAI tab menu.
 */
public class XaiUploadUITabService extends XaiUploadUIService {

    private static Logger logger = LoggerFactory.getLogger(XaiUploadUITabService.class);

    private String _errorText = "";

    public XaiUploadUITabService(RequestContext requestContext, ServletContext servletContext) {
        super(requestContext, servletContext);
    }

    public static Document getResult(RequestContext requestContext, ServletContext servletContext,
            final String theSchemaFileName, final String theErrorText) {

        final XaiUploadUITabService newMe = new XaiUploadUITabService(requestContext, servletContext);
        if (theErrorText != null) {
            newMe._errorText = theErrorText;
        }
        return newMe.privateGetResult(theSchemaFileName);
    }

    @Override
    public Document privateGetResult(final String theSchemaFileName) {
        Document result;
        try {
            //go ahead, try to generate the dynamic xai menu
            result = super.privateGetResult(theSchemaFileName);
        }
        catch (Throwable e) {
            logger.debug("Error encountered while creating dynamic XAI tab menu for schema '" + getSchemaFileName()
                    + "'" + ", will now transform empty schema to tab menu, reporting the error in the output");
            //if any problems, fall back to a default empty transformation
            try {
                //generate and return an empty schema to clear the current
                //status of the tab UI, the error is reported in the output.
                result = super.privateGetResult(null);
            }
            catch (Throwable severeException) {
                //if something went horribly wrong try not to mask the initial exception.
                throw LoggedException.wrap(logger,
                        "Severe Error encountered while creating dynamic XAI tab menu for schema '"
                        + getSchemaFileName() + "'" + ", will simply propogate the Exception", e);
            }
        }

        return result;
    }

    @Override
    public String getTransformerFileName() {
        return "xaiUploadTab.xsl";
    }


    @Override
    protected void handleError(String error, Exception e) {
        //capture the error prior to handling resetting to the schema to empty.
        _errorText = logError(error, e);

        //append the exception description
        _errorText += e.toString();

        super.handleError(error, e);
    }

    @Override
    public void setParameters() {
        super.setParameters();
        getTransformer().setParameter("error", WebStringUtilities.asJavaScriptLiteral(_errorText));
    }

    protected void setErrorText(String errorText) {
        this._errorText = errorText;
    }
}
