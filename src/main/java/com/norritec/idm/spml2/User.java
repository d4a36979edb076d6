/*
 * Builds an XML request for one user business object and sends it to the business object service.
 * The constructor creates a request context and an empty document whose root is named after the
 * user schema. setTransaction then tags the root, each setElement call appends child elements
 * checked against the user definition, and doIt serializes and executes the document. Elements
 * accumulate in call order and nothing resets them after doIt, so one instance holds one request.
 */
package com.norritec.idm.spml2;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.RequestContext;
import com.norritec.idm.spml2.ouaf.def.UserDef;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import java.util.List;
import java.util.ListIterator;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.openspml.v2.msg.spml.ModificationMode;
import org.openspml.v2.util.Spml2Exception;

/**
 * This entity represents an SPML2 wrapper for a USER Entity Interface. The request is built as an
 * xml document and executed through the business object service.
 */
public class User {
    private Document doc;
    private String transactionType;
    private String userId;
    private String languageCd = "ENG";
    private RequestContext requestContext;

    public User(String currUser, String currLang) {
        userId = currUser;
        if (currLang != null && currLang.trim().length() > 0) {
            languageCd = currLang;
        }
        // The context is built here from userId and languageCd, so languageCd must already hold
        // its final value at this point.
        createRequestContext();
        createDoc();
    }

    /**
     * Sends the serialized document with the user schema name, the action mapped from
     * transactionType and the context, with the security check on. Only setTransaction sets
     * transactionType, so that call belongs before this one. Any failure, including the dispatcher
     * lookup, is rethrown wrapped in Spml2Exception.
     */
    public String doIt() throws Spml2Exception {
        try {
            boolean securityCheck = true;
            IServiceDispatcher serviceDispatcher =
                    ServiceDispatcherFactory.getServiceDispatcher();
            return serviceDispatcher.executeBO(doc.asXML(), UserDef.getSchemaName(),
                    BusinessObjectAction.getMappedAction(transactionType), requestContext,
                    securityCheck);
        } catch (Exception e) {
            throw new Spml2Exception(e);
        }
    }

    private void createDoc() {
        doc = DocumentFactory.getInstance().createDocument();
        doc.addElement(UserDef.getSchemaName());
    }

    public void setTransaction(String tranType) {
        doc.getRootElement().addAttribute("transactionType", tranType);
        transactionType = tranType;
    }

    public void setElement(String fldName, Object value) throws Spml2Exception {
        setElement(fldName, value, null);
    }

    /**
     * Rejects names absent from the user definition's attribute list, then maps the mode: ADD to
     * add, REPLACE to update, DELETE to delete; a null mode writes no action attribute.
     */
    public void setElement(String fldName, Object value, ModificationMode modType)
            throws Spml2Exception {
        if (!UserDef.getAttributes().contains(fldName)) {
            throw new Spml2Exception("Request contains invalid attribute " + fldName);
        }

        String action = null;

        if (modType == ModificationMode.ADD) {
            action = "add";
        } else if (modType == ModificationMode.REPLACE) {
            action = "update";
        } else if (modType == ModificationMode.DELETE) {
            action = "delete";
        }

        Element root = doc.getRootElement();

        // Multivalued fields get one element per value, with one child per label from the
        // definition. Each value is a comma-separated string that must split into exactly as many
        // parts as there are labels: with labels a,b,c the string "x,,z" yields children a=x and
        // c=z, while "x,y" fails.
        if (UserDef.getMultivalue().containsKey(fldName)) {
            Object[] labels = ((List) UserDef.getMultivalue().get(fldName)).toArray();
            if (value instanceof List) {
                for (ListIterator li = ((List) value).listIterator(); li.hasNext();) {
                    Element el = root.addElement(fldName);
                    if (action != null) {
                        el.addAttribute("action", action);
                    }
                    // The limit of -1 keeps trailing empty parts, so "x,y," counts as three parts,
                    // not two.
                    String[] pars = ((String) li.next()).split(",", -1);
                    if (pars.length != labels.length) {
                        throw new Spml2Exception("Invalid number of values for '" + fldName + "'");
                    }
                    for (int s = 0; s < labels.length; s++) {
                        // A part of only spaces passes this test and is written trimmed, as an
                        // empty child.
                        if (pars[s] != null && pars[s].length() > 0) {
                            el.addElement((String) labels[s]).addText(pars[s].trim());
                        }
                    }
                }
            } else {
                Element el = root.addElement(fldName);
                if (action != null) {
                    el.addAttribute("action", action);
                }
                String[] pars = ((String) value).split(",", -1);
                if (pars.length != labels.length) {
                    throw new Spml2Exception("Invalid number of values for '" + fldName + "'");
                }
                for (int s = 0; s < labels.length; s++) {
                    if (pars[s] != null && pars[s].length() > 0) {
                        el.addElement((String) labels[s]).addText(pars[s].trim());
                    }
                }
            }
        } else {
            // A list is refused for a single-valued field, and a delete writes the element with
            // empty text whatever the value.
            if (value instanceof List) {
                throw new Spml2Exception("'" + fldName + "' is single value, received a list");
            } else if ("delete".equals(action)) {
                root.addElement(fldName).addText("");
            } else {
                //sanitize booleans
                if (UserDef.getBooleans().contains(fldName)) {
                    if (value.equals("1")) {
                        root.addElement(fldName).addText("true");
                    } else if (value.equals("0")) {
                        root.addElement(fldName).addText("false");
                    } else {
                        root.addElement(fldName).addText((String) value);
                    }
                } else {
                    root.addElement(fldName).addText((String) value);
                }
            }
        }
    }

    public void setLanguageCd(String currLang) {
        languageCd = currLang;
    }

    private void createRequestContext() {
        requestContext = new RequestContext();
        requestContext.setUserId(userId);
        requestContext.setLanguageCode(languageCd);
        requestContext.ignoreWarnings(true);
    }
}
