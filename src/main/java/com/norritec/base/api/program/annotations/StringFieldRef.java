package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a string field (PIC X) of a record: the method returns the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StringFieldRef {

    /**
     * The position of the field among the fields of its record.
     */
    int seq();

    /**
     * The COBOL name of the field.
     */
    String primaryName() default "";

    /**
     * The COBOL name of the field this one redefines; empty when it redefines none.
     */
    String redefines() default "";

    /**
     * The number of characters.
     */
    int length();

    String defaultValue() default "";

    boolean isFiller() default false;

    boolean rightJustified() default false;

    ExtendedStringFieldType extendedType() default ExtendedStringFieldType.NONE;

    ExtendedSQLStringFieldType extendedSQLType() default ExtendedSQLStringFieldType.UNSPECIFIED;

    StandardTimeType timeType() default StandardTimeType.NONE;

    /**
     * Whether the field is part of the prime key of the service the record is for.
     */
    boolean serviceIsPK() default false;
}
