package com.tortador.batchEdit;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The user's preferences, such as the template type chosen with -t for a property file, kept in
 * Constants.PREFS_FILE. They override the other BatchEdit properties.
 */
public final class BatchEditPreferences {
    public static final LinkedProperties PROPERTIES;

    static {
        if (Constants.PREFS_FILE.isFile()) {
            PROPERTIES = Utility.loadPropertiesFromFile(Constants.PREFS_FILE);
        }
        else {
            PROPERTIES = new LinkedProperties();
        }
    }

    private BatchEditPreferences() {
    }

    public static void put(String key, String value) {
        PROPERTIES.setProperty(key, value);
    }

    /**
     * Writes the preferences to their file. With no preferences and no file, nothing is written.
     */
    public static void save() {
        if (PROPERTIES.isEmpty() && !Constants.PREFS_FILE.exists()) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(Constants.PREFS_FILE);
            PROPERTIES.store(out, "BatchEdit preferences");
        }
        catch (IOException e) {
            throw new BatchEditException(Message.Constants.errCannotSaveToFile, e, Constants.PREFS_FILE.getAbsolutePath());
        }
        finally {
            if (out != null) {
                try {
                    out.close();
                }
                catch (IOException e) {
                    Message.wrnClosingFile(Constants.PREFS_FILE);
                }
            }
        }
    }
}
