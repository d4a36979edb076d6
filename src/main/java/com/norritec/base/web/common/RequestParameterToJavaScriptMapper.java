package com.norritec.base.web.common;

import com.norritec.base.common.WriteStream;
import com.norritec.base.support.service.metainfo.IField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.support.service.metainfo.SingletonField;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Writes request parameters as a JavaScript object literal, <code>{"NAME": "value", ...}</code>:
 * the keys a page is started with (the fields of its page header), or the context a portal is
 * started with.
 */
public final class RequestParameterToJavaScriptMapper {

    /**
     * The parameters of the start page itself, which are never part of the keys or context.
     */
    private static final Set<String> START_PARAMETERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "location", "portal", "tabIndex", "script", "initNav", "minDashboard", "language")));

    private RequestParameterToJavaScriptMapper() {
    }

    /**
     * @param writeStream where the object is written
     * @param request the request whose parameters are written
     * @param headerField the header of the page started: only parameters named as its fields are
     *            written; null to write every parameter but those of the start page itself
     * @return whether a non-empty parameter was found (when none was, the object is still written,
     *         empty)
     */
    public static boolean print(WriteStream writeStream, HttpServletRequest request, PageHeaderField headerField) {
        boolean found = false;
        writeStream.print("{");
        if (headerField != null) {
            for (IField each : headerField.getChildren()) {
                if (each instanceof SingletonField) {
                    found = printParameter(writeStream, request, each.getName(), found) || found;
                }
            }
        } else {
            Enumeration<String> names = request.getParameterNames();
            while (names.hasMoreElements()) {
                String name = names.nextElement();
                if (!START_PARAMETERS.contains(name)) {
                    found = printParameter(writeStream, request, name, found) || found;
                }
            }
        }
        writeStream.print("}");
        return found;
    }

    /**
     * Writes the parameter when it has a non-empty value.
     *
     * @return whether it was written
     */
    private static boolean printParameter(WriteStream writeStream, HttpServletRequest request, String name, boolean separate) {
        String value = request.getParameter(name);
        if (value == null || value.isEmpty()) {
            return false;
        }
        if (separate) {
            writeStream.comma();
            writeStream.space();
        }
        writeStream.print("\"");
        writeStream.print(WebStringUtilities.asJavaScriptLiteral(name));
        writeStream.print("\": \"");
        writeStream.print(WebStringUtilities.asJavaScriptLiteral(value));
        writeStream.print("\"");
        return true;
    }
}
