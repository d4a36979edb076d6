package com.norritec.idm.spml2;

import com.norritec.idm.spml2.ouaf.def.UserDef;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.openspml.v2.msg.spml.ErrorCode;
import org.openspml.v2.msg.spml.ExecutionMode;
import org.openspml.v2.msg.spml.Extensible;
import org.openspml.v2.msg.spml.PSO;
import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.Response;
import org.openspml.v2.msg.spml.StatusCode;
import org.openspml.v2.profiles.DSMLProfileRegistrar;
import org.openspml.v2.profiles.dsml.DSMLAttr;
import org.openspml.v2.profiles.dsml.DSMLValue;
import org.openspml.v2.provider.SPMLExecutor;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.ObjectFactory;
import org.openspml.v2.util.xml.XmlParser;
import org.openspml.v2.util.xml.XmlUtil;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Base of the SPML2 request executors. A request is answered by the response that createResponse
 * builds; validateRequest may mark it failed, in which case it is returned as it is, otherwise
 * executeRequest carries the request out. The user and language of the business object calls are
 * the init parameters {@link #REQUEST_CONTEXT_USER} and {@link #REQUEST_CONTEXT_LANGUAGE}.
 */
public abstract class BasicSpml2Executor implements SPMLExecutor {
    /**
     * Initialize parameter name for the user of the request context.
     */
    public static final String REQUEST_CONTEXT_USER = "requestContextUser";

    /**
     * Initialize parameter name for the language of the request context.
     */
    public static final String REQUEST_CONTEXT_LANGUAGE = "requestContextLanguage";

    protected String userId;
    protected String languageCd;

    protected abstract void validateRequest(Request request, Response response)
            throws Spml2Exception;

    protected abstract Response createResponse(Request request) throws Spml2Exception;

    protected abstract Response executeRequest(Request request, Response response)
            throws Spml2Exception;

    @SuppressWarnings("rawtypes")
    public void init(Map params) throws Spml2Exception {
        // the data of the requests are DSML attributes and modifications
        ObjectFactory.getInstance().register(new DSMLProfileRegistrar());
        userId = (String) params.get(REQUEST_CONTEXT_USER);
        languageCd = (String) params.get(REQUEST_CONTEXT_LANGUAGE);
    }

    public String getUniqueName() {
        return getClass().getName();
    }

    public Response execute(Request request) throws Spml2Exception {
        Response response = createResponse(request);
        validateRequest(request, response);
        if (response.getStatus() != StatusCode.SUCCESS) {
            return response;
        }
        if (request.getExecutionMode() == ExecutionMode.ASYNCHRONOUS) {
            return failRequest(response, ErrorCode.UNSUPPORTED_EXECUTION_MODE,
                    "Asynchronous requests are not supported.");
        }
        return executeRequest(request, response);
    }

    /**
     * Marks the response failed with a custom error.
     */
    protected Response failRequest(Response response, String message) {
        return failRequest(response, ErrorCode.CUSTOM_ERROR, message);
    }

    protected Response failRequest(Response response, ErrorCode errorCode, String message) {
        response.setStatus(StatusCode.FAILURE);
        response.setError(errorCode);
        response.addErrorMessage(message);
        return response;
    }

    /**
     * Builds the PSO of a user from the business object's response: objectclass User, then one
     * attribute per element of the user, in document order. Booleans are written as "1" or "0"; each
     * entry of a list element becomes one value of its attribute, its labelled fields joined by
     * commas.
     */
    protected PSO assimilate(String result) throws Spml2Exception {
        NodeList users = XmlParser.parse(result).getElementsByTagName(UserDef.getSchemaName());
        if (users.getLength() == 0) {
            throw new Spml2Exception("The response holds no " + UserDef.getSchemaName());
        }
        Extensible data = new Extensible();
        data.addOpenContentElement(new DSMLAttr("objectclass", "User"));
        Map<String, List<DSMLValue>> lists = new LinkedHashMap<String, List<DSMLValue>>();
        for (Element element : XmlUtil.getChildElements(users.item(0))) {
            String name = XmlUtil.localName(element);
            if (!UserDef.getAttributes().contains(name)) {
                continue;
            }
            List<String> labels = UserDef.getMultivalue().get(name);
            if (labels != null) {
                List<String> fields = new ArrayList<String>();
                for (String label : labels) {
                    Element field = XmlUtil.getChildElement(element, label);
                    fields.add(field == null ? "" : field.getTextContent());
                }
                if (!lists.containsKey(name)) {
                    lists.put(name, new ArrayList<DSMLValue>());
                }
                lists.get(name).add(new DSMLValue(String.join(",", fields)));
            } else if (UserDef.getBooleans().contains(name)) {
                data.addOpenContentElement(
                        new DSMLAttr(name, "true".equals(element.getTextContent()) ? "1" : "0"));
            } else {
                data.addOpenContentElement(new DSMLAttr(name, element.getTextContent()));
            }
        }
        for (Map.Entry<String, List<DSMLValue>> list : lists.entrySet()) {
            data.addOpenContentElement(
                    new DSMLAttr(list.getKey(), list.getValue().toArray(new DSMLValue[0])));
        }
        PSO pso = new PSO();
        pso.setData(data);
        return pso;
    }
}
