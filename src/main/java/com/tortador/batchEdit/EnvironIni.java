package com.tortador.batchEdit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The environment's settings file, Constants.ENVIRON_INI: one "NAME=VALUE" a line. Read once,
 * when first asked for.
 */
public final class EnvironIni {
    private static EnvironIni instance;

    private final Map<String, String> values = new HashMap<String, String>();

    private EnvironIni(File file) {
        if (!file.isFile()) {
            Message.errFileNotFound(file.getAbsolutePath());
            return;
        }
        for (String line : Utility.loadListFromFile(file, TemplateType.PROPERTIES)) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
    }

    public static synchronized EnvironIni getInstance() {
        if (instance == null) {
            instance = new EnvironIni(new File(Constants.ENVIRON_INI));
        }
        return instance;
    }

    /**
     * The value of the setting, or null when the file does not have it.
     */
    public String get(String name) {
        return values.get(name);
    }
}
