package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.FWStringField;

/**
 * A field read as text: a string field, a part of a field or a string literal.
 */
public interface SimpleStringField extends Field {

    @Override
    FWStringField getFWImpl();

    /**
     * The text without its trailing blanks.
     */
    String getRightTrimmedStringValue();

    /**
     * The text with all its characters.
     */
    String getStringDelimitedBySize();

    /**
     * The text before the first occurrence of the delimiter, without trailing blanks.
     */
    String getRightTrimmedStringDelimitedBy(String delimiter);

    String getRightTrimmedStringDelimitedBy(SimpleStringField delimiter);

    SimpleStringField delimitedBySize();

    SimpleStringField delimitedBySpace();

    SimpleStringField delimitedBy(String delimiter);

    SimpleStringField delimitedBy(SimpleStringField delimiter);

    boolean equalTo(SimpleStringField other);

    boolean equalTo(String other);

    boolean notEqualTo(SimpleStringField other);

    boolean notEqualTo(String other);

    boolean lessThan(SimpleStringField other);

    boolean lessThan(String other);

    boolean greaterThan(SimpleStringField other);

    boolean greaterThan(String other);

    boolean lessThanOrEqualTo(SimpleStringField other);

    boolean lessThanOrEqualTo(String other);

    boolean greaterThanOrEqualTo(SimpleStringField other);

    boolean greaterThanOrEqualTo(String other);
}
