package com.norritec.base.api.program.types;

/**
 * A field that is read and set as text: a string field or a part of a field.
 */
public interface AssignableStringField extends SimpleStringField {

    void setValue(String value);

    void setValue(SimpleStringField field);

    void setValue(SimpleNumberField numberField);

    void setToSpaces();

    void setToHighValues();

    void setToLowValues();

    boolean isHighValues();

    boolean isLowValues();

    boolean isSpaces();

    /**
     * Fills the field with repetitions of the given field.
     */
    void setAll(SimpleStringField field);

    /**
     * The characters from the (1-based) start to the end of the field.
     */
    AssignableStringField subpart(int oneBasedCharStart);

    AssignableStringField subpart(int oneBasedCharStart, int length);

    AssignableStringField subpart(SimpleNumberField oneBasedCharStart);

    AssignableStringField subpart(SimpleNumberField oneBasedCharStart, SimpleNumberField length);

    AssignableStringField subpart(int oneBasedCharStart, SimpleNumberField length);

    AssignableStringField subpart(SimpleNumberField oneBasedCharStart, int length);

    Stringer createStringer();

    Unstringer createUnstringer();

    Inspector createInspector();
}
