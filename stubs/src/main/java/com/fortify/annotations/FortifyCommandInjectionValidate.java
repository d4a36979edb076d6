/*
 * Stand-in for the static analyzer's annotation com.fortify.annotations.FortifyCommandInjectionValidate,
 * which no registry serves. It marks a method whose result (or named parameters) the analyzer is to take
 * as safe to use in an operating system command; it has no effect at run time.
 */
package com.fortify.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells the static analyzer that the named values ("return" for the method's result) are validated
 * against command injection.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface FortifyCommandInjectionValidate {

    /**
     * The validated values: "return", or parameter names.
     */
    String[] value();
}
