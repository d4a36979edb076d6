package com.norritec.base.api.program.types;

/**
 * Joins fields into a field (STRING): each input up to its delimiter, one after the other.
 */
public interface Stringer {

    Stringer addInputDelimitedBySize(SimpleStringField input);

    Stringer addInputDelimitedBySpace(SimpleStringField input);

    /**
     * Joins the inputs into the target field; false when they did not fit (ON OVERFLOW).
     */
    boolean string();
}
