/*
 * Stand-in for the static analyzer's annotation com.fortify.annotations.FortifyNotPassword, which
 * no registry serves. It marks a field that holds a name, not a password; it has no effect at run time.
 */
package com.fortify.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells the static analyzer that the annotated field or variable does not hold a password.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface FortifyNotPassword {
}
