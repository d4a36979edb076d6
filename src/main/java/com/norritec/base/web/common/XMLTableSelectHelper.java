package com.norritec.base.web.common;

import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.shared.common.StringUtilities;

import org.dom4j.Element;
import org.dom4j.dom.DOMDocument;
import org.w3c.dom.Node;

/**
 * Executes a list program using the provided {@link IRequestContext} and returns
 * a XML {@link Node} containing a list suitable for rendering a <code>select</code> element.
 */
public class XMLTableSelectHelper extends TableSelectHelper {

    /**
     * The actual execution.
     * 
     * @param programName list program name
     * @param context the request context providing the request
     * @param id server side and rendered html id for select element
     * @param allowNull whether an empty option is added
     * @param style style attribute of the select element
     */

    public static Node execute ( String programName, IRequestContext context, String id, boolean allowNull, String style) {
        // A new helper is created for every call, so no state is shared between executions.
        XMLTableSelectHelper newMe = new XMLTableSelectHelper();
        return newMe.privateExecute( programName, context, id, allowNull, style );
    }

    private Node privateExecute ( String programName, IRequestContext context, String id, boolean allowNull, String style ) {

        // Initiate the DOM document
        DOMDocument doc = new DOMDocument();
        Element selectElement = doc.addElement( "select" ); 
        // Null or blank ids add no id attribute, and other values are trimmed first.
        if ( StringUtilities.notEmptyOrBlank(id) ) {
            selectElement.addAttribute("id",id.trim() );
        }
        
        // Add a null option (for single select type lists)
        if ( allowNull ) {
            // Added before the data rows, so the empty choice is always the first option.
            Element nullOption = selectElement.addElement("option");
            nullOption.addAttribute("value","");
        }
        
        // Add a style attribute to the select element
        if ( StringUtilities.notEmptyOrBlank(style) ) {
            selectElement.addAttribute("style",style.trim() );
        }

        // Fill with data
        Iterable<? extends IListBody> theList = getList( programName, null, context );
        for ( IListBody each : theList ) {
            Element eachOption = selectElement.addElement("option");
            // KEY_VALUE becomes the submitted value and FIELD_VALUE the visible text, kept in list
            // order.
            eachOption.addAttribute("value",each.getString("KEY_VALUE") );
            eachOption.setText(each.getString("FIELD_VALUE") );
        }
        // The root of the document is the select element itself.
        return doc.getDocumentElement();
    }
}
