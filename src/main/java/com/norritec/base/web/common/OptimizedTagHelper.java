package com.norritec.base.web.common;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.common.WriteStream;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes name/value pairs as JSON properties (<code>"name":"value"</code>) to a write stream, for
 * the services that build the login information of the web application. Strings are quoted and
 * escaped; booleans and numbers are written bare.
 */
public final class OptimizedTagHelper {

    private OptimizedTagHelper() {
    }

    /**
     * Writes one string property, preceded by a comma when it is not the first of its object.
     * A null value is written as an empty string.
     */
    public static void emitProperty(WriteStream out, String value, String name, boolean needComma) {
        if (needComma) {
            out.comma();
        }
        printName(out, name);
        printString(out, value);
    }

    /**
     * Writes one boolean property, preceded by a comma when it is not the first of its object.
     */
    public static void emitProperty(WriteStream out, boolean value, String name, boolean needComma) {
        if (needComma) {
            out.comma();
        }
        printName(out, name);
        out.print(Boolean.toString(value));
    }

    /**
     * Writes every entry of the map as a property, separated by commas.
     *
     * @return true if anything was written, so that the caller knows whether a following property
     *         needs a comma
     */
    public static boolean emitBody(WriteStream out, Map<String, Serializable> body) {
        boolean written = false;
        for (Iterator<Map.Entry<String, Serializable>> iter = body.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, Serializable> entry = iter.next();
            if (written) {
                out.comma();
            }
            printName(out, entry.getKey());
            printValue(out, entry.getValue());
            written = true;
        }
        return written;
    }

    /**
     * Writes a map entry as two properties: its key under the first name and its value under the
     * second.
     */
    public static void emitBody(WriteStream out, Map.Entry<String, String> entry, String keyName, String valueName) {
        emitProperty(out, entry.getKey(), keyName, false);
        emitProperty(out, entry.getValue(), valueName, true);
    }

    private static void printName(WriteStream out, String name) {
        out.print("\"");
        out.print(name);
        out.print("\":");
    }

    private static void printValue(WriteStream out, Serializable value) {
        if (value instanceof Boolean || value instanceof Number) {
            out.print(value.toString());
        } else if (value instanceof Bool) {
            out.print(Boolean.toString(((Bool) value).isTrue()));
        } else {
            printString(out, value == null ? null : value.toString());
        }
    }

    private static void printString(WriteStream out, String value) {
        out.print("\"");
        out.print(WebStringUtilities.asJSON(value));
        out.print("\"");
    }
}
