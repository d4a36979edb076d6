package com.tortador.batchEdit;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized texts of BatchEdit: messages, menu and command names, and help topics. They are read
 * from the resource bundle "be_messages" on the classpath, for the default locale.
 */
public final class LanguageContent {
    private static final String BUNDLE_NAME = "be_messages";
    private static final ResourceBundle BUNDLE = loadBundle();

    private LanguageContent() {
    }

    private static ResourceBundle loadBundle() {
        try {
            return ResourceBundle.getBundle(BUNDLE_NAME);
        }
        catch (MissingResourceException e) {
            // Without texts every key stands for itself.
            return null;
        }
    }

    /**
     * Returns the text for the key, with the arguments filled into its %s placeholders. A key
     * that has no text, such as a variable name without a label, is returned as it is.
     */
    public static String getMessage(String key, Object... args) {
        if (!hasMessage(key)) {
            return key;
        }
        String text = BUNDLE.getString(key);
        if (args == null || args.length == 0) {
            return text;
        }
        return String.format(text, args);
    }

    public static boolean hasMessage(String key) {
        return BUNDLE != null && key != null && BUNDLE.containsKey(key);
    }
}
