package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a numeric edited field (such as PIC Z(4)9.99-) of a record: the method returns the
 * field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NumberEditFieldRef {

    int seq();

    String primaryName() default "";

    String redefines() default "";

    /**
     * The picture, with repeat counts allowed (Z(4)9.99).
     */
    String picDefinition();

    String defaultValue() default "";

    boolean isFiller() default false;

    boolean serviceIsPK() default false;
}
