/*
 * Process-wide static store of warnings about detecting a class's object type, collected during
 * generation and printed at the end of a run.
 */
package com.norritec.javadoc.reindex;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class WarningTracker {
    //key=class name, value=error message
    private static Map<String, String> objectTypeErrors = new HashMap<String, String>();

    public static void addObjectTypeDetectionError(String className, String error) {
        objectTypeErrors.put(className, error);
    }

    /**
     * Returns the live map itself, so callers see and can change the shared state.
     */
    public static Map<String, String> getObjectTypeErrors() {
        return objectTypeErrors;
    }

    /**
     * Prints each stored message and then the count; nothing at all is printed when the map is
     * empty.
     */
    public static void printWarnings() {
        Collection<String> values = objectTypeErrors.values();
        for (String value : values) {
            System.out.println(value);
        }
        if (values.size() > 0) {
            System.out.println(values.size() + " warnings found.");
        }
    }
}
