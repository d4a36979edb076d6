package com.norritec.base.api.program.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the record of a list header of a list service: whether the user can ask for more rows,
 * the service that returns the list, and whether the list is a logical one (its rows are no rows
 * of child tables).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ListHeaderRecord {

    boolean userGetMore() default false;

    String serviceName() default "";

    boolean isLogicalList() default false;
}
