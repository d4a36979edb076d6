/*
 * Builds one merged property set when the class loads: defaults from the classpath, then
 * be.properties in CONFIG_DIR, then the BatchEditPreferences entries, each later source overriding
 * earlier keys. Every key starting with "be.validate." names a validator class, which is loaded,
 * checked and cached under that full key. A class that cannot be loaded, or that does not
 * implement VariableValidator, throws during class initialization.
 */
package com.tortador.batchEdit;

import com.tortador.batchEdit.validator.VariableValidator;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BatchEditProperties {
    public final static LinkedProperties PROPERTIES;
    private final static Map<String, Class<VariableValidator>> VALIDATION_CLASS_MAP = new HashMap<String, Class<VariableValidator>>();

    static {
        PROPERTIES = Utility.loadPropertiesFromCpath("be.default.properties");
        File file = new File(new StringBuilder(String.valueOf(Constants.CONFIG_DIR)).append("be.properties").toString());
        if (file.exists()) {
            PROPERTIES.putAll(Utility.loadPropertiesFromFile(file));
        }
        PROPERTIES.putAll(BatchEditPreferences.PROPERTIES);

        String key;
        for (Map.Entry<Object, Object> entry : PROPERTIES.entrySet()) {
            key = entry.getKey().toString();
            if (key.startsWith("be.validate.")) {
                String className = entry.getValue().toString();
                Class<VariableValidator> clazz = loadValidatorClass(className);
                VALIDATION_CLASS_MAP.put(key, clazz);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<VariableValidator> loadValidatorClass(String className) {
        try {
            Class<VariableValidator> clazz = (Class<VariableValidator>)Class.forName(className);
            // getInterfaces lists only the interfaces the class itself declares, so a class that
            // gets VariableValidator only through a superclass or a subinterface is rejected.
            if (!Arrays.asList(clazz.getInterfaces()).contains(VariableValidator.class)) {
                throw new BatchEditException("errClassIsNotValidation", className, VariableValidator.class.getName());
            }
            return clazz;
        }
        catch (ClassNotFoundException e) {
            throw new BatchEditException("errClassNotLoaded", className);
        }
    }

    public static String getProperty(String key) {
        return PROPERTIES.getProperty(key);
    }
    public static Class<VariableValidator> getValidationClass(String key) {
        return VALIDATION_CLASS_MAP.get(key);
    }
}
