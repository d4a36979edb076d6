package com.oracle.ouaf.ws.hc.spmlv2.store;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModificationModeType;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;
import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.XMLParserHelper;

import java.io.StringReader;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.xml.sax.InputSource;

/**
 * A request on the user business object, built element by element as an XML document and executed
 * in the caller's request context. Failures of the business object (an {@code ApplicationError})
 * reach the caller as they are.
 */
public class User {
    private final Document doc;
    private final RequestContext requestContext;
    private BusinessObjectAction action;

    public User(RequestContext requestContext) {
        this.requestContext = requestContext;
        doc = DocumentFactory.getInstance().createDocument();
        doc.addElement(UserDef.getSchemaName());
    }

    /**
     * Sets the business object action by its code, e.g. "ADD", "UPD", "DEL" or "READ".
     */
    public void setTransaction(String transactionType) {
        doc.getRootElement().addAttribute("transactionType", transactionType);
        action = BusinessObjectAction.getMappedAction(transactionType);
    }

    public void setElement(String fldName, Object value) throws Spml2Exception {
        setElement(fldName, value, null);
    }

    /**
     * Adds an element to the request. A list element takes one entry per value (a List holds
     * several values), the value's comma separated fields matched to the entry's labels, and an
     * action attribute (add, update or delete) after the mode; a single element takes its value,
     * empty for DELETE, with booleans "1" and "0" written as true and false.
     *
     * @throws Spml2Exception if the element is not one of the user's, or a value does not fit it
     */
    public void setElement(String fldName, Object value, ModificationModeType mode)
            throws Spml2Exception {
        if (!UserDef.getAttributes().contains(fldName)) {
            throw new Spml2Exception("Request contains invalid attribute " + fldName);
        }
        Element root = doc.getRootElement();
        List<String> labels = UserDef.getMultivalue().get(fldName);
        if (labels != null) {
            List<?> values = value instanceof List ? (List<?>) value : List.of(value);
            for (Object each : values) {
                Element el = root.addElement(fldName);
                if (mode != null) {
                    el.addAttribute("action", mode == ModificationModeType.REPLACE ? "update"
                            : mode.value());
                }
                String[] pars = ((String) each).split(",", -1);
                if (pars.length != labels.size()) {
                    throw new Spml2Exception("Invalid number of values for '" + fldName + "'");
                }
                for (int s = 0; s < labels.size(); s++) {
                    if (pars[s].length() > 0) {
                        el.addElement(labels.get(s)).addText(pars[s].trim());
                    }
                }
            }
        } else if (value instanceof List) {
            throw new Spml2Exception("'" + fldName + "' is single value, received a list");
        } else if (mode == ModificationModeType.DELETE) {
            root.addElement(fldName).addText("");
        } else if (UserDef.getBooleans().contains(fldName) && ("1".equals(value) || "0".equals(value))) {
            root.addElement(fldName).addText("1".equals(value) ? "true" : "false");
        } else {
            root.addElement(fldName).addText((String) value);
        }
    }

    /**
     * Executes the request on the business object, with its security checked.
     *
     * @return the business object's response
     */
    public org.w3c.dom.Document doIt() throws Exception {
        String response = ServiceDispatcherFactory.getServiceDispatcher().executeBO(doc.asXML(),
                UserDef.getSchemaName(), action, requestContext, true);
        return XMLParserHelper.getDocumentBuilderFactory().newDocumentBuilder()
                .parse(new InputSource(new StringReader(response)));
    }
}
