package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a search program: the COBOL names of the fields it searches by and of the fields it
 * returns.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SearchProgramDef {

    String[] criteriaFields() default {};

    String[] returnFields() default {};
}
