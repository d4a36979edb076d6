package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a group of a record: the method returns the group's record, or an array of records
 * when the group occurs more than once.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GroupRef {

    int seq();

    String primaryName() default "";

    String redefines() default "";

    /**
     * The number of rows of an array (OCCURS); 0 for a group that occurs once.
     */
    int occurs() default 0;

    /**
     * Whether the array has no fixed number of rows.
     */
    boolean unlimited() default false;
}
