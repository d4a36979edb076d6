package com.norritec.base.web.services;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.web.common.WebStringUtilities;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspWriter;

/**
 * Writes the entries of a map as the properties of a JavaScript object literal that a JSP tag
 * emits: <code>'name': value</code>, one a line, separated by commas. Booleans and numbers are
 * written bare, any other value as a quoted string (null as an empty one).
 */
final class TagHelper {

    private static final String SEPARATOR = ",\n\t\t ";

    private TagHelper() {
    }

    /**
     * Writes the properties, without the braces of the object.
     *
     * @return whether anything was written, so that the caller knows whether a following property
     *         needs a comma
     */
    static boolean emitBody(JspWriter out, Map<String, ? extends Comparable> body) throws IOException {
        boolean written = false;
        for (Iterator<? extends Map.Entry<String, ? extends Comparable>> iter = body.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, ? extends Comparable> entry = iter.next();
            if (written) {
                out.print(SEPARATOR);
            }
            out.print("'");
            out.print(WebStringUtilities.asJavaScriptLiteral(entry.getKey()));
            out.print("': ");
            printValue(out, entry.getValue());
            written = true;
        }
        return written;
    }

    private static void printValue(JspWriter out, Object value) throws IOException {
        if (value instanceof Boolean || value instanceof Number) {
            out.print(value.toString());
        } else if (value instanceof Bool) {
            out.print(Boolean.toString(((Bool) value).isTrue()));
        } else {
            out.print("'");
            out.print(WebStringUtilities.asJavaScriptLiteral(value == null ? null : value.toString()));
            out.print("'");
        }
    }
}
