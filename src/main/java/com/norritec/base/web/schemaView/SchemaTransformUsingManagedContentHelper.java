/*
 * Sends schema XML to a server-side XSLT service and returns the transformed output. A stylesheet
 * name, the serialized schema and the parameters, which are converted to an XML string, go into a
 * page body under fixed keys. The body is passed to the dispatcher's change call for "F1LXSLTP",
 * and the result is read back from F1_OUT_DATA. The static transform method returns that text
 * unchanged. The instance path first looks up a UI map type from the request, then uses it to add
 * a fragment parameter and to post-process the output.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.userMap.DocTypeProcessor;
import com.norritec.base.web.userMap.SectionProcessor;
import com.norritec.base.web.userMap.UIMapRetrieverHelper;
import com.norritec.base.web.userMap.UiMapDescriptor;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Helper class with methods for transforming xml schema data.  These methods use the xslt Managed content
 * service to transform the schema data using an xsl stylesheet.
 */
public class SchemaTransformUsingManagedContentHelper extends SchemaViewHelper {

    /**
     * Private, so instances come only from outputSchema, each bound to one request and response.
     */
    private SchemaTransformUsingManagedContentHelper(ServletContext servletContext , HttpServletRequest request,
            HttpServletResponse response, boolean displayRootNode) {
        super(servletContext, request, response, displayRootNode);
    }

    /**
     * Transforms the schema with the named managed content stylesheet and writes the result to the response.
     */
    public static void outputSchema(final ServletContext theServletContext, final HttpServletRequest theRequest,
            final HttpServletResponse theResponse, final Document schemaDoc, final boolean displayRootNode,
            final String mangedContentName) throws IOException {

        // A new helper is built for every call, so no state carries over between requests.
        SchemaTransformUsingManagedContentHelper me = new SchemaTransformUsingManagedContentHelper(theServletContext, theRequest,
                theResponse, displayRootNode);

        me.outputResult(schemaDoc, mangedContentName);
    }

