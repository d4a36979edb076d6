package com.norritec.base.web.common;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.WriteStream;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import java.util.List;
import java.util.Map;

/**
 * Runs a list program that gives the options of a select element: each row holds KEY_VALUE (the
 * value submitted) and FIELD_VALUE (the text shown). The input filters are put in the list
 * header.
 * <p>
 * The values are written to a page either as HTML options or as a JavaScript array
 * <code>[{value: '...', description: '...'}, ...]</code>; a named list of values is kept in a page
 * wide object, <code>if(!oraTableValues) {var oraTableValues = {};}
 * oraTableValues['NAME'] = [...];</code>.
 */
public class TableSelectHelper {

    /**
     * @param programName the list service
     * @param inputFilters header values restricting the list, or null
     * @param context the request context the list is read in
     * @return all rows of the list
     */
    public List<? extends IListBody> getList(String programName, Map<String, String> inputFilters, IRequestContext context) {
        IListHeader header = CreationHelper.getInstance().newListHeader();
        if (inputFilters != null) {
            for (Map.Entry<String, String> each : inputFilters.entrySet()) {
                header.put(each.getKey(), each.getValue());
            }
        }
        IItemList<? extends IListBody> list = ServiceDispatcherFactory.getServiceDispatcher()
                .executeList(programName, header, true, context);
        return list.getListBodies();
    }

    /**
     * Writes the rows as a JavaScript array of <code>{value: '...', description: '...'}</code>
     * objects, in list order.
     */
    protected static void printValues(WriteStream stream, List<? extends IListBody> rows, String valueColumn,
            String descriptionColumn) {
        stream.print("[");
        boolean first = true;
        for (IListBody each : rows) {
            if (!first) {
                stream.comma();
                stream.space();
            }
            first = false;
            stream.print("{value: '");
            stream.print(WebStringUtilities.asJavaScriptLiteral(each.getString(valueColumn)));
            stream.print("', description: '");
            stream.print(WebStringUtilities.asJavaScriptLiteral(each.getString(descriptionColumn)));
            stream.print("'}");
        }
        stream.print("]");
    }

    /**
     * Writes the rows as the values of a name in a page wide object:
     * <code>if(!object) {var object = {};}</code> then <code>object['name'] = [...];</code>.
     */
    protected static void printNamedValues(WriteStream stream, String object, String name,
            List<? extends IListBody> rows, String valueColumn, String descriptionColumn) {
        stream.print("\nif(!");
        stream.print(object);
        stream.print(") {var ");
        stream.print(object);
        stream.print(" = {};}\n");
        stream.print(object);
        stream.print("['");
        stream.print(WebStringUtilities.asJavaScriptLiteral(name));
        stream.print("'] = ");
        printValues(stream, rows, valueColumn, descriptionColumn);
        stream.print(";\n");
    }

    /**
     * Writes the rows as HTML option elements, after an empty option so that nothing need be
     * chosen.
     */
    protected static void printOptions(WriteStream stream, List<? extends IListBody> rows, String valueColumn,
            String descriptionColumn) {
        stream.print("<option value=\"\"></option>\n\t");
        for (IListBody each : rows) {
            stream.print("<option value=\"");
            stream.print(WebStringUtilities.asHTML(each.getString(valueColumn)));
            stream.print("\">");
            stream.print(WebStringUtilities.asHTML(each.getString(descriptionColumn)));
            stream.print("</option>\n\t");
        }
        stream.print("\n");
    }
}
