package com.tortador.batchEdit;

/**
 * Unchecked error of BatchEdit, made from a message key of the language content: the message
 * text is the localized message with the arguments filled in.
 */
public class BatchEditException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BatchEditException(String key, Object... args) {
        super(LanguageContent.getMessage(key, args));
    }

    public BatchEditException(String key, Throwable cause, Object... args) {
        super(LanguageContent.getMessage(key, args), cause);
    }
}