    /**
     * Makes the same service call as transformUsingManagedContentXSL, but it needs no request,
     * adds no fragment parameter and does no UI map post-processing.
     */
    public static String transform(final Document schemaDoc, final String managedContentName, final IRequestContext requestContext, final ConcurrentMap<String, Object> transformationParameters) {
        IPageBody pageBody = CreationHelper.getInstance().newPageBody();
        String schema = schemaDoc.asXML();

        // Section tags in the serialized text are rewritten before the text is sent as input data.
        schema = SectionProcessor.replaceSectionTag(schema);

        pageBody.put("F1_XSLT",
                managedContentName);
        pageBody.put("F1_IN_DATA",
                schema);
        pageBody.put("F1_PARAMETERS", convertTransformParametersToXMLString(transformationParameters));

        // The response body replaces the request body, so F1_OUT_DATA is read from the service's
        // reply.
        pageBody = ServiceDispatcherFactory.getServiceDispatcher().change(
                "F1LXSLTP", pageBody, requestContext);

        String transformationResult = pageBody.getString("F1_OUT_DATA");

        try {
            // UTF-8 is a charset every Java platform must support, so this catch and the null
            // return after it are not reached for encoding reasons.
            return new String(transformationResult.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
            // Do nothing.
        }

        return null;
    }

    @Override
    protected byte[] performTransformation(Document schemaDoc, String managedContentName, IRequestContext requestContext, ConcurrentMap<String, Object> transformationParameters) {
        return transformUsingManagedContentXSL(schemaDoc, managedContentName, requestContext, transformationParameters);
    }

    protected byte[] transformUsingManagedContentXSL(final Document schemaDoc, final String managedContentName, final IRequestContext requestContext, final ConcurrentMap<String, Object> transformationParameters) {
        IPageBody pageBody = CreationHelper.getInstance().newPageBody();
        String schema = schemaDoc.asXML();

        schema = SectionProcessor.replaceSectionTag(schema);

        pageBody.put("F1_XSLT",
                managedContentName);
        pageBody.put("F1_IN_DATA",
                schema);

        // With a null type, none of the type checks below match, so the service output is returned
        // without any post-processing.
        String uiMapType = getUIMapType();
        boolean addFragmentParameter = shouldAddFragmentParameter(uiMapType);

        if (addFragmentParameter) {
            // This writes into the caller's own map, so the "fragment" entry is still there after
            // the call returns.
            transformationParameters.put("fragment", "true");
        }

        pageBody.put("F1_PARAMETERS", convertTransformParametersToXMLString(transformationParameters));

        pageBody = ServiceDispatcherFactory.getServiceDispatcher().change(
                "F1LXSLTP", pageBody, requestContext);

        String transformationResult = pageBody.getString("F1_OUT_DATA");

        // Remove the DOCTYPE declaration from fragments
        if ("F1XR".equals(uiMapType) || "F1FR".equals(uiMapType)) {
            transformationResult = DocTypeProcessor.removeDocType(transformationResult);
        }

        // Add the closing body tag for UI maps
        if ("F1XL".equals(uiMapType)) {
            transformationResult = DocTypeProcessor.addBodyEndTag(transformationResult);
        }

        // Remove the UI hints namespace when the schema does not declare it
        if ("F1XL".equals(uiMapType) && !SchemaViewHelper.hasUIHintNamespace(schemaDoc)) {
            transformationResult = DocTypeProcessor.removeUIHintsNamespace(transformationResult);
        }

        // F1FR and F1FL output goes through a second pass with the "F1-Identity" stylesheet and no
        // parameters. If that pass throws, the first result is kept.
        if ("F1FR".equals(uiMapType) || "F1FL".equals(uiMapType)) {

            try {
                IPageBody pageBody2 = CreationHelper.getInstance().newPageBody();

                pageBody2.put("F1_XSLT",
                        "F1-Identity");
                pageBody2.put("F1_IN_DATA",
                        transformationResult);

                pageBody2 = ServiceDispatcherFactory.getServiceDispatcher().change(
                        "F1LXSLTP", pageBody2, requestContext);

                transformationResult = pageBody2.getString("F1_OUT_DATA");
            } catch (Exception ignore) {
                // If the identity transformation fails, keep the transformation result as is.
            }
        }

        return transformationResult.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns null unless a request exists and its "type" parameter is exactly "F1MP". Otherwise
     * the map named by the "name" parameter is fetched, and its type is returned.
     */
    private String getUIMapType() {
        if (null == request || !"F1MP".equals(request.getParameter("type"))) {
            return null;
        }
        String mapCode = request.getParameter("name");
        UiMapDescriptor uiMapDescriptor = UIMapRetrieverHelper.fetchUIMap(mapCode);
        return uiMapDescriptor.getUiMapType();
    }

    /**
     * True only for F1FR and F1XR, so F1FL output gets the identity pass but no fragment
     * parameter.
     */
    private boolean shouldAddFragmentParameter(String uiMapType) {
        if (null != uiMapType && ("F1FR".equals(uiMapType) || "F1XR".equals(uiMapType))) {
            return true;
        }
        return false;
    }

    /**
     * Each map key becomes a child of an F1_PARAMETERS root, in key-set order. For example,
     * {"fragment":"true"} yields <F1_PARAMETERS><fragment>true</fragment></F1_PARAMETERS>, and a
     * null map yields an empty root.
     */
    public static String convertTransformParametersToXMLString(
            final ConcurrentMap<String, Object> transformationParameters) {
        Element parametersRootElement = Dom4JHelper.createElement("F1_PARAMETERS");

        if (null != transformationParameters) {
            for (String transformationParameterName : transformationParameters.keySet()) {
                Element transformationParameterElement = parametersRootElement
                        .addElement(transformationParameterName);
                Object transformationParameterValue = transformationParameters.get(transformationParameterName);

                // Element values are attached as nested XML. Any other value is written as text
                // through toString.
                if (transformationParameterValue instanceof Element) {
                    transformationParameterElement.add((Element) transformationParameterValue);
                } else {
                    transformationParameterElement.setText(transformationParameterValue.toString());
                }
            }
        }

        return parametersRootElement.asXML();
    }

}
