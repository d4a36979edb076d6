package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a number field (PIC 9) of a record: the method returns the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NumberFieldRef {

    /**
     * Marks "no default value" in {@link #defaultValue()}.
     */
    long NO_DEFAULT = Long.MIN_VALUE;

    int seq();

    String primaryName() default "";

    String redefines() default "";

    /**
     * The number of digits, fraction digits included.
     */
    int precision();

    /**
     * The number of fraction digits.
     */
    int scale() default 0;

    boolean signed() default false;

    NumericByteStorage byteStorage() default NumericByteStorage.PLAIN_NUMBER;

    /**
     * The default value (of a field without fraction digits); {@link #NO_DEFAULT} for none.
     */
    long defaultValue() default NO_DEFAULT;

    /**
     * The default value as decimal text, for fields with fraction digits; empty for none.
     */
    String decimalDefaultValue() default "";

    boolean isFiller() default false;

    boolean serviceIsPK() default false;
}
